/*
 * Starts MainActivity and follows three paths from its home content: a banner to a WebHtmlActivity
 * page, a course card to CourseDetailActivity, and 更多 to the course center. tap and follow come
 * from Taps, and each started screen is checked on what it shows once its data arrives.
 */
package com.dallafen.highlevel.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.home.center.view.CourseCenterActivity;
import com.dallafen.highlevel.ui.main.view.MainActivity;
import com.dl.common.activity.WebHtmlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.dallafen.highlevel.Taps.follow;
import static com.dallafen.highlevel.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeBrowseTest extends AppTest {

    /** J8: a banner opens its page, a course card that course's detail, "更多" the course center on that category. */
    @Test
    public void bannerCourseCardAndMoreOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForText(main, "函数与导数精讲");
        // Every course section is laid out in the scroll view, as on a phone.
        RecyclerView sections = main.findViewById(R.id.m_recycler);
        // Two course sections are bound, and the second has a real height, so it is laid out as
        // well as created.
        assertEquals(2, sections.getChildCount());
        assertTrue(sections.getChildAt(1).getHeight() > 0);

        // The first child of the banner view is the pager whose children are the banner pages.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0); // the banners come in their own request
        pager.getChildAt(0).performClick();
        WebHtmlActivity page = follow(WebHtmlActivity.class);
        assertTrue(texts(page).contains("新学期课程上线"));
        WebView web = page.findViewById(com.dl.common.R.id.common_web_view);
        // The page body reaches the WebView through loadDataWithBaseURL, so its HTML is read from
        // the shadow's record.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("四科新课已经上线"));

        tap(main, "函数与导数精讲");
        CourseDetailActivity detail = follow(CourseDetailActivity.class);
        // The card passes its cover path to the detail screen as imgUrl.
        assertEquals("cover/k1.jpg", detail.getIntent().getStringExtra("imgUrl"));
        waitShown(detail, "第一章   函数的概念与性质");

        main.findViewById(R.id.tv_more).performClick();
        CourseCenterActivity center = follow(CourseCenterActivity.class);
        waitForText(center, "高考英语阅读理解突破");
        // The center lists 高考英语阅读理解突破 and 函数与导数精讲 but not 古诗文阅读入门, so it shows one category rather
        // than every course.
        assertTrue(texts(center).contains("函数与导数精讲"));
        assertFalse(texts(center).contains("古诗文阅读入门"));
    }
}
