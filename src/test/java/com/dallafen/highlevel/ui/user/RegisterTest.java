/*
 * Registers a new user through both sign-up screens and then logs in as that user. The first
 * screen checks the mobile and SMS code. The second collects the account, name and password and
 * returns to the login screen. Each screen is built from the intent the previous one recorded.
 * Wrong input is tried before correct input at each step, so the refusal toasts are asserted in
 * the order the screens check them.
 */
package com.dallafen.highlevel.ui.user;

import android.content.Intent;

import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.dallafen.highlevel.ui.user.register.view.RegisterActivity;
import com.dallafen.highlevel.ui.user.register.view.RegisterInfoActivity;
import com.dl.common.utils.DataUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AccountTest {

    /** J3: mobile and SMS code, then account, name and password; the new user can log in. A wrong
     * code, an empty account or name and two different passwords are refused on the way. */
    @Test
    public void registersAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_to_register);
        Intent intent = next(login);
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        RegisterActivity step1 = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        smsCode(step1, "13511110001");
        // The valid code is saved here, because the next lines overwrite the field with a wrong
        // code and must restore it afterwards.
        String code = server.smsCode("13511110001");
        type(step1, R.id.et_code, "x");
        click(step1, R.id.tv_next);
        // This refusal arrives asynchronously, so the code is checked by the server, not on the
        // device.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(step1, R.id.et_code, code);
        click(step1, R.id.tv_next);
        intent = next(step1);
        assertEquals(RegisterInfoActivity.class.getName(), intent.getComponent().getClassName());

        RegisterInfoActivity step2 = Robolectric.buildActivity(RegisterInfoActivity.class, intent).setup().get();
        // Submitting the empty form shows the account error first, and filling the account then
        // shows the name error. The screen therefore checks the account, then the name, then the
        // passwords.
        click(step2, R.id.tv_submit);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.et_account, "xiaoming");
        click(step2, R.id.tv_submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.et_userName, "小明");
        type(step2, R.id.et_password, "secret1");
        type(step2, R.id.et_password2, "secret2");
        click(step2, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.et_password2, "secret1");
        click(step2, R.id.tv_submit);
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the screen starts the login screen and finishes itself, instead of logging
        // the user in directly.
        assertEquals(LoginActivity.class.getName(), next(step2).getComponent().getClassName());
        assertTrue(step2.isFinishing());
        JsonObject user = user("13511110001");
        assertEquals("xiaoming", user.get("account").getAsString());
        // The name typed into the userName field is stored as the user's nickName.
        assertEquals("小明", user.get("nickName").getAsString());
        // The stored password is the MD5 of the plain text, compared with the same hashing helper.
        assertEquals(DataUtil.getMD5("secret1"), user.get("password").getAsString());

        login("13511110001", "secret1");
        assertTrue(MyApp.getInstance().isLogin());
        // The nickname is read back from the user info saved at login, so the stored data reached
        // the app's local copy.
        assertEquals("小明", UserInfoUtils.getUserInfo(login).getNickName());
    }
}
