// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (1.1 API), only the members the app uses:
// pull the content down past the header to refresh, pull it up at its end (or scroll to its end) to load more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Follows drags only by intercepting touch events, with none of the library's nested scrolling, so
 * a fling that reaches the list top does not pull the header. There is no footer view, so neither
 * loading nor the end of the data is ever shown.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    /** 没有头部时的触发距离，也是上拉加载的触发距离 */
    private final int mDefaultHeight;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mRefreshing, mLoading, mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiListener;
    private float mTouchX, mTouchY;
    /** 1 下拉中，-1 上拉中，0 未拖动 */
    private int mPull;
    private int mSpinner;
    private ValueAnimator mAnimator;
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::onContentScrolled;
    private View mWatchedList;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * 与刷新/加载监听器并存：刷新和加载时都会回调，拖动头部时回调 onHeaderMoving
     */
    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * 内容滚动到底部时自动加载更多
     */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /**
     * 原库控制“没有更多数据”的底部视图是否跟随内容；这里没有底部视图，所以不影响什么
     */
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        return this;
    }

    /**
     * 没有在刷新时调用无影响
     */
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            // The spinner starts back at once; the library first lets the header show its finished
            // state for a moment before hiding it.
            animateSpinner(0);
        }
        return this;
    }

    /**
     * Only clears the loading flag, since no footer is held in view; the library plays the
     * footer's finish and then hides it.
     */
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    /**
     * 结束加载，并在 resetNoMoreData 之前不再加载更多
     */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    private View header() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshHeader)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static View scrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 判断能否继续滚动的控件：内容里第一个可滚动的控件，没有则是内容本身
     */
    private View target() {
        View content = content();
        View found = content == null ? null : scrollable(content);
        return found != null ? found : content;
    }

    private int headerHeight() {
        View header = header();
        return header != null && header.getHeight() > 0 ? header.getHeight() : mDefaultHeight;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && (mLoadMoreListener != null || mMultiListener != null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View header = header();
        if (header != null) {
            // 头部放在顶边之外，随下拉距离平移进来
            header.layout(header.getLeft(), -header.getMeasuredHeight(), header.getRight(), 0);
        }
    }

    private boolean startPull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchX = ev.getX();
            mTouchY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPull == 0 && !mRefreshing && !mLoading) {
            float dy = ev.getY() - mTouchY;
            if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mTouchX)) {
                View target = target();
                if (dy > 0 && (target == null || !target.canScrollVertically(-1))) {
                    mPull = 1;
                } else if (dy < 0 && canLoadMore() && (target == null || !target.canScrollVertically(1))) {
                    mPull = -1;
                }
                mTouchY = ev.getY();
            }
        }
        return mPull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!startPull(ev)) {
            return true;
        }
        int max = (int) (headerHeight() * 2.5f);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int offset = (int) ((ev.getY() - mTouchY) / 2);
                moveSpinner(mPull > 0 ? Math.max(0, Math.min(offset, max)) : Math.min(0, Math.max(offset, -max)), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                mPull = 0;
                if (pull > 0 && mSpinner >= headerHeight()) {
                    mRefreshing = true;
                    animateSpinner(headerHeight());
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(this);
                    }
                    if (mMultiListener != null) {
                        mMultiListener.onRefresh(this);
                    }
                } else {
                    // The content springs back at once even when a load starts, where the library
                    // holds the footer in view until loading finishes.
                    animateSpinner(0);
                    if (pull < 0 && -mSpinner >= mDefaultHeight) {
                        loadMore();
                    }
                }
                break;
        }
        return true;
    }

    private void loadMore() {
        mLoading = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiListener != null) {
            mMultiListener.onLoadMore(this);
        }
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        int old = mSpinner;
        mSpinner = spinner;
        View content = content();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        if (spinner > 0 || old > 0) {
            View header = header();
            int height = headerHeight();
            float percent = spinner / (float) height;
            int max = (int) (height * 2.5f);
            if (header != null) {
                header.setTranslationY(spinner);
                ((RefreshHeader) header).onMoving(isDragging, percent, spinner, height, max);
            }
            if (mMultiListener != null) {
                mMultiListener.onHeaderMoving((RefreshHeader) header, isDragging, percent, spinner, height, max);
            }
        }
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to).setDuration(250);
        mAnimator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
        mAnimator.start();
    }

    private void onContentScrolled() {
        View target = target();
        if (mEnableAutoLoadMore && mPull == 0 && !mRefreshing && !mLoading && canLoadMore() && target != null
                && target.isShown() && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            loadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        // 列表滚动也直接监听（不依赖绘制时才分发的 OnScrollChanged）
        View target = target();
        if (target instanceof RecyclerView && target != mWatchedList) {
            mWatchedList = target;
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onContentScrolled();
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }
}
