/*
 * Tests CourseDetailActivity for a guest and for a logged-in buyer: its chapters and comments, the
 * link to a course's series, and opening a live class after the login token has lapsed. open()
 * builds the screen from an explicit Intent, and Taps.follow builds whatever screen was started
 * last. VideoActivityTest's shown and action helpers locate chapter rows in the schedule list.
 */
package com.dallafen.highlevel.ui.course.detail;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.comment.view.CourseCommentListActivity;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.course.detail.view.SeriesCourseDetailActivity;
import com.dallafen.highlevel.ui.live.video.VideoActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.dallafen.highlevel.Taps.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CourseDetailTest extends AppTest {

    /**
     * imgUrl is derived from the id, e.g. k1 gives cover/k1.jpg, so a test can see which cover a
     * started screen receives.
     */
    private static CourseDetailActivity open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("courseId", courseId).putExtra("imgUrl", "cover/" + courseId + ".jpg");
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    /** J14: a guest sees the course, its chapters and sections, the newest comment and the buy bar, then all comments. */
    @Test
    public void guestSeesChaptersAndComments() {
        // waitShown moves the clock until section 1.2 shows. The texts must then include a chapter
        // heading and the newest comment, and the unbought buy bar must be visible.
        CourseDetailActivity detail = open("k1");
        waitShown(detail, "1.2 函数的单调性与奇偶性");
        assertFalse(detail.findViewById(R.id.header).getGlobalVisibleRect(new Rect())); // the pull header only while pulling
        assertTrue(texts(detail).contains("第二章   导数及其应用"));
        assertTrue(texts(detail).contains("老师讲得很清楚，例题很有代表性。"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_layout_unbuy).getVisibility());

        // The comment block starts the comment list, which Taps.follow builds from its Intent.
        detail.findViewById(R.id.layout_comment).performClick();
        CourseCommentListActivity comments = follow(CourseCommentListActivity.class);
        waitForText(comments, "老师讲得很清楚，例题很有代表性。");
        assertTrue(texts(comments).contains("李四"));
    }

    /** S4: "一键购买" opens the series the course belongs to. */
    @Test
    public void buyAllOpensTheCoursesSeries() {
        CourseDetailActivity detail = open("k2");
        waitShown(detail, "第一章   细节理解题");
        // tv_recommend_buy on k2 starts the series screen. Its imgUrl must be cover/z1.jpg, the
        // series' cover, not the course's cover/k2.jpg.
        detail.findViewById(R.id.tv_recommend_buy).performClick();
        SeriesCourseDetailActivity series = follow(SeriesCourseDetailActivity.class);
        assertEquals("cover/z1.jpg", series.getIntent().getStringExtra("imgUrl"));
        waitShown(series, "高考冲刺联报（数学+英语）");
    }

    /** J14: entering a bought live class when the login has lapsed (signed in elsewhere) asks to log in again, over the course shown again. */
    @Test
    public void lapsedLoginAtALiveClassLeavesTheCourseShown() {
        login();
        // buyCourse runs as the user just logged in, so k3 is owned before its screen opens.
        buyCourse("k3");
        CourseDetailActivity detail = open("k3");
        View chapters = detail.findViewById(R.id.schedule_recycler);
        VideoActivityTest.shown(chapters, "1.2 牛顿第二定律");
        // The token is replaced with a value the backend does not know, so entering the class
        // fails as after a login elsewhere.
        MyApp.getInstance().setToken("lapsed");
        VideoActivityTest.action(chapters, "1.2 牛顿第二定律").performClick();
        // The relogin prompt is the dialog with common_dialog_sure, and the course's chapter must
        // still be shown beneath it.
        waitFor(() -> dialogWith(R.id.common_dialog_sure) != null);
        waitShown(detail, "1.2 牛顿第二定律");
    }
}
