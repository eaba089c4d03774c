/*
 * Declares the calls a RiseNumberTextView offers: withNumber and setDuration return the view so
 * calls can be chained, then start, plus an end callback.
 */
package com.dl.common.widget;

public interface RiseNumberBase {
    void start();
    RiseNumberTextView withNumber(float number, String unit);
    RiseNumberTextView withNumber(float number, boolean isInt,String unit);
    RiseNumberTextView withNumber(int number, String unit);
    RiseNumberTextView setDuration(long duration);
    void setOnEnd(RiseNumberTextView.EndListener callback);
}
