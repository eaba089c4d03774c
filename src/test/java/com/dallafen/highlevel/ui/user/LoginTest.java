package com.dallafen.highlevel.ui.user;

import android.os.Looper;

import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.main.view.MainActivity;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AccountTest {

    /** J2: mobile and password log in; the token the backend handed out is kept. */
    @Test
    public void logsInWithPassword() {
        assertFalse(MyApp.getInstance().isLogin());
        login();
        assertEquals(32, MyApp.getInstance().getToken().length());
    }

    /** J2: the SMS-code way: switch the mode, get the code, log in; the main screen opens. */
    @Test
    public void logsInWithSmsCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_switch).performClick();
        assertTrue(texts(activity).contains("验证码登录"));
        smsCode(activity, "13900000000");
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(() -> MyApp.getInstance().isLogin());
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("李四", UserInfoUtils.getUserInfo(activity).getNickName());
    }

    /** J2: a bad mobile or an empty password is refused before any request; a wrong password
     * shows the server's message and the user stays logged out. */
    @Test
    public void refusesBadInputAndWrongPassword() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int dialogs = ShadowDialog.getShownDialogs().size();
        type(activity, R.id.et_mobile, "1380000000");
        type(activity, R.id.et_password, "123456");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_mobile, "13800000000");
        type(activity, R.id.et_password, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // no request was made: it would have shown the loading dialog
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        type(activity, R.id.et_password, "654321");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApp.getInstance().isLogin());
        assertEquals("", MyApp.getInstance().getToken());
        assertFalse(activity.isFinishing());
    }
}
