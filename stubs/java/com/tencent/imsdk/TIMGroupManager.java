// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMGroupManager. There is no IM service here:
// joining or quitting a group succeeds whenever a user is logged in.
package com.tencent.imsdk;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        TIMManager.getInstance().answer(callBack::onSuccess, callBack::onError);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        TIMManager.getInstance().answer(callBack::onSuccess, callBack::onError);
    }
}
