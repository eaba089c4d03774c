/*
 * Tests the 我的课程 tab of MainActivity against the in-process backend that AppTest starts, with
 * helpers from ShopTest. Screens are chained with over/back or follow, so each activity goes
 * through the lifecycle order Android would give it. Backend state is read from server.table and
 * changed with markPaid or buyCourse. Purchases use the seed users 13700000000 and 13900000000.
 * Each check first waits on the main looper, because backend answers are delivered there.
 */
package com.dallafen.highlevel.ui.course;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ShopTest;
import com.dallafen.highlevel.ui.course.adapter.CourseChildListAdapter;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.main.view.MainActivity;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.course.practice.view.PracticeListActivity;
import com.dallafen.highlevel.ui.order.pay.view.OrderPayActivity;
import com.dallafen.highlevel.ui.order.submit.view.OrderSubmitActivity;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.dl.common.bean.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MyCoursesTest extends ShopTest {

    /**
     * J17: logged in from the "我的课程" tab, a chosen sub-tab stays chosen when the app is left and
     * come back to; a chapter bought on the order form (a chapter must be picked first) and paid
     * puts the course on the tab, and it stays listed after the row's 练习 and back.
     */
    @Test
    public void paidChapterPutsCourseInMyCourses() {
        // MainActivity is kept as a controller, not just the activity, so that over, back and the
        // pause/stop/restart steps below can drive its lifecycle.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        // The guest's home loads first, as a user sees it, so its visit token comes before the login.
        waitForText(main, "函数与导数精讲");
        // ll_course switches to the course tab. As a guest it shows a 去登录 prompt, which waitShown
        // waits for while moving the clock.
        main.findViewById(R.id.ll_course).performClick();
        waitShown(main, "去登录");
        main.findViewById(R.id.tv_login).performClick();
        // over checks that the click started LoginActivity and builds it from that Intent. It
        // pauses MainActivity and stops it unless the login window is translucent.
        ActivityController<LoginActivity> login = over(app, LoginActivity.class);
        login(login.get(), "13700000000", "654321");
        // back waits for the login screen to finish, then restarts and resumes MainActivity, as
        // Android does on return.
        back(app, login);
        ViewPager tabs = main.findViewById(R.id.m_viewpager);
        // Sub-tab 2 is chosen. The stop/restart cycle then stands for leaving the app and coming
        // back, and the pager must still be on index 2.
        tabs.setCurrentItem(2);
        app.pause().stop();
        app.restart().resume();
        assertEquals(2, tabs.getCurrentItem());

        // The course detail is opened directly with courseId k3 and an empty imgUrl, not by
        // tapping through the app.
        Intent intent = new Intent().putExtra("courseId", "k3").putExtra("imgUrl", "");
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        waitShown(detail, "牛顿运动定律");
        detail.findViewById(R.id.tv_action_buy).performClick();
        OrderSubmitActivity submit = follow(detail, OrderSubmitActivity.class).get();
        // tap idles the looper after each click. Submitting with the chapter type but no chapter
        // picked must give the toast below.
        tap(submit, R.id.tv_type_chapter);
        tap(submit, R.id.action_submit);
        assertEquals("请选择章节", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) submit.findViewById(R.id.rv_chapter)).getChildAt(0).performClick();
        // Clicking the first row of rv_chapter picks a chapter, and the form's price must then
        // read that chapter's ¥399.00.
        assertEquals("¥399.00", ((TextView) submit.findViewById(R.id.tv_price)).getText().toString());
        tap(submit, R.id.action_submit);
        OrderPayActivity pay = follow(submit, OrderPayActivity.class).get();
        // The order id is taken from the OrderBean that the submit screen put into the pay
        // screen's Intent. The stored row must be a CHAPTER order for ch31.
        String orderId = ((OrderBean) pay.getIntent().getSerializableExtra("order")).getOrderId();
        assertEquals("CHAPTER", stored(orderId).get("orderType").getAsString());
        assertEquals("ch31", stored(orderId).get("chapterId").getAsString());

        // Back on pager item 0, settle gives any late answer a second to land. Only then is the
        // course name checked to be absent before payment.
        tabs.setCurrentItem(0);
        settle();
        assertFalse(shows(main, "物理力学直播课"));

        // markPaid acts as the payment notice. A new MainActivity is built so that the course list
        // loads fresh from the backend.
        server.markPaid(orderId);
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        main.findViewById(R.id.ll_course).performClick();
        waitShown(main, "物理力学直播课");
        // action_practice is taken from the first row that has one, and over checks that it
        // started PracticeListActivity.
        main.findViewById(R.id.action_practice).performClick();
        ActivityController<PracticeListActivity> practice = over(app, PracticeListActivity.class);
        // Pressing back finishes the practice screen, which back waits for before resuming
        // MainActivity. The course must then still be listed.
        practice.get().onBackPressed();
        back(app, practice);
        waitShown(main, "物理力学直播课");
    }

    /**
     * J17: while 我的课程 reloads (an exam was handed in), 练习 on a row still shown opens that
     * row's course; a row reused for a course without a counselor shows no counselor.
     */
    @Test
    public void myCourseRowsWhileReloadingAndReused() {
        // This user buys k1 and k2, so the list has at least two rows for the reused-row check.
        login("13900000000", "abcdef");
        buyCourse("k1");
        buyCourse("k2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_course).performClick();
        waitShown(main, "高考英语阅读理解突破");
        // Walks up from a practice button to the row whose parent is the RecyclerView, to get hold
        // of the list itself.
        View row = main.findViewById(R.id.action_practice);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView rows = (RecyclerView) row.getParent();
        while (shadowOf(main).getNextStartedActivity() != null) ; // drained
        // Earlier started screens were drained just above, so the next started Intent comes from
        // this click. The event is posted, and the click follows before the looper has run the
        // reload.
        EventBus.getDefault().post(new MsgEvent("event_refresh_activity"));
        rows.getChildAt(0).findViewById(R.id.action_practice).performClick();
        // The started Intent's bean must be the course whose name row 0 was showing when it was
        // clicked.
        CourseBean course = (CourseBean) shadowOf(main).getNextStartedActivity().getSerializableExtra("bean");
        assertEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_course_name)).getText().toString(), course.getCourseName());

        // Moves the clock in 50 ms steps until the reloaded list has a holder at position 1 and no
        // pending layout.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rows.findViewHolderForAdapterPosition(1) != null && !rows.isLayoutRequested();
        });
        ((CourseChildListAdapter) rows.getAdapter()).getData().get(1).setCounselorName(null);
        // The second course's counselor is cleared in the adapter data. Row 0 is then rebound to
        // position 1, as a recycled row would be, and its counselor text must be empty rather than
        // left over from the first course.
        assertEquals("", ((TextView) rebind(rows, 0, 1).findViewById(R.id.tv_other_teacher_name)).getText().toString());
    }
}
