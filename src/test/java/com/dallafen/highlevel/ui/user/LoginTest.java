package com.dallafen.highlevel.ui.user;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.MyApp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginTest extends AppTest {

    /** J2: mobile and password log in; the token the backend handed out is kept. */
    @Test
    public void logsInWithPassword() {
        assertFalse(MyApp.getInstance().isLogin());
        login();
        assertEquals(32, MyApp.getInstance().getToken().length());
    }
}
