/*
 * A ScrollView that lets its first child be dragged past the top or bottom edge by half the finger
 * movement, applied as translationY, and animates it back to 0 on release. Without a child,
 * touches go straight to ScrollView.
 */
package com.dl.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可回弹的 ScrollView:到顶或到底后继续拖动时内容跟随(阻尼一半),松手后弹回
 */
public class ReboundScrollView extends ScrollView {

    private float mLastY;
    private boolean mPulling;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is the movement since the previous event, not since the press.
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // Uses half the finger movement: at the top, a 40 px drag down adds 20 px.
                float offset = child.getTranslationY() + dy / 2;
                if (mPulling || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    // Pulling continues only while the offset stays on the pulled side; once it
                    // crosses back, the child snaps to 0 and normal scrolling takes over.
                    mPulling = atTop && offset > 0 || atBottom && offset < 0;
                    child.setTranslationY(mPulling ? offset : 0);
                    if (mPulling) {
                        // Consumed so ScrollView does not also scroll during the pull.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    // Springs back over 300 ms.
                    child.animate().translationY(0).setDuration(300).start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
