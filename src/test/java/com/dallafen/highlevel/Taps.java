package com.dallafen.highlevel;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A finger for the job tests: tap a shown text, then follow to the screen that tap opened. */
public final class Taps {

    private Taps() {
    }

    /** The view a finger on the shown text reaches: the nearest one around it that takes clicks. */
    public static View target(View root, String text) {
        // Whole-text match: the TextView's text must equal the given text exactly, spans aside.
        View v = find(root, text, true);
        assertNotNull("no shown text " + text, v);
        // Climbs to the nearest ancestor with a click listener. The text must lie inside one, or
        // the climb leaves the view tree.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static void tap(View root, String text) {
        target(root, text).performClick();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Builds the screen started last, with the Intent it was started with. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = null;
        // Drains the application's queue and keeps the last Intent; earlier starts are discarded.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intent = i;
        }
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View find(View view, String text, boolean whole) {
        if (!view.isShown()) {
            return null;
        }
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : null;
        // Depth-first, so the first match in child order is returned.
        if (shown != null && (whole ? text.contentEquals(shown) : shown.toString().contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger pulling the view's content down from its top, as a pull-to-refresh. */
    public static void pullDown(View view) {
        // All events share time t. Down at y 100, ten moves from 120 to 660 in steps of 60, up at
        // 700: a 600 px pull.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 60) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
    }
}
