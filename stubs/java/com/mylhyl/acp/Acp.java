// Stand-in for mylhyl's Acp (com.mylhyl.acp.Acp): answers a permission request from what the
// system says about each permission (granted ones are not asked again). The answer is posted to
// the main thread: onGranted when all are granted, else onDenied with the ones that are not. It
// shows no request dialog of its own; the callers send the user to the app's settings on denial.
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Acp {
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<String> denied = new ArrayList<>();
            for (String permission : options.permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                listener.onGranted();
            } else {
                listener.onDenied(denied);
            }
        });
    }
}
