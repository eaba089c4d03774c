package com.dallafen.highlevel.ui.personal;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.main.view.MainActivity;
import com.dallafen.highlevel.ui.personal.about.view.AboutUsActivity;
import com.dallafen.highlevel.ui.user.register.view.RegisterAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import static com.dallafen.highlevel.Taps.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalCentreTest extends AppTest {

    /** J7: from the personal tab a guest reads the user agreement and About us, both from the backend. */
    @Test
    public void guestReadsAgreementAndAboutUs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_personal).performClick();
        waitForText(main, "未登录");

        main.findViewById(R.id.layout_agreement).performClick();
        RegisterAgreementActivity agreement = follow(RegisterAgreementActivity.class);
        waitForText(agreement, "用户注册协议");
        WebView web = agreement.findViewById(R.id.web_view);
        // The agreement is loaded as HTML data, and the text checked comes from the backend.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("不得转让或传播课程内容"));

        main.findViewById(R.id.layout_about_us).performClick();
        AboutUsActivity about = follow(AboutUsActivity.class);
        waitForText(about, "微信: gaofen_kefu");
        List<String> shown = texts(about);
        assertTrue(shown.contains("QQ: 800800800"));
        assertTrue(shown.contains("服务时间: 09:00-21:00"));
        // No line may start with "在线客服", whatever follows it.
        assertFalse(shown.stream().anyMatch(t -> t.startsWith("在线客服")));
    }

    /** J36: logged in, the tab shows the user's name and mobile, the level the points reach, and the unread count. */
    @Test
    public void showsNameLevelAndUnreadCount() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_personal).performClick();
        waitForText(main, "秀才");
        assertTrue(texts(main).contains("张三"));
        assertTrue(texts(main).contains("138****0000"));

        long unread = server.table("messages").stream()
                .filter(m -> m.get("userId").getAsString().matches("|u1") && !m.get("readBy").toString().contains("\"u1\""))
                .count();
        assertTrue(unread > 0);
        // The badge is the second child of the message icon's parent in the fragment tagged
        // "tag3".
        View ivMessage = main.getSupportFragmentManager().findFragmentByTag("tag3").getView().findViewById(R.id.iv_message);
        QBadgeView badge = (QBadgeView) ((ViewGroup) ivMessage.getParent()).getChildAt(1);
        // the count the badge draws
        waitFor(() -> {
            // Draws the badge onto a fresh canvas. Exactly one text draw equal to the count
            // passes, so a missing or extra text fails.
            Canvas canvas = new Canvas();
            badge.draw(canvas);
            return shadowOf(canvas).getTextHistoryCount() == 1
                    && shadowOf(canvas).getDrawnTextEvent(0).text.equals(String.valueOf(unread));
        });
    }
}
