package com.dallafen.highlevel.ui.personal;

import android.content.Intent;
import android.widget.EditText;

import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.main.view.MainActivity;
import com.dallafen.highlevel.ui.personal.setting.view.SettingActivity;
import com.dallafen.highlevel.ui.user.AccountTest;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.dallafen.highlevel.ui.user.mobile.view.MobileActivity;
import com.dallafen.highlevel.ui.user.password.view.CheckActivity;
import com.dallafen.highlevel.ui.user.password.view.PasswordActivity;
import com.dl.common.utils.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingTest extends AccountTest {

    /** Opens the check screen of the given settings row: the user's mobile is filled in and fixed. */
    private CheckActivity check(int row, String mobile) {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, row);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class, next(setting)).setup().get();
        assertEquals(mobile, ((EditText) check.findViewById(R.id.et_mobile)).getText().toString());
        // The mobile cannot be edited on this screen.
        assertFalse(check.findViewById(R.id.et_mobile).isEnabled());
        smsCode(check, null);
        click(check, R.id.tv_next);
        return check;
    }

    /** J5: the login mobile is changed after both numbers are proved by SMS code; the user is
     * sent to log in again, logged out, and logs in with the new number. */
    @Test
    public void changesLoginMobile() {
        newUser("13511110003", "pass03");
        login("13511110003", "pass03");
        CheckActivity check = check(R.id.layout_mobile, "13511110003");
        Intent intent = next(check);
        assertEquals(MobileActivity.class.getName(), intent.getComponent().getClassName());
        MobileActivity mobile = Robolectric.buildActivity(MobileActivity.class, intent).setup().get();
        // The new number is proved by its own SMS code before next.
        smsCode(mobile, "13511110004");
        click(mobile, R.id.tv_next);
        waitFor(() -> "登录手机号已修改,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        intent = next(mobile);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("exitType", 0));
        assertFalse(MyApp.getInstance().isLogin());
        assertEquals("", MyApp.getInstance().getToken());
        // The user record is now found by the new number and holds it.
        assertEquals("13511110004", user("13511110004").get("phone").getAsString());
        // The new number logs in with the unchanged password.
        login("13511110004", "pass03");
    }

    /** J5: a logged-in user changes the password from Settings and is sent to log in again, logged out. */
    @Test
    public void changesPassword() {
        newUser("13511110005", "pass05");
        login("13511110005", "pass05");
        CheckActivity check = check(R.id.layout_password, "13511110005");
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class, next(check)).setup().get();
        type(password, R.id.et_password, "pass55");
        type(password, R.id.et_password2, "pass55");
        click(password, R.id.tv_submit);
        waitFor(() -> "密码已修改,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        Intent intent = next(password);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("exitType", 0));
        assertFalse(MyApp.getInstance().isLogin());
        assertEquals("", MyApp.getInstance().getToken());
        // The server stores the MD5 of the new password, not the text.
        assertEquals(DataUtil.getMD5("pass55"), user("13511110005").get("password").getAsString());
    }

    /** J6: logging out clears the login and the token and opens the login screen, whose back
     * then closes the app; started again, it shows the guest the login prompts and no new login. */
    @Test
    public void logsOut() {
        login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.action_logout);
        assertFalse(MyApp.getInstance().isLogin());
        assertEquals("", MyApp.getInstance().getToken());
        // Settings finishes itself and starts login with exitType 1.
        assertTrue(setting.isFinishing());
        Intent intent = next(setting);
        assertEquals(1, intent.getIntExtra("exitType", 0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Back on this login screen finishes it rather than returning to Settings.
        login.onBackPressed();
        assertTrue(login.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the course and order tabs must show the guest a "去登录" prompt.
        for (int tab : new int[]{R.id.ll_course, R.id.ll_order}) {
            main.findViewById(tab).performClick();
            waitFor(() -> texts(main).contains("去登录"));
        }
        // After pending work settles, no "异地登录" dialog may show: a cleared token is not taken for
        // a login lost elsewhere.
        settle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && texts(d.getWindow().getDecorView()).contains("异地登录")));
    }
}
