// Stand-in for Tencent TRTC SDK's com.tencent.trtc.TRTCCloudDef (constants and parameter types).
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
    }

    public static class TRTCVideoEncParam {
        /** 0 横屏，1 竖屏 */
        public int videoResolutionMode;
    }
}
