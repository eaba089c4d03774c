package com.dallafen.highlevel.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dl.common.utils.DataUtil;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Objects;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the account tests: each test that changes a user's stored data works on a user of its
 * own, registered at the backend stand-in, so the seed users stay as they are.
 */
public abstract class AccountTest extends AppTest {

    /** Registers a user with this mobile and password, as RegisterInfoActivity sends it. */
    protected static void newUser(String mobile, String password) {
        NetApi api = NetClient.getInstance().getNetApi();
        // The SMS goes first so that the server holds a code for this mobile to put in the body.
        api.sendSms(mobile).blockingFirst();
        JsonObject body = new JsonObject();
        body.addProperty("account", "u" + mobile);
        // The password goes over as its MD5, which is also what the server stores for the user.
        body.addProperty("password", DataUtil.getMD5(password));
        body.addProperty("phone", mobile);
        body.addProperty("userName", mobile);
        body.addProperty("code", server.smsCode(mobile));
        body.addProperty("nickName", "新用户");
        assertEquals("10000", api.register(DataUtil.toRequestBodyOfText(body.toString())).blockingFirst().getCode());
    }

    /** The stand-in's stored user with this mobile. */
    protected static JsonObject user(String mobile) {
        // Null when no stored user has this phone; callers then fail on their first get.
        return server.table("users").stream().filter(u -> u.get("phone").getAsString().equals(mobile))
                .findFirst().orElse(null);
    }

    /** Waits for the next activity the given one starts. */
    protected static Intent next(Activity activity) {
        // A one-element array, because the lambda can assign only through an effectively final
        // reference.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes what it returns, so the first non-null intent is kept
        // here rather than asked for again.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Types the mobile (if given), asks for the SMS code and types the code the stand-in made. */
    protected static void smsCode(Activity activity, String mobile) {
        if (mobile != null) {
            ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        }
        // Read back from the field, so a null mobile uses whatever is already typed there.
        String to = ((EditText) activity.findViewById(R.id.et_mobile)).getText().toString();
        // Taken before the click, so the wait ends only once a new code has been made, not on one
        // left from earlier.
        String old = server.smsCode(to);
        click(activity, R.id.tv_get_code);
        waitFor(() -> !Objects.equals(old, server.smsCode(to)) && "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.smsCode(to));
    }

    /** Clicks the view a second after the last click, as the app's double-click guard wants. */
    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
