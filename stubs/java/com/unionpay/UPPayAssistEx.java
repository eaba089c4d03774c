// Stand-in for UnionPay's payment control com.unionpay.UPPayAssistEx. There is no UnionPay control
// here: nothing is paid. As the real control answers when the user backs out, the calling
// activity gets onActivityResult with "pay_result" = "cancel" (posted, request code 10).
// onActivityResult is protected, so it is reached by reflection.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity)) {
            return PLUGIN_NOT_FOUND;
        }
        Activity activity = (Activity) context;
        // orderInfo and mode are ignored here; UnionPay's control pays the order they describe.
        Intent data = new Intent().putExtra("pay_result", "cancel");
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                method.setAccessible(true);
                method.invoke(activity, 10, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return PLUGIN_VALID;
    }
}
