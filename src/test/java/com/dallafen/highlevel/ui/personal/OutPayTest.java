/*
 * Robolectric test that the spending history lists a paid order and leaves out an unpaid one,
 * matching rows by each order's stored sn.
 */
package com.dallafen.highlevel.ui.personal;

import com.dallafen.highlevel.ShopTest;
import com.dallafen.highlevel.ui.personal.outpay.view.OutPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OutPayTest extends ShopTest {

    /** J34: spending history lists paid orders with their amount, not unpaid ones. */
    @Test
    public void listsPaidOrdersOnly() {
        login("13900000000", "abcdef");
        String paid = order("{\"orderType\":\"COURSE\",\"courseId\":\"k4\"}");
        String unpaid = order("{\"orderType\":\"CHAPTER\",\"courseId\":\"k1\",\"chapterId\":\"ch12\"}");
        server.markPaid(paid);

        OutPayActivity activity = Robolectric.buildActivity(OutPayActivity.class).setup().get();
        // Rows are found by "ID: " followed by the sn read from the server's order row; the paid
        // one must appear along with the 支出明细 label and -99.
        waitShown(activity, "ID: " + stored(paid).get("sn").getAsString());
        assertTrue(shows(activity, "支出明细") && shows(activity, "-99"));
        assertFalse(shows(activity, "ID: " + stored(unpaid).get("sn").getAsString()));
    }
}
