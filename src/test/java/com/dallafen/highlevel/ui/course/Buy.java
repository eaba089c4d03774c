package com.dallafen.highlevel.ui.course;

import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.server.BackendServer;
import com.dl.common.utils.DataUtil;

/** Test helpers for the learning jobs: buy a whole course (order/add as the app sends it, then the test's own payment notice); find a shown dialog. */
public final class Buy {

    /** The last shown dialog that holds the view, with its layout done. */
    public static android.app.Dialog dialogWith(int id) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog found = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) found = d;
        return found;
    }

    public static void course(BackendServer server, String courseId) {
        String body = "{\"orderType\":\"COURSE\",\"courseId\":\"" + courseId + "\"}";
        server.markPaid(NetClient.getInstance().getNetApi().createOrder(DataUtil.toRequestBodyOfText(body))
                .blockingFirst().getData().getOrderId());
    }
}
