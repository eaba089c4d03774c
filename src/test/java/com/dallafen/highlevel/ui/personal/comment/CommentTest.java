package com.dallafen.highlevel.ui.personal.comment;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.Taps;
import com.dallafen.highlevel.ui.personal.adapter.MyCommentAdapter;
import com.dallafen.highlevel.ui.personal.comment.view.MyCommentActivity;
import com.dallafen.highlevel.ui.personal.comment.view.SendCommentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentTest extends AppTest {

    /**
     * J28: a bought course waits for a comment; writing it stores it and my comments, below, show
     * it, with its course. Its row, bound again as a recycled row is for a course without a
     * counselor, shows none, and the comment screen opens for that course.
     */
    @Test
    public void commentsOnABoughtCourse() {
        // Login and purchase happen before the screen is built, so its first load can already list
        // k4 as waiting for a comment.
        login();
        buyCourse("k4");
        ActivityController<MyCommentActivity> below = Robolectric.buildActivity(MyCommentActivity.class).setup();
        MyCommentActivity mine = below.get();
        waitForText(mine, "古诗文阅读入门");
        RecyclerView list = mine.findViewById(R.id.m_recycler);
        View item = Taps.target(list, "古诗文阅读入门"); // the row of this course among any other pending ones
        RecyclerView.ViewHolder row = list.getChildViewHolder(item);
        TextView counselor = item.findViewById(R.id.tv_other_teacher_name);
        // The name is checked as non-empty first, so the empty text after rebinding shows that the
        // recycled row is cleared rather than blank from the start.
        assertFalse(counselor.getText().toString().isEmpty());
        ((MyCommentAdapter) list.getAdapter()).getData().get(row.getAdapterPosition()).getCourseDetail().setCounselorName(null);
        // Only the bound model's name was nulled, so just a fresh bind of this position can change
        // the text.
        rebind(list, row.getAdapterPosition(), row.getAdapterPosition());
        assertEquals("", counselor.getText().toString());
        item.performClick();

        ActivityController<SendCommentActivity> commenting = over(below, SendCommentActivity.class);
        SendCommentActivity send = commenting.get();
        // Sending before anything is typed must be refused with a toast.
        send.findViewById(R.id.tv_action_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_content)).setText("讲解细致，例句很美");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        send.findViewById(R.id.tv_action_send).performClick();
        back(below, commenting);
        List<JsonObject> stored = server.table("comments");
        // The table may hold other comments, so only the newest, last row is checked.
        JsonObject c = stored.get(stored.size() - 1);
        assertEquals("k4", c.get("courseId").getAsString());
        assertEquals("讲解细致，例句很美", c.get("content").getAsString());

        waitForText(mine, "讲解细致，例句很美");
        assertTrue(texts(mine).stream().anyMatch(t -> t.contains("古诗文阅读入门")));
    }
}
