/*
 * A FrameLayout that holds one content view plus state views for loading, empty and error. State
 * views are inflated on first use and kept as extra children; show sets the target VISIBLE and
 * every other child GONE. setLoading and setEmpty swap a layout by dropping the cached view, so
 * the next show inflates the new one. Clicks on the empty and error views go to whatever retry
 * listener is set at click time, so it can be set before or after those views exist.
 */
package com.dl.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dl.common.R;

/**
 * 多状态布局:加载中 / 空 / 错误 / 内容。wrap() 把一个 View 原地换成包着它的 LoadingLayout。
 * 空和错误状态点击时调用重试监听。
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Set only by wrap; it is null when the layout was built with the plain constructor.
     */
    private View mContent;
    private View mLoading;
    private View mEmpty;
    private View mError;
    private int mLoadingRes = R.layout.common_state_loading;
    private int mEmptyRes = R.layout.common_state_empty;
    private String mEmptyText;
    private OnClickListener mRetryListener;

    public LoadingLayout(Context context) {
        super(context);
    }

    /**
     * The view must already have a parent; the LoadingLayout takes its place, index and
     * LayoutParams there.
     */
    public static LoadingLayout wrap(View content) {
        // Index and LayoutParams are read before removeView, because after removal the view has no
        // index in the parent.
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        parent.removeView(content);
        LoadingLayout layout = new LoadingLayout(content.getContext());
        // The new layout gets the content's old slot and params, so the parent lays it out as it
        // did the content.
        parent.addView(layout, index, lp);
        // Inside the frame, the content fills the whole area, like the state views.
        layout.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.mContent = content;
        return layout;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        mRetryListener = listener;
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        mEmptyText = text;
        // If the empty view is not inflated yet, the text is applied when showEmpty inflates it.
        if (mEmpty != null) {
            applyEmptyText();
        }
        return this;
    }

    public LoadingLayout setLoading(int layoutRes) {
        mLoadingRes = layoutRes;
        // If the loading view is on screen it is removed, and nothing is shown until the next
        // showLoading.
        mLoading = replace(mLoading);
        return this;
    }

    public LoadingLayout setEmpty(int layoutRes) {
        mEmptyRes = layoutRes;
        mEmpty = replace(mEmpty);
        return this;
    }

    public void showLoading() {
        if (mLoading == null) {
            mLoading = inflate(mLoadingRes);
        }
        show(mLoading);
    }

    public void showEmpty() {
        if (mEmpty == null) {
            mEmpty = inflate(mEmptyRes);
            // The listener is set once at inflation; retry looks up mRetryListener at click time.
            mEmpty.setOnClickListener(this::retry);
            applyEmptyText();
        }
        show(mEmpty);
    }

    public void showError() {
        if (mError == null) {
            mError = inflate(R.layout.common_state_error);
            mError.setOnClickListener(this::retry);
        }
        show(mError);
    }

    public void showContent() {
        // With a null mContent, every child is hidden.
        show(mContent);
    }

    private void retry(View v) {
        if (mRetryListener != null) {
            mRetryListener.onClick(v);
        }
    }

    private void applyEmptyText() {
        TextView text = mEmpty.findViewById(R.id.common_state_text);
        // Keeps the layout's own text when it has no common_state_text view or no text was set.
        if (text != null && mEmptyText != null) {
            text.setText(mEmptyText);
        }
    }

    /**
     * Drops an inflated state view so the next show inflates the new layout; returns null.
     */
    private View replace(View old) {
        if (old != null) {
            removeView(old);
        }
        return null;
    }

    private View inflate(int layoutRes) {
        // Passing this as root resolves the layout's own layout_* attributes as FrameLayout
        // params; attach is false, so addView below adds the view.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        // Added last, the view is drawn above the content; each caller calls show right after, so
        // only the new view stays visible.
        addView(view);
        return view;
    }

    private void show(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == target ? VISIBLE : GONE);
        }
    }
}
