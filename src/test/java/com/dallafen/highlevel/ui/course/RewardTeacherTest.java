/*
 * Tests rewards for teacher t4 on CourseTeacherActivity, checked through the backend's rewards
 * table and the dialogs the screen shows. The steps covered are the amount dialog, the unpaid
 * stored reward, the pay page Intent, and the result dialog shown on resume. rewards() narrows the
 * table to t4, and lastMessage() reads the newest AlertDialog. In the first test only
 * server.markRewardPaid completes a payment, so the resume before it must report cancellation.
 */
package com.dallafen.highlevel.ui.course;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ShopTest;
import com.dallafen.highlevel.ui.course.teacher.view.CourseTeacherActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RewardTeacherTest extends ShopTest {

    /**
     * Rewards whose otherSideId is t4, in table order. The list is empty before the test creates
     * one, so index 0 is the reward made here.
     */
    private static List<JsonObject> rewards() {
        return server.table("rewards").stream().filter(r -> r.get("otherSideId").getAsString().equals("t4"))
                .collect(Collectors.toList());
    }

    /**
     * The message text of the latest AlertDialog recorded by Robolectric.
     */
    private static String lastMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * J33: a reward is stored unpaid and its pay page opened; coming back the query answers
     * "支付取消" until a payment notice, then "支付成功！" and the reward is listed. A custom amount
     * must be given.
     */
    @Test
    public void rewardsTeacherPaidOnlyAfterNotice() {
        // Logs in the default seed user, then opens the teacher screen for t4 with an empty
        // imgUrl.
        login();
        Intent intent = new Intent().putExtra("teacherId", "t4").putExtra("imgUrl", "");
        ActivityController<CourseTeacherActivity> controller = Robolectric.buildActivity(CourseTeacherActivity.class, intent).setup();
        CourseTeacherActivity teacher = controller.get();
        waitShown(teacher, "孙丽");
        assertFalse(teacher.findViewById(R.id.header).getGlobalVisibleRect(new Rect())); // the pull header only while pulling
        // No reward for t4 exists yet, so the rows checked later can only come from this test.
        assertTrue(rewards().isEmpty());

        // Amount option 4 opens a custom-amount dialog. Confirming it with nothing entered must
        // give the 请输入打赏金额 toast.
        tap(teacher, R.id.iv_action_reward);
        Dialog amounts = ShadowDialog.getLatestDialog();
        RecyclerView options = amounts.findViewById(R.id.item_recycler);
        options.getChildAt(4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure).performClick();
        assertEquals("请输入打赏金额", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        // After the dismiss, the option list must finish its layout before getChildAt reads a row
        // again.
        waitFor(() -> !options.isLayoutRequested());
        // Option 1 is a fixed amount. Choosing it stores the reward and starts the pay page;
        // waitFor peeks for that start without consuming it.
        options.getChildAt(1).performClick();
        waitFor(() -> shadowOf(teacher).peekNextStartedActivity() != null);
        JsonObject reward = rewards().get(0);
        String id = reward.get("walletDetailId").getAsString();
        assertEquals("10", reward.get("amount").getAsString());
        // The reward must be stored as 10 with status INITIALIZATION, i.e. not yet paid.
        assertEquals("INITIALIZATION", reward.get("payStatus").getAsString());
        // The pay page is an ACTION_VIEW Intent whose data carries billNo equal to the reward's
        // walletDetailId.
        Intent page = shadowOf(teacher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("billNo=" + id));

        // pause then resume stands for coming back from the pay page. With no notice yet, the
        // query result dialog must say 支付取消.
        controller.pause().resume();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && lastMessage().equals("支付取消"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // markRewardPaid acts as the payment notice, so the next resume must report 支付成功！.
        server.markRewardPaid(id);
        controller.pause().resume();
        waitFor(() -> lastMessage().equals("支付成功！"));
        // Closing the result dialog with its negative button leaves the list, which must show the
        // ¥10 reward and the payer's seed name.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        waitShown(teacher, "¥10");
        assertTrue(shows(teacher, "张三"));
    }

    /**
     * J33: 打赏 offers the amounts once the teacher has loaded, and the reward names the teacher;
     * a teacher with no role name opens as well.
     */
    @Test
    public void rewardOfferedOnceTheTeacherHasLoaded() {
        login();
        CourseTeacherActivity teacher;
        synchronized (server) { // the stand-in answers nothing meanwhile
            teacher = Robolectric.buildActivity(CourseTeacherActivity.class,
                    new Intent().putExtra("teacherId", "t4").putExtra("imgUrl", "")).setup().get();
            // While the backend is held, 打赏 is clicked before the teacher has loaded, so
            // dialogWith must find no amount list.
            teacher.findViewById(R.id.iv_action_reward).performClick();
            assertNull(dialogWith(R.id.item_recycler));
        }
        // Once the block is left, the backend answers, the teacher's name appears, and 打赏 now
        // offers the amounts.
        waitShown(teacher, "孙丽");
        tap(teacher, R.id.iv_action_reward);
        ((RecyclerView) dialogWith(R.id.item_recycler).findViewById(R.id.item_recycler)).getChildAt(0).performClick();
        waitFor(() -> !rewards().isEmpty());
        // Option 0 stores a reward whose sourceDescription joins 打赏, the teacher's name and the
        // amount 5. The last step opens teacher t6 and waits for the name.
        assertEquals("打赏孙丽5元", rewards().get(0).get("sourceDescription").getAsString());
        // a teacher with no role name is shown too
        waitShown(Robolectric.buildActivity(CourseTeacherActivity.class,
                new Intent().putExtra("teacherId", "t6").putExtra("imgUrl", "")).setup().get(), "吴平");
    }
}
