/*
 * Buys the series z1 whole as a logged-in user, following the detail screen to the order form and
 * then to the pay screen. It checks that the stored order has type COMBINATION and the series id.
 * The series is never paid on screen, so a fresh series screen shows it unbought and refuses a
 * second order. After server.markPaid the screen shows the bought mark and hides its bottom bar.
 */
package com.dallafen.highlevel.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ShopTest;
import com.dallafen.highlevel.ui.course.detail.view.SeriesCourseDetailActivity;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.pay.view.OrderPayActivity;
import com.dallafen.highlevel.ui.order.submit.view.OrderSubmitActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BuySeriesTest extends ShopTest {

    /**
     * Waits for a member course title, then settles, so the screen's order-state request has been
     * handled before callers read tv_is_buy or press buy.
     */
    private static SeriesCourseDetailActivity series() {
        Intent intent = new Intent().putExtra("courseId", "z1").putExtra("imgUrl", "");
        SeriesCourseDetailActivity activity = Robolectric.buildActivity(SeriesCourseDetailActivity.class, intent).setup().get();
        waitShown(activity, "函数与导数精讲");
        settle();
        return activity;
    }

    /**
     * J15 for a series: the order form takes the series whole; the series screen reads its state
     * from order/course_id under the series id, blocking a second order and showing it bought
     * once paid.
     */
    @Test
    public void buysSeriesWhole() {
        login("13700000000", "654321");
        SeriesCourseDetailActivity detail = series();
        detail.findViewById(R.id.tv_action_buy).performClick();
        OrderSubmitActivity submit = follow(detail, OrderSubmitActivity.class).get();
        // The form lists every member course, here two of them, because the series is bought as
        // one order.
        assertTrue(shows(submit, "函数与导数精讲") && shows(submit, "高考英语阅读理解突破"));
        // The buy-type choice is hidden for a series, because the form takes it whole.
        assertEquals(View.GONE, submit.findViewById(R.id.layout_buy_type).getVisibility());
        assertEquals("¥369.00", ((TextView) submit.findViewById(R.id.tv_price)).getText().toString());
        submit.findViewById(R.id.action_submit).performClick();
        OrderPayActivity pay = follow(submit, OrderPayActivity.class).get();
        String orderId = ((OrderBean) pay.getIntent().getSerializableExtra("order")).getOrderId();
        JsonObject order = stored(orderId);
        assertEquals("COMBINATION", order.get("orderType").getAsString());
        // The series id is stored under combinationCourseId, not courseId as for a single course.
        assertEquals("z1", order.get("combinationCourseId").getAsString());
        assertTrue(shows(pay, "369.00"));

        // With the order unpaid, the bought mark stays hidden and a second order is refused with a
        // toast.
        SeriesCourseDetailActivity unpaid = series();
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_is_buy).getVisibility());
        unpaid.findViewById(R.id.tv_action_buy).performClick();
        assertEquals("该课程您已下单!", ShadowToast.getTextOfLatestToast());

        server.markPaid(orderId);
        SeriesCourseDetailActivity paid = series();
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tv_is_buy).getVisibility());
        // Once the series is owned, the whole bottom bar holding the buy button is hidden.
        assertEquals(View.GONE, paid.findViewById(R.id.bottom_view).getVisibility());
    }
}
