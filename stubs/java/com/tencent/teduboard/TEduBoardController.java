// Stand-in for Tencent's whiteboard SDK com.tencent.teduboard.TEduBoardController. There is no
// whiteboard service here: init succeeds at once (onTEBInit) and the board view is a blank white
// page that keeps whether drawing is enabled; nothing is drawn or synchronised.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TEduBoardController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TEduBoardCallback> callbacks = new ArrayList<>();
    private final View boardView;
    private boolean drawEnable = true;

    public TEduBoardController(Context context) {
        boardView = new View(context);
        boardView.setBackgroundColor(Color.WHITE);
    }

    public void addCallback(TEduBoardCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(TEduBoardCallback callback) {
        callbacks.remove(callback);
    }

    public void init(TEduBoardAuthParam authParam, int roomId, TEduBoardInitParam initParam) {
        handler.post(() -> {
            // The stub ignores the auth parameters, the room id and the init parameters (brush
            // colour and smoothing are never applied), and reports onTEBInit to every callback
            // registered at that point.
            for (TEduBoardCallback callback : new ArrayList<>(callbacks)) {
                callback.onTEBInit();
            }
        });
    }

    /**
     * This stub only drops the callbacks; the board view and draw flag stay as they were, unlike
     * the real controller, which tears the board down.
     */
    public void uninit() {
        callbacks.clear();
    }

    public View getBoardRenderView() {
        return boardView;
    }

    public boolean isDrawEnable() {
        return drawEnable;
    }

    public void setDrawEnable(boolean enable) {
        drawEnable = enable;
    }

    public interface TEduBoardCallback {
        void onTEBInit();
    }

    public static class TEduBoardAuthParam {
        public int sdkAppId;
        public String userId;
        public String userSig;

        public TEduBoardAuthParam(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor brushColor;
        public float smoothLevel;
    }

    public static class TEduBoardColor {
        public int red;
        public int green;
        public int blue;
        public int alpha;

        public TEduBoardColor(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }
    }
}
