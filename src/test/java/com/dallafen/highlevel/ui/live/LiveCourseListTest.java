package com.dallafen.highlevel.ui.live;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.live.list.view.LiveCourseListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.dallafen.highlevel.Taps.follow;
import static com.dallafen.highlevel.Taps.pullDown;
import static com.dallafen.highlevel.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LiveCourseListTest extends AppTest {

    /** J11: the live list holds the live courses only; a row opens that course's detail, also while a pull-down's answer is on its way. */
    @Test
    public void listsLiveCoursesAndOpensOne() {
        LiveCourseListActivity live = Robolectric.buildActivity(LiveCourseListActivity.class).setup().get();
        waitForText(live, "物理力学直播课");
        // A course that is not live stays out of this list.
        assertFalse(texts(live).contains("函数与导数精讲"));

        // The reload is not waited for, so the tap lands while its answer is pending. The row must
        // still open its own course.
        pullDown(live.findViewById(R.id.refreshLayout));
        tap(live, "物理力学直播课");
        CourseDetailActivity detail = follow(CourseDetailActivity.class);
        // k3 is the id of the live course tapped.
        assertEquals("k3", detail.getIntent().getStringExtra("courseId"));
        waitShown(detail, "1.2 牛顿第二定律");
    }
}
