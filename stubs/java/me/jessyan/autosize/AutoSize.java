// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSize (screen-density scaling). The
// stand-in scales nothing: every screen keeps the system's density.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    public static void initCompatMultiProcess(Context context) {
    }
}
