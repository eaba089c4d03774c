// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMConversation. There is no IM service here: a
// message sent while logged in is accepted (onSuccess) and reaches nobody.
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        msg.sender = manager.getLoginUser();
        msg.conversation = this;
        manager.answer(() -> callBack.onSuccess(msg), callBack::onError);
    }
}
