package com.dallafen.highlevel.ui.home.message;

import android.view.View;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.message.fragment.view.MessageSystemFragment;
import com.dallafen.highlevel.ui.home.message.list.view.MessageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.dallafen.highlevel.Taps.pullDown;
import static com.dallafen.highlevel.Taps.tap;
import static com.dallafen.highlevel.Taps.target;
import static org.junit.Assert.assertEquals;

public class MessageListTest extends AppTest {

    /** J35: the system tab lists the messages; tapping one marks it read, "全部已读" the rest, both stored by the backend; a tap during a refresh reads the tapped one. */
    @Test
    public void readOneThenAll() {
        // 13900000000 (u2), so the other tests' user keeps its unread messages
        login("13900000000", "abcdef");

        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // Messages open on another tab, so the system tab has to be chosen first.
        tap(messages, "系统消息");
        waitForText(messages, "欢迎使用高分课堂");
        // The flag is VISIBLE while a message is unread.
        assertEquals(View.VISIBLE, flag(messages, "系统维护通知"));

        tap(messages, "系统维护通知");
        // The title is required too, because the flag is looked up under the row showing it.
        waitFor(() -> texts(messages).contains("系统维护通知") && flag(messages, "系统维护通知") == View.GONE);
        assertEquals(View.VISIBLE, flag(messages, "欢迎使用高分课堂"));
        // m2 is the tapped message and m1 the other, so only the tapped one may be stored as read.
        waitFor(() -> readBy("m2") && !readBy("m1"));

        tap(messages, "全部已读");
        waitFor(() -> readBy("m1"));
        waitFor(() -> texts(messages).contains("欢迎使用高分课堂") && flag(messages, "欢迎使用高分课堂") == View.GONE);

        // a message tapped while a pull-to-refresh is still loading is read again, the list stays
        pullDown(messages.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageSystemFragment).findFirst().get().getView().findViewById(R.id.refreshLayout));
        tap(messages, "系统维护通知");
        // Lets the refresh and the tap's request finish before the flag is read.
        settle();
        assertEquals(View.GONE, flag(messages, "系统维护通知"));
    }

    /**
     * Returns the read flag's visibility in the row that shows the title: VISIBLE is unread, GONE
     * is read.
     */
    private static int flag(MessageListActivity messages, String title) {
        return target(messages.getWindow().getDecorView(), title).findViewById(R.id.flag_read).getVisibility();
    }

    /**
     * readBy is a JSON array of user ids. The id is matched with its quotes, so ["u20"] does not
     * count as read by u2.
     */
    private static boolean readBy(String messageId) {
        return server.table("messages").stream().anyMatch(m -> m.get("tuiMessageId").getAsString().equals(messageId)
                && m.get("readBy").toString().contains("\"u2\""));
    }
}
