// Stand-in for Tencent TRTC SDK's com.tencent.trtc.TRTCCloudListener: the room events, empty by default.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** result > 0：进房耗时（毫秒）；< 0：错误码 */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }
}
