// Stand-in for cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper (BGASwipeBackLayout): activity
// forward/backward with transitions, and a swipe from the left edge that reports to the Delegate.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class BGASwipeBackHelper {
    private final Activity mActivity;
    private final Delegate mDelegate;
    private boolean mSliding;

    /**
     * 在 Activity 的 super.onCreate 之前创建：支持滑动返回时把 DecorView 的内容包进一个可从左边缘拖动的布局
     */
    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        if (delegate.isSupportSwipeBack()) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View content = decor.getChildAt(0);
            decor.removeView(content);
            SwipeLayout layout = new SwipeLayout(activity);
            layout.addView(content);
            decor.addView(layout, 0);
        }
    }

    /**
     * 原库在此登记 Activity 栈以便滑动时绘制上一个界面；这里的滑动只移动当前界面，无需登记
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public boolean isSliding() {
        return mSliding;
    }

    public void forward(Class<?> cls) {
        forward(new Intent(mActivity, cls));
    }

    public void forward(Intent intent) {
        BGAKeyboardUtil.closeKeyboard(mActivity);
        mActivity.startActivity(intent);
        executeForwardAnim(mActivity);
    }

    public void forwardAndFinish(Class<?> cls) {
        forwardAndFinish(new Intent(mActivity, cls));
    }

    public void forwardAndFinish(Intent intent) {
        forward(intent);
        mActivity.finish();
    }

    public void backward() {
        BGAKeyboardUtil.closeKeyboard(mActivity);
        mActivity.finish();
        // The stub uses the framework's slide animations, while the library plays its own backward
        // transition resources.
        mActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 滑动返回完成后调用（界面已被拖出屏幕，不再播放动画）
     */
    public void swipeBackward() {
        BGAKeyboardUtil.closeKeyboard(mActivity);
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    /**
     * The stub fades activities in and out with the framework's fade animations, unlike the
     * library, which plays its own forward slide transition from its anim resources.
     */
    public static void executeForwardAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    /**
     * 从左边缘水平拖动时平移内容，松手超过宽度 30% 即滑动返回，否则回弹
     */
    private class SwipeLayout extends FrameLayout {
        private final int mTouchSlop;
        private final int mEdge;
        private float mDownX, mDownY;
        private boolean mTracking;

        SwipeLayout(Activity activity) {
            super(activity);
            mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
            mEdge = (int) (24 * getResources().getDisplayMetrics().density);
        }

        /**
         * 按下时记录是否在左边缘；移动超过 touchSlop 且以水平为主时开始滑动
         */
        private void track(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTracking = mDownX <= mEdge && mDelegate.isSupportSwipeBack();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mTracking && !mSliding) {
                float dx = ev.getX() - mDownX;
                mSliding = dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            track(ev);
            return mSliding;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            track(ev);
            if (!mSliding) {
                return mTracking;
            }
            View content = getChildAt(0);
            float dx = Math.max(0, ev.getX() - mDownX);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(dx);
                    mDelegate.onSwipeBackLayoutSlide(dx / getWidth());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mSliding = false;
                    mTracking = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() * 0.3f) {
                        content.setTranslationX(getWidth());
                        mDelegate.onSwipeBackLayoutExecuted();
                    } else {
                        content.animate().translationX(0).start();
                        mDelegate.onSwipeBackLayoutCancel();
                    }
                    break;
            }
            return true;
        }
    }
}
