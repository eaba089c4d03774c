package com.dallafen.highlevel.ui.live.video;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.live.video.view.VideoActivity;
import com.dallafen.highlevel.widget.VideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoActivityTest extends AppTest {

    /** The button of the section row whose title contains the name. */
    public static View action(View root, String section) {
        return action(root, section, R.id.tv_action);
    }

    /**
     * Depth-first, it returns the button of the first row whose title contains the name, or null.
     * Because it matches by contains, "1.1" would also match a "1.10" title.
     */
    public static View action(View root, String section, int button) {
        TextView title = root.findViewById(R.id.tv_title);
        // A title with no such button beside it is passed over, and the search goes on.
        if (title != null && title.getText().toString().contains(section) && root.findViewById(button) != null) {
            return root.findViewById(button);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = action(((ViewGroup) root).getChildAt(i), section, button);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits, letting the clock run (the page shows its content 800 ms after the answer), until the row is there. */
    public static void shown(View root, String section) {
        waitFor(() -> {
            // Each round moves the clock 100 ms, so the 800 ms delay passes within about eight
            // rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The page has to be showing as well, not only the row built.
            return action(root, section) != null && root.isShown();
        });
    }

    /** Whether a shown text under the view other than the given one covers part of the rect. */
    static boolean textOver(View view, View except, Rect rect) {
        Rect at = new Rect();
        // Only the view itself is compared with except. Its children are still searched.
        if (view != except && view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(at) && Rect.intersects(at, rect)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (textOver(((ViewGroup) view).getChildAt(i), except, rect)) return true;
            }
        }
        return false;
    }

    /** J18: a section not bought plays its trial and stops at 120 s ("分享" clear of the times); a section with no trial is refused. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, for where the player's texts sit
    public void trialPlaysToItsLimitAndNoTrialIsRefused() {
        login();
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("courseId", "k1")).setup().get();
        View root = detail.findViewById(R.id.schedule_recycler);
        shown(root, "1.2 函数的单调性");

        // 1.2 has no trial, so a toast refuses it and nothing starts.
        action(root, "1.2 函数的单调性").performClick();
        assertEquals("该节课不能试看,请购买后观看!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        action(root, "1.1 函数的定义域").performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The trial limit is passed in seconds. -1 would mean the extra is missing.
        assertEquals(120, intent.getLongExtra("previewTime", -1));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoPlayer player = video.findViewById(R.id.videoPlayer);
        // Runs the pending main-looper work, so the player's texts are laid out before their
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        View share = player.findViewById(R.id.tv_share);
        Rect shareAt = new Rect();
        assertTrue(share.getGlobalVisibleRect(shareAt));
        assertFalse(textOver(player, share, shareAt)); // clear of the times below it
        // After 119 s the position is still short of the 120 000 ms limit, and no stop toast has
        // come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertTrue(player.getCurrentPositionWhenPlaying() < 120_000);
        assertFalse("超出试看时间!".equals(ShadowToast.getTextOfLatestToast()));
        // Sixty seconds more passes the limit by far. The player has to have stopped within 2 s of
        // it, so the position lies between 120 000 and 122 000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("超出试看时间!", ShadowToast.getTextOfLatestToast());
        int stopped = player.getCurrentPositionWhenPlaying();
        assertTrue(stopped >= 120_000 && stopped < 122_000);

        // the schedule inside the player refuses the section with no trial as well
        action(video.findViewById(R.id.schedule_recycler), "1.2 函数的单调性", R.id.tv_action_right).performClick();
        assertEquals("该节课不能试看,请购买后观看!", ShadowToast.getTextOfLatestToast());
    }

    /** J18: "开始学习" plays the first bought section; the sections before it, not bought, have no pay time and are passed over; a course with no chapters closes at once. */
    @Test
    public void learnPlaysTheBoughtSection() {
        login();
        // Only section se112 is bought, as a single-section order marked paid on the backend.
        server.markPaid(order("{\"orderType\":\"SINGLE\",\"courseId\":\"k1\",\"sectionId\":\"se112\"}"));
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("courseId", "k1")).setup().get();
        View learn = detail.findViewById(R.id.tv_action_learn);
        // The learn button appears only after the page's delayed display, so the clock runs while
        // waiting.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return learn.isShown();
        });
        learn.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertTrue(texts(video.findViewById(R.id.videoPlayer)).contains("1.2 函数的单调性与奇偶性"));

        CourseBean course = (CourseBean) intent.getSerializableExtra("course");
        // Emptying the schedule leaves the course with no chapters. create alone is enough for the
        // screen to finish.
        course.setScheduleBean(new ArrayList<>());
        assertTrue(Robolectric.buildActivity(VideoActivity.class, intent.putExtra("course", course)).create().get().isFinishing());
        assertEquals("该课程暂无章节", ShadowToast.getTextOfLatestToast());
        settle(); // the closed screen's requests end, and their loading dialog with them
    }
}
