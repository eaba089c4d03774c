/*
 * Robolectric tests of the order screens, run against the test server. Each test logs in, creates
 * orders, opens MainActivity's order pager or OrderDetailActivity, and checks the screens against
 * the server's orders table. The first test pages the pending list to its end, opens one order's
 * detail, cancels it, and counts the cancelled tab. The second clears a counselor name and rebinds
 * the first row of pager pages 0 and 1. The third hands edited order details straight to the
 * detail screen.
 */
package com.dallafen.highlevel.ui.order;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ShopTest;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.main.view.MainActivity;
import com.dallafen.highlevel.ui.order.adapter.ClockAdapter;
import com.dallafen.highlevel.ui.order.adapter.OrderListAdapter;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.detail.view.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * None of the helpers called here (login, order, waitFor, stored, texts, over, back, rebind,
 * settle) are declared in this class, so they come from ShopTest or its ancestors.
 */
public class OrdersTest extends ShopTest {

    /**
     * Searches a view tree depth-first for the first RecyclerView whose adapter is a ClockAdapter,
     * and returns null when none is attached yet. Every tab's list uses R.id.m_recycler, as the
     * other lookups show, so a search by id from the decor view could find another tab's list.
     * Matching on the adapter type avoids that, and the null result lets the caller keep polling.
     */
    private static RecyclerView pendingList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ClockAdapter) {
            return (RecyclerView) view;
        }
        // A group that doesn't match is searched child by child and the first hit wins; a leaf
        // that doesn't match falls through to null.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = pendingList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * J16: the pending tab pages through unpaid orders (S1: rows of every loaded page) and opens a
     * series order's detail with its courses (S3: the type extra); cancelling stores SHUT_DOWN, and
     * the cancelled tab, opened after it, lists each cancelled order once.
     */
    @Test
    public void pagesPendingOrdersAndCancelsSeriesOrder() {
        login("13900000000", "abcdef");
        String series = order("{\"orderType\":\"COMBINATION\",\"combinationCourseId\":\"z1\"}");
        order("{\"orderType\":\"CHAPTER\",\"courseId\":\"k1\",\"chapterId\":\"ch11\"}");
        // Nine single-section orders plus the two above give this user eleven new unpaid orders,
        // more than the first page of ten waited for below.
        for (String section : new String[]{"se111", "se112", "se121", "se122", "se211", "se212", "se221", "se311", "se312"}) {
            order("{\"orderType\":\"SINGLE\",\"courseId\":\"x\",\"sectionId\":\"" + section + "\"}");
        }

        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        main.findViewById(R.id.ll_order).performClick();
        waitShown(main, "待支付");
        ((ViewPager) main.findViewById(R.id.vp_order)).setCurrentItem(1);
        // The pending list is found by polling pendingList from the decor view, not taken straight
        // after the page switch.
        waitFor(() -> pendingList(main.getWindow().getDecorView()) != null);
        RecyclerView list = pendingList(main.getWindow().getDecorView());
        // The expected rows are this user's unpaid orders from the server table, reversed so the
        // newest comes first, the order the row index below relies on.
        List<String> pending = server.table("orders").stream().filter(o -> o.get("userId").getAsString().equals("u2")
                && o.get("payStatus").getAsString().equals("INITIALIZATION")).map(o -> o.get("orderId").getAsString())
                .collect(Collectors.toList());
        Collections.reverse(pending);
        // If u2 had only the eleven orders made above, the series order, created first, ends up
        // last at index 10, one past the first page, so reaching it needs the second page.
        int row = pending.indexOf(series);
        // The first page holds exactly ten rows. After a large scroll past the end, the count must
        // reach pending.size(), so rows of every loaded page are kept, none dropped or doubled.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == pending.size());
        // It waits for the holder because findViewHolderForAdapterPosition returns null for a
        // position that has no laid-out view.
        list.scrollToPosition(row);
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        // over(...) gives a controller for the activity the click started; its intent must carry
        // the clicked order's id.
        ActivityController<OrderDetailActivity> opened = over(app, OrderDetailActivity.class);
        OrderDetailActivity detail = opened.get();
        Intent intent = detail.getIntent();
        assertEquals(series, intent.getStringExtra("orderId"));
        // Waiting for one course title and then checking a second title and the total 369.00 shows
        // the detail lists the series order's courses.
        waitShown(detail, "函数与导数精讲");
        assertTrue(shows(detail, "高考英语阅读理解突破") && shows(detail, "369.00"));
        List<String> shown = texts(detail); // the amount to pay, and no empty or doubled label
        assertEquals("369.00", shown.get(shown.indexOf("应付：") + 1));
        // An unpaid order's detail must not show the paid amount, order number, order time or
        // remaining payment time labels.
        assertFalse(shown.contains("实付金额") || shown.contains("订单编号") || shown.contains("下单时间") || shown.contains("剩余支付时间"));

        // The title's right button asks for confirmation, and the dialog's sure button sends the
        // cancel; the 取消成功 toast marks the answer before the stored status is read.
        detail.findViewById(R.id.title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // The series order's row on the server is read to prove the cancel was stored as
        // SHUT_DOWN.
        assertEquals("SHUT_DOWN", stored(series).get("payStatus").getAsString());
        waitFor(() -> !shows(detail, "取消订单")); // reloaded as cancelled
        // Once reloaded as cancelled, the detail drops both the remaining-time label and the
        // amount to pay.
        assertFalse(shows(detail, "剩余支付时间") || shows(detail, "应付"));

        // The back press and back(app, opened) return to MainActivity before the cancelled tab is
        // shown, so that tab loads after the cancel.
        detail.onBackPressed();
        back(app, opened);
        ViewPager tabs = main.findViewById(R.id.vp_order);
        tabs.setCurrentItem(2);
        // The third page's list is reached through the pager adapter's fragment view by its shared
        // id.
        RecyclerView cancelled = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(2).getView().findViewById(R.id.m_recycler);
        waitFor(() -> cancelled.getAdapter().getItemCount() > 0);
        // The count is taken after settle(), not as soon as a first row appears, and must equal
        // u2's SHUT_DOWN orders in the table; a doubled or missing row fails.
        settle();
        assertEquals(server.table("orders").stream().filter(o -> o.get("userId").getAsString().equals("u2")
                && o.get("payStatus").getAsString().equals("SHUT_DOWN")).count(), cancelled.getAdapter().getItemCount());
    }

    /**
     * A row bound again for an order whose course has no counselor, as a recycled row is, shows
     * no counselor, on the paid tab and on the pending tab with its clock.
     */
    @Test
    public void reboundRowDropsTheCounselor() {
        login("13700000000", "654321");
        // A paid course order and an unpaid one supply the first row of page 0, bound by
        // OrderListAdapter, and of page 1, bound by ClockAdapter.
        server.markPaid(order("{\"orderType\":\"COURSE\",\"courseId\":\"k4\"}"));
        order("{\"orderType\":\"COURSE\",\"courseId\":\"k2\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_order).performClick();
        waitShown(main, "待支付");
        ViewPager tabs = main.findViewById(R.id.vp_order);
        for (int tab = 0; tab < 2; tab++) {
            tabs.setCurrentItem(tab);
            RecyclerView list = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tab).getView().findViewById(R.id.m_recycler);
            // Each page's list is taken from its fragment's view; the first holder exists only
            // once the list has bound row 0.
            waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            TextView counselor = row.itemView.findViewById(R.id.tv_other_teacher_name);
            // A non-empty counselor at first shows the row had one, so the empty text after
            // rebinding comes from the rebind clearing it.
            assertFalse(counselor.getText().toString().isEmpty());
            (tab == 0 ? ((OrderListAdapter) list.getAdapter()).getData() : ((ClockAdapter) list.getAdapter()).getData())
                    .get(0).getCourseDetail().setCounselorName(null);
            // Row 0's data now has a null counselor name. Binding that row again into the same
            // TextView must leave "", the case of a recycled row reused for a course without a
            // counselor.
            rebind(list, 0, 0);
            assertEquals("", counselor.getText().toString());
        }
    }

    /**
     * The detail of an order with a coupon shows without its discount row once the answer lacks
     * the course (unpaid) or the course's offer has ended (paid).
     */
    @Test
    public void couponOrderShowsWithoutItsOffer() {
        login("13700000000", "654321");
        String orderId = order("{\"orderType\":\"COURSE\",\"courseId\":\"k2\"}");
        // Opened directly, without MainActivity, with orderId and type 0 in its intent.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId).putExtra("type", 0)).setup().get();
        // The discount label shows at first, so the later GONE checks prove that setOrderDetail
        // hides it.
        waitShown(detail, "限时特惠");
        // The detail is fetched synchronously with blockingFirst, edited, and passed to
        // setOrderDetail, so the screen renders exactly the edited bean.
        OrderBean unpaid = NetClient.getInstance().getNetApi().getOrderDetail(orderId).blockingFirst().getData();
        unpaid.setCourseDetail(null);
        detail.setOrderDetail(unpaid);
        assertEquals(View.GONE, detail.findViewById(R.id.layout_discount).getVisibility());

        // After markPaid, the fresh detail keeps its course but loses the course's activity; the
        // discount row must still hide and the paid amount read 199.00.
        server.markPaid(orderId);
        OrderBean paid = NetClient.getInstance().getNetApi().getOrderDetail(orderId).blockingFirst().getData();
        paid.getCourseDetail().setActivity(null);
        detail.setOrderDetail(paid);
        assertEquals(View.GONE, detail.findViewById(R.id.layout_discount).getVisibility());
        assertEquals("199.00", ((TextView) detail.findViewById(R.id.tv_real_pay_money)).getText().toString());
    }
}
