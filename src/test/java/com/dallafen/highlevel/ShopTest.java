package com.dallafen.highlevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the order and payment tests. Purchases are made by the seed users 13700000000 and
 * 13900000000, so the seed user of the other tests owns nothing and gets no order messages.
 */
public abstract class ShopTest extends AppTest {

    /** The stored order with that id. */
    protected static JsonObject stored(String orderId) {
        // Every stored order must have an orderId. An AssertionError is thrown when none matches.
        return server.table("orders").stream().filter(o -> o.get("orderId").getAsString().equals(orderId))
                .findFirst().orElseThrow(AssertionError::new);
    }

    /** Clicks a view of the activity and runs the main looper (ButterKnife re-enables clicks there). */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether some shown text of the activity contains the text. */
    protected static boolean shows(Activity activity, String text) {
        return texts(activity).stream().anyMatch(t -> t.contains(text));
    }

    /** Waits until the activity starts a screen of that type, and builds it. */
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // Peek before get, since get removes the Intent. Unlike over(), the starting screen is
        // neither paused nor stopped.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
