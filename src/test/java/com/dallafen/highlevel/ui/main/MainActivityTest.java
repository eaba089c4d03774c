/*
 * Runs the launcher screen under Robolectric in three ways. Logged out, it walks the four bottom
 * tabs and checks what each one shows. It creates and destroys the screen without the rest of its
 * setup. With the runtime permissions granted up front, the device check runs and its refusal
 * dialog closes the screen. Tab content comes from the backend, so each step waits for text before
 * asserting.
 */
package com.dallafen.highlevel.ui.main;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.main.view.MainActivity;

import android.Manifest;
import android.app.Dialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /** J1: the launcher shows the home tab from the backend, then each of the other tabs. */
    @Test
    public void startsOnHomeAndSwitchesTheFourTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both a single course and a bundle title must be shown before switching tabs, so the home
        // tab's data has arrived.
        waitForText(activity, "函数与导数精讲");
        waitForText(activity, "高考冲刺联报（数学+英语）");

        activity.findViewById(R.id.ll_course).performClick();
        waitForText(activity, "我的课程");
        // No login has happened, so the course tab offers 去登录. The home course must be gone, which
        // shows this tab replaced the home content.
        assertTrue(texts(activity).contains("去登录"));
        assertFalse(texts(activity).contains("函数与导数精讲"));

        activity.findViewById(R.id.ll_order).performClick();
        waitForText(activity, "我的订单");
        assertTrue(texts(activity).contains("去登录"));

        activity.findViewById(R.id.ll_personal).performClick();
        waitForText(activity, "未登录");
        assertTrue(texts(activity).contains("关于我们"));

        activity.findViewById(R.id.ll_home).performClick();
        waitForText(activity, "函数与导数精讲");
    }

    /** Closed before it is shown, the launcher drops its home tab, which never made a view. */
    @Test
    public void closesBeforeItIsShown() {
        // Only create runs before destroy, skipping start and resume. The test passes when nothing
        // throws and the activity ends destroyed.
        assertTrue(Robolectric.buildActivity(MainActivity.class).create().destroy().get().isDestroyed());
    }

    /** The device check stays in force: once the permissions are granted, this host is refused. */
    @Test
    public void refusesADeviceThatIsNotARealPhone() {
        // With these three permissions already granted, the launcher goes on to its device check,
        // which the Robolectric host fails.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("设备异常"));
        // Confirming the 设备异常 dialog must finish the launcher.
        dialog.findViewById(com.dl.common.R.id.common_dialog_sure).performClick();
        assertTrue(activity.isFinishing());
    }
}
