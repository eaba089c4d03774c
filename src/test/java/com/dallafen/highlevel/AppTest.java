package com.dallafen.highlevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.widget.EditText;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.server.BackendServer;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.dl.common.utils.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in runs in-process on a free port and NetClient is
 * pointed at it; answers arrive on the main looper, which {@link #waitFor} runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static so the static helpers (order, buyCourse, stored) reach the backend; each test
     * replaces it in startServer.
     */
    protected static BackendServer server;

    /** Each test has a backend of its own, fresh from the seed data. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port. baseUrl is read only after start, since it
        // carries the chosen port.
        server = new BackendServer().start(0);
        System.setProperty("highlevel.baseUrl", server.baseUrl());
    }

    /** Answers still on their way land in this test, not in the start of the next one. */
    @After
    public void stopServer() {
        // 300 ms of looper runs while the server is still up. Without it, a late answer would fail
        // against a stopped server or arrive in the next test.
        settle(300);
        server.stop();
    }

    /** Each test starts as a new process would: with no EventBus subscribers or sticky events. */
    @Before
    public void newEventBus() throws Exception {
        // Clears the private static singleton so the next EventBus.getDefault() builds a new bus.
        // If the library renames this field, every test fails here with NoSuchFieldException.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs the seed user 13800000000 in through the login screen, as a user does. */
    protected static void login() {
        login("13800000000", "123456");
    }

    protected static void login(String mobile, String password) {
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), mobile, password);
    }

    /** Logs in on that login screen and waits until it has closed. */
    protected static void login(LoginActivity activity, String mobile, String password) {
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // Login goes over the network, so the screen finishes only after the answer has been run
        // on the main looper.
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(activity::isFinishing);
        // The login screen has started MainActivity and asked for permissions; a test follows
        // its own screens from here.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
        // Dismissed so dialogWith and getLatestDialog later find only the test's own dialogs, not
        // the permission prompt.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    /** Places an order through the app's own NetApi, as the order screen does; returns its id. */
    protected static String order(String json) {
        // Blocks this thread until the first answer. A rejected order gives no data and fails
        // here.
        return NetClient.getInstance().getNetApi().createOrder(DataUtil.toRequestBodyOfText(json))
                .blockingFirst().getData().getOrderId();
    }

    /** Buys the whole course: its order as the app places it, then the test's own payment notice. */
    protected static void buyCourse(String courseId) {
        // The JSON is built by concatenation, so courseId must not contain quotes or backslashes.
        server.markPaid(order("{\"orderType\":\"COURSE\",\"courseId\":\"" + courseId + "\"}"));
    }

    /**
     * Opens the screen that the one below started last over it, as Android does: the one below is
     * paused, and stopped too unless the new screen's window is translucent.
     */
    protected static <T extends Activity> ActivityController<T> over(ActivityController<?> below, Class<T> type) {
        // Peek first, because getNextStartedActivity removes the Intent from the queue.
        waitFor(() -> shadowOf(below.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(below.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Android's order: the lower screen pauses, the new one is created, started and resumed,
        // and only then is the lower one stopped.
        below.pause();
        ActivityController<T> above = Robolectric.buildActivity(type, intent).setup();
        if (!translucent(above.get())) {
            below.stop();
        }
        return above;
    }

    /**
     * Once the screen over it has finished, the one below comes back as Android brings it: started
     * again if it was stopped, then resumed; the finished screen is then stopped and destroyed.
     */
    protected static void back(ActivityController<?> below, ActivityController<?> above) {
        // Order matters: the finished screen pauses, the lower one restarts only if over() stopped
        // it, it resumes, and then the finished one is stopped and destroyed.
        waitFor(above.get()::isFinishing);
        above.pause();
        // Same test as in over(), so restart happens only for a screen that was stopped.
        if (!translucent(above.get())) {
            below.restart();
        }
        below.resume();
        above.stop().destroy();
    }

    private static boolean translucent(Activity activity) {
        // Reads the activity theme's windowIsTranslucent, false when the theme leaves it unset.
        // The TypedArray must be recycled after use.
        TypedArray window = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = window.getBoolean(0, false);
        window.recycle();
        return translucent;
    }

    /** The last shown dialog that holds the view. */
    protected static Dialog dialogWith(int id) {
        // Runs posted work first, so a dialog just asked to show is counted.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps overwriting, so the latest matching dialog wins. Returns null when none is
            // showing.
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** Runs the main looper until the condition holds (at most about ten seconds). */
    protected static void waitFor(BooleanSupplier condition) {
        // 500 rounds of a 20 ms sleep, about 10 s plus looper time. The looper runs before each
        // check so posted work lands. The real-time sleep lets the server thread answer.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met");
    }

    /** Runs the main looper for about a second, for answers that change nothing on the screen. */
    protected static void settle() {
        settle(1000);
    }

    /**
     * Uses the wall clock, not the looper's clock. Anything over the 10 s waitFor limit fails:
     * settle(1000) takes about 50 rounds.
     */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The texts of every shown TextView under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Waits until some shown text of the activity contains the given text. */
    protected static void waitForText(Activity activity, String text) {
        waitFor(() -> texts(activity).stream().anyMatch(t -> t.contains(text)));
    }

    /** Like waitForText, with the clock moving, for content a screen reveals after a delay. */
    protected static void waitShown(Activity activity, String text) {
        waitFor(() -> {
            // Moves the looper's clock 50 ms each round, so posted delays run. Over 500 rounds
            // that is up to about 25 s of screen time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return texts(activity).stream().anyMatch(t -> t.contains(text));
        });
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree
        // contributes nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are skipped; the list is filled depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Binds the row shown for one position to another, as the list does with a recycled row; returns the row. */
    protected static View rebind(RecyclerView rows, int from, int to) {
        // Null, and so a NullPointerException below, when no row is laid out for that position.
        // The adapter is called directly, as RecyclerView does when reusing a row.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(from);
        rows.getAdapter().onBindViewHolder(row, to);
        return row.itemView;
    }
}
