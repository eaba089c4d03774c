/*
 * Wraps a click callback so taps that come less than 800 ms after the last accepted tap are
 * dropped. Each singleClick call installs a new listener with its own timestamp, replacing any
 * listener the view had.
 */
package com.dl.common.manager;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击:上次有效点击后 INTERVAL 内的点击被丢弃
 */
public class ClickManager {

    private static final long INTERVAL = 800;
    private static final ClickManager INSTANCE = new ClickManager();

    public interface Callback {
        void onCallback();
    }

    public static ClickManager getInstance() {
        return INSTANCE;
    }

    public void singleClick(View view, Callback callback) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts at -INTERVAL so the first tap always passes: at now = 100, 100 - (-800) =
            // 900, which is at least 800.
            private long lastClick = -INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (now - lastClick >= INTERVAL) {
                    lastClick = now;
                    callback.onCallback();
                }
            }
        });
    }
}
