/*
 * Builds the title-and-content dialog from R.layout.common_dialog_normal. The cancel button is
 * wired to dismiss, and the sure button has no listener until setSureListener is called.
 * DialogInput and DialogSingle reuse this layout and toggle its views.
 */
package com.dl.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dl.common.R;

/**
 * 标题 + 内容 + 取消/确定;取消关闭弹窗,确定的监听自己负责关闭
 */
public class DialogNormal extends BaseDialog {

    /**
     * Kept so the listener and label can be changed after construction.
     */
    private final TextView tvSure;

    public DialogNormal(Context context, String title, String content) {
        super(context);
        setContentView(R.layout.common_dialog_normal);
        ((TextView) findViewById(R.id.common_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.common_dialog_content)).setText(content);
        tvSure = findViewById(R.id.common_dialog_sure);
        findViewById(R.id.common_dialog_cancel).setOnClickListener(v -> dismiss());
    }

    public void setSureListener(View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }

    public void setSure(String text) {
        tvSure.setText(text);
    }
}
