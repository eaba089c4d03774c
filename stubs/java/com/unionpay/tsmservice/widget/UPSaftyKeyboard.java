// Stand-in for UnionPay TSM's safety keyboard com.unionpay.tsmservice.widget.UPSaftyKeyboard: only
// the members that the kept UPSaftyKeyboard$1.java (its message callback) uses. No anonymous class
// here, so the name UPSaftyKeyboard$1 stays free for that file.
package com.unionpay.tsmservice.widget;

public class UPSaftyKeyboard {
    OnShowListener showListener;
    OnHideListener hideListener;
    OnEditorListener editorChangeListener;
    int editorIndex;

    /** 隐藏后的收尾（键盘已不在屏幕上，无事可做） */
    static void access$10800(UPSaftyKeyboard keyboard) {
    }

    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorListener {
        void onEditorChanged(int index);
    }
}
