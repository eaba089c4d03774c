/*
 * Shows a title and three stacked buttons from R.layout.common_dialog_vertical. The constructor
 * only sets the texts, and no button has a click listener until one of the setters is called. The
 * caller must therefore wire each button, including dismissal, as DialogUtil's photo chooser does.
 */
package com.dl.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dl.common.R;

/**
 * 标题 + 竖排三个按钮,点空白处取消
 */
public class DialogVertical extends BaseDialog {

    public DialogVertical(Context context, String title, String btn1, String btn2, String btn3) {
        super(context);
        setContentView(R.layout.common_dialog_vertical);
        ((TextView) findViewById(R.id.common_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.common_dialog_btn1)).setText(btn1);
        ((TextView) findViewById(R.id.common_dialog_btn2)).setText(btn2);
        ((TextView) findViewById(R.id.common_dialog_btn3)).setText(btn3);
    }

    public void setOnBtn1Listener(View.OnClickListener listener) {
        // Looks the button up by id on each call, so calling again replaces the listener.
        findViewById(R.id.common_dialog_btn1).setOnClickListener(listener);
    }

    public void setOnBtn2Listener(View.OnClickListener listener) {
        findViewById(R.id.common_dialog_btn2).setOnClickListener(listener);
    }

    public void setOnBtn3Listener(View.OnClickListener listener) {
        findViewById(R.id.common_dialog_btn3).setOnClickListener(listener);
    }
}
