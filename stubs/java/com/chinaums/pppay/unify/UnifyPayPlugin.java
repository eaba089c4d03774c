// Stand-in for ChinaUMS's com.chinaums.pppay.unify.UnifyPayPlugin. There is no ChinaUMS service or
// wallet app here: a pay request goes nowhere, so nothing is paid and the order stays unpaid.
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
    }
}
