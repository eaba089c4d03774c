/*
 * Animates the text from 0 up to a target number, then shows a final text and calls an optional
 * end listener. withNumber and setDuration store settings and return this for chaining; start
 * reads them, so it must be called after them. Each frame formats the animated float either as a
 * truncated whole number or with two decimals.
 */
package com.dl.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 数字增长动画:从 0 涨到目标数字,结束时显示传入的文字(为空则显示目标数字)
 */
public class RiseNumberTextView extends TextView implements RiseNumberBase {

    public interface EndListener {
        void onEndFinish();
    }

    private float number;
    private boolean isInt;
    /**
     * Text shown at the end in place of the number, taken from the unit argument; null or empty
     * falls back to the formatted number.
     */
    private String endText;
    /**
     * Animation length in milliseconds, 1000 unless setDuration changes it.
     */
    private long duration = 1000;
    private EndListener endListener;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        // Fires on each frame; with isInt false and a target of 3.5, a midpoint frame shows
        // "1.75".
        animator.addUpdateListener(a -> setText(format((float) a.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs after the last frame, so the final text replaces the last animated value.
                setText(endText == null || endText.isEmpty() ? format(number) : endText);
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    private String format(float value) {
        // The int cast truncates, so 99.9 shows as 99.
        return isInt ? String.valueOf((int) value) : String.format(Locale.CHINA, "%.2f", value);
    }

    @Override
    public RiseNumberTextView withNumber(float number, String unit) {
        // A float target always uses two decimals.
        return withNumber(number, false, unit);
    }

    @Override
    public RiseNumberTextView withNumber(float number, boolean isInt, String unit) {
        this.number = number;
        this.isInt = isInt;
        this.endText = unit;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(int number, String unit) {
        // The int is widened to float and shown without decimals.
        return withNumber(number, true, unit);
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        endListener = callback;
    }
}
