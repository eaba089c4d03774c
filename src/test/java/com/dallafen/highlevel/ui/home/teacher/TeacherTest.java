package com.dallafen.highlevel.ui.home.teacher;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.teacher.detail.view.TeacherDetailActivity;
import com.dallafen.highlevel.ui.home.teacher.list.view.TeacherListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.dallafen.highlevel.Taps.follow;
import static com.dallafen.highlevel.Taps.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeacherTest extends AppTest {

    /** J13: the teachers list from the backend; a teacher's page shows the profile, the detail and that teacher's courses; a teacher without a role is shown too. */
    @Test
    public void teacherListOpensTheTeachersPage() {
        TeacherListActivity list = Robolectric.buildActivity(TeacherListActivity.class).setup().get();
        waitForText(list, "陈明");
        // The role text of a teacher shows in the list itself.
        assertTrue(texts(list).contains("负责课后辅导与作业批改"));

        tap(list, "陈明");
        TeacherDetailActivity page = follow(TeacherDetailActivity.class);
        waitShown(page, "函数与导数精讲");
        // getGlobalVisibleRect returns false when no part of the header is on screen.
        assertFalse(page.findViewById(R.id.header).getGlobalVisibleRect(new Rect())); // the pull header only while pulling
        assertTrue(texts(page).contains("数学特级教师，教龄二十年"));
        WebView web = page.findViewById(R.id.webView);
        // The detail is HTML loaded into the WebView. The shadow keeps the data of the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("擅长函数与导数"));

        // a teacher with no role yet is listed, at the end, and opens as well
        TeacherListActivity again = Robolectric.buildActivity(TeacherListActivity.class).setup().get();
        RecyclerView rows = again.findViewById(R.id.m_recycler);
        // There are six teachers in all. The one without a role is the sixth and lies past the
        // first screen, so the list is scrolled to index 5 before its text can be found.
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        rows.scrollToPosition(5);
        waitForText(again, "吴平");
        tap(again, "吴平");
        waitShown(follow(TeacherDetailActivity.class), "化学教师");
    }
}
