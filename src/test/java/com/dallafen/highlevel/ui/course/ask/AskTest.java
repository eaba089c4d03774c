package com.dallafen.highlevel.ui.course.ask;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.ask.list.view.AskListActivity;
import com.dallafen.highlevel.ui.course.ask.send.view.SendAskActivity;
import com.dl.common.utils.DataUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.dallafen.highlevel.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AskTest extends AppTest {

    private static int points() {
        return server.table("users").stream().filter(u -> u.get("userId").getAsString().equals("u1"))
                .findFirst().get().get("integral").getAsInt();
    }

    /** J22: a question with a 20-point reward is stored, the points are taken, and my questions list it. */
    @Test
    public void asksWithARewardAndListsIt() {
        login();
        int before = points();
        Intent intent = new Intent().putExtra("courseId", "k1");
        SendAskActivity send = Robolectric.buildActivity(SendAskActivity.class, intent).setup().get();
        send.findViewById(R.id.title_right).performClick();
        assertEquals("请输入提问内容", ShadowToast.getTextOfLatestToast());

        ((EditText) send.findViewById(R.id.et_content)).setText("复合函数的定义域怎么求？");
        send.findViewById(R.id.rl_reward).performClick();
        RecyclerView choices = dialogWith(R.id.item_recycler).findViewById(R.id.item_recycler);
        choices.getChildAt(2).performClick();
        assertEquals("20积分", ((android.widget.TextView) send.findViewById(R.id.tv_reward)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        send.findViewById(R.id.title_right).performClick();
        waitFor(send::isFinishing);

        List<JsonObject> asks = server.table("asks");
        JsonObject ask = asks.get(asks.size() - 1);
        assertEquals("复合函数的定义域怎么求？", ask.get("content").getAsString());
        assertEquals(20, ask.get("integral").getAsInt());
        assertEquals(before - 20, points());

        AskListActivity list = Robolectric.buildActivity(AskListActivity.class, intent).setup().get();
        waitForText(list, "复合函数的定义域怎么求？");

        // Eleven unanswered questions fill more than a page; a teacher answers one while the
        // first page is on screen, so the next page comes back empty and the rows stay.
        for (int i = 1; i <= 10; i++) {
            NetClient.getInstance().getNetApi().askForCourse(DataUtil.toRequestBodyOfText("{\"topicId\":\"k1\",\"courseId\":\"k1\","
                    + "\"integral\":\"0\",\"content\":\"第" + i + "题怎么做？\"}")).blockingFirst();
        }
        list = Robolectric.buildActivity(AskListActivity.class, intent).setup().get();
        tap(list, "未解答");
        Fragment unanswered = ((FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.m_viewpager)).getAdapter()).getItem(2);
        RecyclerView rows = unanswered.getView().findViewById(R.id.m_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        server.answer(ask.get("askId").getAsString(), "先求内层函数的值域。");
        rows.scrollBy(0, 100000);
        settle();
        assertTrue(rows.isShown());
        assertEquals(10, rows.getAdapter().getItemCount());
    }
}
