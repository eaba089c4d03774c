/*
 * Robolectric tests of reminder settings and of a token the server refuses. One test turns SMS
 * reminders on in SetRemindActivity, started from SettingActivity, and checks the server, the
 * locally saved user info and the Settings rows. The other sets an unknown token and follows the
 * resulting dialog to a cleared login and LoginActivity.
 */
package com.dallafen.highlevel.ui.personal;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.personal.setting.view.SetRemindActivity;
import com.dallafen.highlevel.ui.personal.setting.view.SettingActivity;
import com.dallafen.highlevel.ui.user.AccountTest;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RemindTest extends AccountTest {

    /** J31: SMS reminders are turned on from Settings; the stand-in stores it and Settings shows it. */
    @Test
    public void turnsOnSmsReminders() {
        newUser("13511110006", "pass06");
        login("13511110006", "pass06");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        // Before the change, Settings shows push reminders on and SMS off.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_push).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.tv_sms).getVisibility());
        click(setting, R.id.layout_remind);
        SetRemindActivity remind = Robolectric.buildActivity(SetRemindActivity.class, next(setting)).setup().get();
        // The toggle waits until the loaded time, 15, appears in tv_time.
        waitFor(() -> "15".equals(((TextView) remind.findViewById(R.id.tv_time)).getText().toString()));
        click(remind, R.id.layout_sms);
        // The title's right button saves; after the 设置成功 toast the remind screen must be
        // finishing.
        click(remind, R.id.title_right);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(remind.isFinishing());
        // Turning SMS on keeps app reminders on: both flags are stored as 1, and UserInfoUtils'
        // saved user also holds SMS 1.
        assertEquals("1", user("13511110006").get("isSmsremind").getAsString());
        assertEquals("1", user("13511110006").get("isAppremind").getAsString());
        assertEquals("1", UserInfoUtils.getUserInfo(remind).getIsSmsremind());
        // The SMS row is checked only after Settings is paused and resumed, the point at which the
        // test expects it to show the change.
        controller.pause().resume();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_sms).getVisibility());
    }

    /** A call that needs the user, made with a token the backend no longer knows: the "异地登录"
     * dialog, then the login is cleared and the login screen opens with exitType 1. */
    @Test
    public void invalidTokenLeadsToNewLogin() {
        login();
        // A token the backend does not know replaces the one from login.
        MyApp.getInstance().setToken("0123456789abcdef0123456789abcdef");
        // Built with no intent; the screen's first call with this token must bring up the 异地登录
        // dialog.
        SetRemindActivity remind = Robolectric.buildActivity(SetRemindActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("异地登录"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.common_dialog_sure).performClick();
        assertFalse(dialog.isShowing());
        // The sure button clears both the login flag and the token to "". The next started
        // activity is LoginActivity with exitType 1, where 0 would mean the extra is missing.
        assertFalse(MyApp.getInstance().isLogin());
        assertEquals("", MyApp.getInstance().getToken());
        Intent intent = next(remind);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("exitType", 0));
    }
}
