// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMManager. There is no IM service here: login
// succeeds for any user id and signature, and no message ever arrives from another user.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    /** 未登录时的错误码（与腾讯 IM 一致） */
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Listeners added here are only stored and never called in this stub, whereas the real
     * TIMManager calls onNewMessages on them as messages come in.
     */
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * This stub does no setup, ignores the context and app id, and always returns true.
     */
    public boolean init(Context context, int sdkAppId) {
        return true;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        loginUser = identifier;
        handler.post(callBack::onSuccess);
    }

    public void logout(TIMCallBack callBack) {
        loginUser = null;
        handler.post(callBack::onSuccess);
    }

    /** 已登录的用户 id，未登录为 "" */
    public String getLoginUser() {
        return loginUser == null ? "" : loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    interface Failure {
        void onError(int code, String desc);
    }

    /** 已登录则在主线程回调成功，否则回调未登录错误 */
    void answer(Runnable success, Failure failure) {
        boolean loggedIn = loginUser != null;
        handler.post(() -> {
            if (loggedIn) {
                success.run();
            } else {
                failure.onError(ERR_NOT_LOGGED_IN, "not logged in");
            }
        });
    }
}
