/*
 * Walks the forgotten-password flow. The login screen opens the check screen, where the mobile is
 * proved by SMS code. That screen opens the password screen, which sets the new password, and the
 * test then logs in with it. Each screen is built from the intent its predecessor recorded. A user
 * is registered first, so the stored password that changes is not a seed user's.
 */
package com.dallafen.highlevel.ui.user;

import android.content.Intent;

import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.dallafen.highlevel.ui.user.password.view.CheckActivity;
import com.dallafen.highlevel.ui.user.password.view.PasswordActivity;
import com.dl.common.utils.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PasswordTest extends AccountTest {

    /** J4: a logged-out user proves the mobile by SMS code and sets a new password, then logs in
     * with it; two different passwords are refused. */
    @Test
    public void resetsForgottenPassword() {
        newUser("13511110002", "oldpass");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_to_password);
        Intent intent = next(login);
        assertEquals(CheckActivity.class.getName(), intent.getComponent().getClassName());
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class, intent).setup().get();
        // When logged out, the mobile field must be editable, because the test types the number
        // into it.
        assertTrue(check.findViewById(R.id.et_mobile).isEnabled());
        smsCode(check, "13511110002");
        click(check, R.id.tv_next);
        intent = next(check);
        assertEquals(PasswordActivity.class.getName(), intent.getComponent().getClassName());

        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        type(password, R.id.et_password, "newpass");
        // The confirmation differs by one character. The toast is asserted right after the click
        // without waiting, so the mismatch must be caught before any request is sent.
        type(password, R.id.et_password2, "newpas");
        click(password, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_password2, "newpass");
        click(password, R.id.tv_submit);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(password.isFinishing());
        // The backend record keeps the MD5 of the plain password, so the expected value is hashed
        // the same way.
        assertEquals(DataUtil.getMD5("newpass"), user("13511110002").get("password").getAsString());

        // Setting a new password does not log the user in. The login that follows is what proves
        // the new password works.
        assertFalse(MyApp.getInstance().isLogin());
        login("13511110002", "newpass");
    }
}
