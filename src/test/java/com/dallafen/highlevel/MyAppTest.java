package com.dallafen.highlevel;

import com.dallafen.highlevel.tic.core.TICManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

public class MyAppTest extends AppTest {

    /** Issue 4: Robolectric's application is MyApp and its onCreate ran to its end, where the
     * live-class manager is set up in the main process. */
    @Test
    public void myAppStartsToTheEnd() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(TICManager.getInstance(), app.getTICManager());
        assertNotNull(app.getTICManager().getBoardController());
        assertSame(app.getApplicationContext(), MyApp.getmContext());
    }
}
