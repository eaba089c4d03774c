/*
 * Animates a target view between the bounds saved in a ShareElementBean and its own laid-out
 * place, using scale and translation around a top-left pivot. The chained setters set duration
 * (300 ms unless changed), interpolator and listener before a start method is called. convert must
 * come first, since both start methods use the target. The enter path also fades the root view in
 * over the same duration.
 */
package com.dl.common.manager;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import com.dl.common.bean.ShareElementBean;

/**
 * 5.0 以下手动实现的共享元素动画:目标 View 从 ShareElementBean 记录的位置和大小移动到自身位置(进入),
 * 或反向移动回去(退出)。info 为 null 时目标不移动。
 */
public class ShareElementManager {

    private final ShareElementBean mInfo;
    private final View mRootView;
    private View mTarget;
    private long mDuration = 300;
    private TimeInterpolator mInterpolator;
    private Animator.AnimatorListener mListener;

    /**
     * The activity argument is not kept.
     */
    public ShareElementManager(ShareElementBean info, Activity activity, View rootView) {
        mInfo = info;
        mRootView = rootView;
    }

    public ShareElementManager convert(View target) {
        mTarget = target;
        return this;
    }

    public ShareElementManager setDuration(long ms) {
        mDuration = ms;
        return this;
    }

    public ShareElementManager setInterpolator(TimeInterpolator interpolator) {
        mInterpolator = interpolator;
        return this;
    }

    public ShareElementManager setListener(Animator.AnimatorListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Waits for the first layout of the target, then plays it from the recorded bounds.
     */
    public void startEnterAnimator() {
        // Waits for the pre-draw pass because offsets needs the target's laid-out size and screen
        // position, and the width is still 0 before layout.
        mTarget.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so this runs only once, even though setting scale and translation
                // triggers another draw.
                mTarget.getViewTreeObserver().removeOnPreDrawListener(this);
                float[] from = offsets();
                mTarget.setScaleX(from[0]);
                mTarget.setScaleY(from[1]);
                mTarget.setTranslationX(from[2]);
                mTarget.setTranslationY(from[3]);
                // The root starts fully transparent so the rest of the screen fades in while the
                // target grows.
                mRootView.setAlpha(0f);
                mRootView.animate().alpha(1f).setDuration(mDuration);
                animator().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).start();
                // Returning true lets this frame draw, already showing the start state, so there
                // is no flash at the final position.
                return true;
            }
        });
    }

    public void startExitAnimator() {
        // The exit uses the same offsets as the enter, so the target shrinks back onto the
        // recorded bounds; any ending work goes in the listener.
        float[] to = offsets();
        animator().scaleX(to[0]).scaleY(to[1]).translationX(to[2]).translationY(to[3]).start();
    }

    /**
     * {scaleX, scaleY, translationX, translationY} that put the target over the recorded bounds.
     */
    private float[] offsets() {
        // With no recorded bounds or an unmeasured target it returns the identity transform, so
        // the view does not move and there is no division by zero.
        if (mInfo == null || mTarget.getWidth() == 0 || mTarget.getHeight() == 0) {
            return new float[]{1f, 1f, 0f, 0f};
        }
        int[] location = new int[2];
        mTarget.getLocationOnScreen(location);
        // A top-left pivot keeps the left and top edges fixed while scaling, so translation alone
        // moves the corner onto the recorded corner.
        mTarget.setPivotX(0);
        mTarget.setPivotY(0);
        // For example, recorded bounds of 100x100 at (0,200) and a 400x400 target at (0,500) with
        // no translation give scale 0.25, tx 0 and ty -300. Adding the current translation cancels
        // the offset already included in getLocationOnScreen.
        return new float[]{mInfo.width / (float) mTarget.getWidth(), mInfo.height / (float) mTarget.getHeight(),
                mInfo.left - location[0] + mTarget.getTranslationX(), mInfo.top - location[1] + mTarget.getTranslationY()};
    }

    private ViewPropertyAnimator animator() {
        // Passing a null listener clears any listener left on this view's animator by an earlier
        // run.
        ViewPropertyAnimator animator = mTarget.animate().setDuration(mDuration).setListener(mListener);
        if (mInterpolator != null) {
            animator.setInterpolator(mInterpolator);
        }
        return animator;
    }
}
