/*
 * Drives the course center screen under Robolectric against the test backend. One test narrows the
 * list through the difficulty popup and watches rows appear and vanish. The other starts a
 * pull-to-refresh, taps a row before the refresh is waited for, and checks the course id handed to
 * the started screen. Each test builds a fresh activity and waits for loaded text before acting,
 * because the list arrives asynchronously.
 */
package com.dallafen.highlevel.ui.home.center;

import android.view.View;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.center.view.CourseCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.dallafen.highlevel.Taps.pullDown;
import static com.dallafen.highlevel.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseCenterTest extends AppTest {

    /** J9: a difficulty chosen in the filter is asked of the backend and the list changes; none left shows the empty text. */
    @Test
    public void difficultyFilterChangesTheList() {
        CourseCenterActivity center = Robolectric.buildActivity(CourseCenterActivity.class).setup().get();
        waitForText(center, "古诗文阅读入门");
        assertTrue(texts(center).contains("函数与导数精讲"));

        // 简单 keeps the reading course but drops the calculus one. Waiting on both conditions
        // together shows the filtered answer has replaced the full list, rather than one text
        // merely being present.
        choose(center, "简单");
        waitFor(() -> texts(center).contains("古诗文阅读入门") && !texts(center).contains("函数与导数精讲"));

        // 极难 matches no course. Waiting for the empty hint first makes the assertion below run on
        // the filtered result, not on the earlier list.
        choose(center, "极难");
        waitForText(center, "换个条件试试");
        assertFalse(texts(center).contains("古诗文阅读入门"));
    }

    /** A row tapped while a pull-to-refresh is still loading opens its course. */
    @Test
    public void rowTappedDuringARefreshOpensItsCourse() {
        CourseCenterActivity center = Robolectric.buildActivity(CourseCenterActivity.class).setup().get();
        waitForText(center, "函数与导数精讲");
        // The refresh is started but not waited for, so the tap lands while the reload is pending.
        // The row must still open course k1.
        pullDown(center.findViewById(R.id.refreshLayout));
        tap(center, "函数与导数精讲");
        assertEquals("k1", shadowOf(center).getNextStartedActivity().getStringExtra("courseId"));
    }

    /**
     * Opens the difficulty popup through rl_option3 and finds it as the application's latest popup
     * window. Its options may fill in after it opens, so the wait comes before the tap.
     */
    private static void choose(CourseCenterActivity center, String difficulty) {
        center.findViewById(R.id.rl_option3).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> texts(pop).contains(difficulty));
        tap(pop, difficulty);
    }
}
