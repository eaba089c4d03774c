/*
 * Runs a bought live course end to end under Robolectric. The course detail screen's schedule row
 * starts the live class activity. The test then checks the class's chat send and its remote stream
 * callbacks, and an earlier row starts the replay player. Robolectric only records started
 * activities, so each screen is built by hand from the intent the previous one recorded. The order
 * matters: login and purchase come first, and later steps reuse the detail screen and its schedule
 * root.
 */
package com.dallafen.highlevel.ui.tic;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.tic.view.TICClassActivity;
import com.dallafen.highlevel.ui.tic.view.TICVideoActivity;
import com.dallafen.highlevel.ui.tic.view.TICVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;


import static com.dallafen.highlevel.ui.live.video.VideoActivityTest.action;
import static com.dallafen.highlevel.ui.live.video.VideoActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveClassTest extends AppTest {

    /** J19 and J20: a bought live course joins its running class (chat sent shows) and plays its replay. */
    @Test
    public void joinsTheLiveClassAndPlaysTheReplay() {
        login();
        buyCourse("k3");
        // The intent carries the same course id that was just bought, so the schedule listed here
        // is that course's schedule.
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("courseId", "k3")).setup().get();
        View root = detail.findViewById(R.id.schedule_recycler);
        shown(root, "1.2 牛顿第二定律");

        action(root, "1.2 牛顿第二定律").performClick();
        // The row may start the class only after an asynchronous step. So the test first waits
        // with peek, which leaves the intent queued, and then takes it with get.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The class intent must carry a signature made for the logged-in user u1. A missing extra
        // would fail here with a NullPointerException instead of a plain assertion failure.
        assertTrue(intent.getStringExtra("USER_SIG").startsWith("usersig-u1-"));
        // setup() drives the activity through create, start and resume, so its views and listeners
        // exist before the callbacks below are invoked directly.
        TICClassActivity live = Robolectric.buildActivity(TICClassActivity.class, intent).setup().get();
        assertTrue(texts(live).contains("1.2 牛顿第二定律"));
        // The chat tab is taken by position as the first child of the tab layout. Changing the tab
        // order changes which view this checks.
        TextView chatTab = (TextView) ((ViewGroup) live.findViewById(R.id.tabLayout)).getChildAt(0);
        assertTrue(chatTab.isSelected());
        assertEquals(Color.WHITE, chatTab.getCurrentTextColor()); // on the dark panel
        live.findViewById(R.id.chatTv).performClick();
        ((EditText) live.findViewById(R.id.inputEt)).setText("老师好，听得很清楚");
        live.findViewById(R.id.chatSentTv).performClick();
        // The sent message shows up asynchronously, so the test polls for the text instead of
        // checking right after the click.
        waitForText(live, "老师好，听得很清楚");

        // another participant's camera going on and off, or the lecturer's microphone muted,
        // leaves the lecturer's video on
        View lecturer = ((TICVideoView) live.findViewById(R.id.teacherVideoView)).getVideo();
        // The lecturer id comes from the course object in the same intent, so the audio and
        // sub-stream callbacks below address the user whose video the teacher view holds.
        String lecturerId = ((CourseBean) intent.getSerializableExtra("course")).getMainLecturerName().getAdminId();
        live.onTICUserVideoAvailable("u2", true);
        live.onTICUserVideoAvailable("u2", false);
        assertTrue(lecturer.isShown());
        live.onTICUserAudioAvailable(lecturerId, false);
        assertTrue(lecturer.isShown());
        live.onTICUserSubStreamAvailable(lecturerId, true); // the lecturer's screen share beside the board
        // isShown is true only if the view and all of its ancestors are visible, so a hidden
        // parent panel would also fail this.
        assertTrue(live.findViewById(R.id.screenShareView).isShown());

        // There is no wait before reading the next intent. This means the replay row must start
        // its activity within the click itself, unlike the live row above.
        action(root, "1.1 牛顿第一定律").performClick();
        intent = shadowOf(detail).getNextStartedActivity();
        // The URL must match the seeded course data exactly, since the extra is compared as a
        // whole string.
        assertEquals("https://media.app.example/live/se311.mp4", intent.getStringExtra("videoUrl"));
        TICVideoActivity replay = Robolectric.buildActivity(TICVideoActivity.class, intent).setup().get();
        // The replay screen fills in its title asynchronously, so the test waits for the text.
        waitForText(replay, "1.1 牛顿第一定律");
    }
}
