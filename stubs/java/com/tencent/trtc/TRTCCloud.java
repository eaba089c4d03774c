// Stand-in for Tencent TRTC SDK's com.tencent.trtc.TRTCCloud. There is no TRTC service, camera or
// microphone here: entering a room succeeds at once and no remote user ever appears; the camera,
// microphone and remote-view calls only let the code run.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private boolean inRoom;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    /**
     * This stub only forgets the instance, so the next sharedInstance call builds a fresh one; no
     * SDK resources are released.
     */
    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = System.currentTimeMillis();
        handler.post(() -> {
            inRoom = true;
            if (listener != null) {
                // The delay is clamped to at least 1 because a listener treats a result above 0 as
                // success, and a posted callback can measure 0 ms.
                listener.onEnterRoom(Math.max(1, System.currentTimeMillis() - start));
            }
        });
    }

    public void exitRoom() {
        handler.post(() -> {
            if (inRoom && listener != null) {
                listener.onExitRoom(0);
            }
            inRoom = false;
        });
    }

    /**
     * Encoder settings, including videoResolutionMode, are ignored here.
     */
    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void startRemoteSubStreamView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteSubStreamView(String userId) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }
}
