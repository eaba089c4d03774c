/*
 * Walks a logged-in user through buying the single course k4: detail screen, order form, pay
 * screen, then the order as stored on the test server. The pay plugin answers unpaid, so the order
 * stays INITIALIZATION. The test then pays again and leaves the pay screen while that payment's
 * status query is held back, so the late answer reaches a destroyed screen. A fresh detail screen
 * refuses a second order until server.markPaid settles the order; after that the course shows as
 * bought.
 */
package com.dallafen.highlevel.ui.order;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ShopTest;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.pay.view.OrderPayActivity;
import com.dallafen.highlevel.ui.order.submit.view.OrderSubmitActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyCourseTest extends ShopTest {

    /**
     * Passes an empty image url and waits until the chapter list is shown, so callers assert on
     * loaded content.
     */
    private static CourseDetailActivity course(String courseId) {
        Intent intent = new Intent().putExtra("courseId", courseId).putExtra("imgUrl", "");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        waitShown(activity, "第一章");
        return activity;
    }

    /**
     * J15: buy button → order form → order/add → pay screen; the pay plugin answers unpaid, so the
     * order stays INITIALIZATION and the course not bought until a payment notice arrives.
     */
    @Test
    public void buysCourseThatIsOwnedOnlyOncePaid() {
        login("13700000000", "654321");
        CourseDetailActivity detail = course("k4");
        detail.findViewById(R.id.tv_action_buy).performClick();
        OrderSubmitActivity submit = follow(detail, OrderSubmitActivity.class).get();
        assertTrue(shows(submit, "古诗文阅读入门"));
        // The form's ¥99.00 must match the 99.00 the pay screen lists below.
        assertEquals("¥99.00", ((TextView) submit.findViewById(R.id.tv_price)).getText().toString());
        submit.findViewById(R.id.action_submit).performClick();
        ActivityController<OrderPayActivity> pay = follow(submit, OrderPayActivity.class);
        // The order id comes from the OrderBean handed to the pay screen; stored then reads the
        // server's record for that id.
        String orderId = ((OrderBean) pay.getIntent().getSerializableExtra("order")).getOrderId();
        JsonObject order = stored(orderId);
        assertEquals("COURSE", order.get("orderType").getAsString());
        assertEquals("k4", order.get("courseId").getAsString());
        assertTrue(texts(pay.get()).contains("99.00"));

        pay.get().findViewById(R.id.action_pay).performClick();
        // The pay request's loading dialog closes once its answer has been handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Pressing pay records a payWay on the order even though the payment never completes.
        assertTrue(stored(orderId).has("payWay"));
        // Pausing and resuming stands in for returning from the pay plugin; the screen then
        // reports 支付取消 and the order stays unpaid.
        pay.pause().resume();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("支付取消"));
        assertEquals("INITIALIZATION", stored(orderId).get("payStatus").getAsString());
        // Pay again, past the double-tap guard, then back out while its status query waits: its
        // answer comes to a closed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay.get().findViewById(R.id.action_pay).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // This block runs while holding the server's monitor, so resume, back and destroy all
        // happen before the status query started by resume can be answered.
        synchronized (server) {
            pay.pause().resume();
            pay.get().findViewById(R.id.title_back).performClick();
            pay.pause().stop().destroy();
        }
        // Lets the held status answer arrive at the destroyed pay screen.
        settle();

        CourseDetailActivity unpaid = course("k4");
        // A pending, unpaid order keeps the bought mark hidden, and the buy button answers with a
        // toast instead of opening a second form.
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_is_buy).getVisibility());
        unpaid.findViewById(R.id.tv_action_buy).performClick();
        assertEquals("该课程您已下单!", ShadowToast.getTextOfLatestToast());

        // After the order is marked paid, a new detail screen shows the bought mark and offers
        // 开始学习.
        server.markPaid(orderId);
        CourseDetailActivity paid = course("k4");
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tv_is_buy).getVisibility());
        assertTrue(texts(paid).contains("开始学习"));
    }
}
