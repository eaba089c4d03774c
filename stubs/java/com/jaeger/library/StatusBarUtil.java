// Stand-in for jaeger's StatusBarUtil (com.jaeger.library.StatusBarUtil): the status-bar colour
// through the window (API 21+).
package com.jaeger.library;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    /** 状态栏设为不透明的 color */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Needs API 21; the library also supports KitKat.
        window.setStatusBarColor(color);
    }

    /** 隐藏假状态栏。这里的状态栏颜色都由窗口绘制，从不添加假状态栏视图，故无可隐藏 */
    public static void hideFakeStatusBarView(Activity activity) {
    }
}
