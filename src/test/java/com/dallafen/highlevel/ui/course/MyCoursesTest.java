package com.dallafen.highlevel.ui.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ShopTest;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.main.view.MainActivity;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.pay.view.OrderPayActivity;
import com.dallafen.highlevel.ui.order.submit.view.OrderSubmitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MyCoursesTest extends ShopTest {

    /**
     * J17: a chapter bought on the order form (a chapter must be picked first) and paid puts the
     * course on the "我的课程" tab.
     */
    @Test
    public void paidChapterPutsCourseInMyCourses() {
        login("13700000000", "654321");
        Intent intent = new Intent().putExtra("courseId", "k3").putExtra("imgUrl", "");
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        waitShown(detail, "牛顿运动定律");
        detail.findViewById(R.id.tv_action_buy).performClick();
        OrderSubmitActivity submit = follow(detail, OrderSubmitActivity.class).get();
        tap(submit, R.id.tv_type_chapter);
        tap(submit, R.id.action_submit);
        assertEquals("请选择章节", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) submit.findViewById(R.id.rv_chapter)).getChildAt(0).performClick();
        assertEquals("¥399.00", ((TextView) submit.findViewById(R.id.tv_price)).getText().toString());
        tap(submit, R.id.action_submit);
        OrderPayActivity pay = follow(submit, OrderPayActivity.class).get();
        String orderId = ((OrderBean) pay.getIntent().getSerializableExtra("order")).getOrderId();
        assertEquals("CHAPTER", stored(orderId).get("orderType").getAsString());
        assertEquals("ch31", stored(orderId).get("chapterId").getAsString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_course).performClick();
        waitShown(main, "我的课程");
        settle();
        assertFalse(shows(main, "物理力学直播课"));

        server.markPaid(orderId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_course).performClick();
        waitShown(main, "物理力学直播课");
    }
}
