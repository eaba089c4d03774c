package com.dallafen.highlevel.ui.home.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.message.list.view.MessageListActivity;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.dallafen.highlevel.Taps.tap;
import static com.dallafen.highlevel.Taps.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class MessageListTest extends AppTest {

    /** J35: the system tab lists the messages; tapping one marks it read, "全部已读" the rest, both stored by the backend. */
    @Test
    public void readOneThenAll() {
        // 13900000000 (u2), so the other tests' user keeps its unread messages
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13900000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("abcdef");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> MyApp.getInstance().isLogin());

        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        tap(messages, "系统消息");
        waitForText(messages, "欢迎使用高分课堂");
        assertEquals(View.VISIBLE, flag(messages, "系统维护通知"));

        tap(messages, "系统维护通知");
        waitFor(() -> texts(messages).contains("系统维护通知") && flag(messages, "系统维护通知") == View.GONE);
        assertEquals(View.VISIBLE, flag(messages, "欢迎使用高分课堂"));
        waitFor(() -> readBy("m2") && !readBy("m1"));

        tap(messages, "全部已读");
        waitFor(() -> readBy("m1"));
        waitFor(() -> texts(messages).contains("欢迎使用高分课堂") && flag(messages, "欢迎使用高分课堂") == View.GONE);
    }

    /** Issue 7: the rows no job test shows (the order and course tabs are empty here) inflate with the ids their adapters look up. */
    @Test
    public void emptyTabRowsInflateWithTheirIds() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        View order = inflater.inflate(R.layout.message_order_item, null);
        for (int id : new int[]{R.id.flag_read, R.id.tv_title, R.id.tv_content, R.id.tv_time}) {
            assertNotNull(order.findViewById(id));
        }
        assertNotNull(inflater.inflate(R.layout.message_course_item_ask, null).findViewById(R.id.tv_answer_content));
        assertNotNull(inflater.inflate(R.layout.message_course_item_tip, null));
    }

    private static int flag(MessageListActivity messages, String title) {
        return target(messages.getWindow().getDecorView(), title).findViewById(R.id.flag_read).getVisibility();
    }

    private static boolean readBy(String messageId) {
        return server.table("messages").stream().anyMatch(m -> m.get("tuiMessageId").getAsString().equals(messageId)
                && m.get("readBy").toString().contains("\"u2\""));
    }
}
