/*
 * Robolectric tests of points and levels. They cover the personal tab's level name and rules
 * dialog, the points screen's total and history, and the login redirect when the points screen
 * runs with a token the server refuses.
 */
package com.dallafen.highlevel.ui.personal;

import android.app.Dialog;
import android.content.Intent;

import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ShopTest;
import com.dallafen.highlevel.ui.main.view.MainActivity;
import com.dallafen.highlevel.ui.personal.score.view.ScoreActivity;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScoreTest extends ShopTest {

    /** J32: the personal tab shows the level and its rules; the points screen the total and detail. */
    @Test
    public void showsLevelRulesAndPointsDetail() {
        login();
        // The expected total is read from u1's row in the server's users table, so the checks
        // follow whatever that row holds.
        int total = server.table("users").stream().filter(u -> u.get("userId").getAsString().equals("u1"))
                .findFirst().get().get("integral").getAsInt();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_personal).performClick();
        // Picks the level name from the same bands the rules dialog lists. A total of 120, for
        // example, is not below 100 but is below 500, so 秀才 is expected.
        waitShown(main, total < 100 ? "学童" : total < 500 ? "秀才" : total < 2000 ? "举人" : "进士");

        main.findViewById(R.id.iv_rule).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("进士"));
        Dialog rules = ShadowDialog.getLatestDialog();
        List<String> rows = texts(rules.getWindow().getDecorView()).stream()
                .filter(t -> t.endsWith("分") || t.length() == 2).collect(Collectors.toList());
        assertEquals(Arrays.asList("学童", "0-99分", "秀才", "100-499分", "举人", "500-1999分", "进士", "2000-99999分"),
                rows.subList(rows.indexOf("学童"), rows.size()));

        main.findViewById(R.id.layout_score).performClick();
        // follow gives the activity started by the points row click; its history must show the
        // registration reward with +120 and the total from the table.
        ScoreActivity score = follow(main, ScoreActivity.class).get();
        waitShown(score, "新用户注册奖励");
        assertTrue(shows(score, "+120"));
        waitShown(score, String.valueOf(total));
    }

    /** S8: an expired token on the points screen leads to a new login, as on every other screen. */
    @Test
    public void expiredTokenOnPointsLeadsToLogin() {
        login();
        // With the token replaced, the points screen's first request must end at the same 异地登录
        // dialog as the other screens.
        MyApp.getInstance().setToken("expired");
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("异地登录"));
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure).performClick();
        // Confirming the dialog starts LoginActivity with exitType 1 and leaves the user logged
        // out.
        Intent login = shadowOf(score).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("exitType", 0));
        assertFalse(MyApp.getInstance().isLogin());
    }
}
