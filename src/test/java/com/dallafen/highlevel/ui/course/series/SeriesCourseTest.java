/*
 * Opens the series course list, waits for the backend's entry, taps it and follows the detail
 * screen it starts. The detail must receive the series id z1 and list the courses the series
 * holds, while its pull header stays off screen.
 */
package com.dallafen.highlevel.ui.course.series;

import android.graphics.Rect;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.detail.view.SeriesCourseDetailActivity;
import com.dallafen.highlevel.ui.course.series.view.SeriesCourseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.dallafen.highlevel.Taps.follow;
import static com.dallafen.highlevel.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SeriesCourseTest extends AppTest {

    /** J12: the series list from the backend; a series opens its detail with the courses it holds. */
    @Test
    public void seriesListOpensItsDetail() {
        // The list needs no extras; it loads its series from the backend by itself.
        SeriesCourseActivity list = Robolectric.buildActivity(SeriesCourseActivity.class).setup().get();
        waitForText(list, "高考冲刺联报（数学+英语）");

        tap(list, "高考冲刺联报（数学+英语）");
        SeriesCourseDetailActivity detail = follow(SeriesCourseDetailActivity.class);
        assertEquals("z1", detail.getIntent().getStringExtra("courseId"));
        waitShown(detail, "高考英语阅读理解突破");
        assertFalse(detail.findViewById(R.id.header).getGlobalVisibleRect(new Rect())); // the pull header only while pulling
        assertTrue(texts(detail).contains("函数与导数精讲"));
    }
}
