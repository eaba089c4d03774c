/*
 * A DialogNormal with its cancel button and divider line hidden, leaving only the sure button,
 * whose listener must close the dialog itself.
 */
package com.dl.common.widget.dialog;

import android.content.Context;
import android.view.View;

import com.dl.common.R;

/**
 * 标题 + 内容 + 一个按钮
 */
public class DialogSingle extends DialogNormal {

    public DialogSingle(Context context, String title, String content) {
        super(context, title, content);
        findViewById(R.id.common_dialog_cancel).setVisibility(View.GONE);
        findViewById(R.id.common_dialog_line).setVisibility(View.GONE);
    }
}
