/*
 * Reuses the DialogNormal layout for a text prompt: the content is passed as null and its view
 * hidden, and the layout's edit field is shown with the given input type and starting text. Cancel
 * still dismisses through DialogNormal.
 */
package com.dl.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dl.common.R;

/**
 * 标题 + 输入框 + 取消/确定
 */
public class DialogInput extends DialogNormal {

    private final EditText editText;

    public DialogInput(Context context, String title, String text, int inputType) {
        super(context, title, null);
        findViewById(R.id.common_dialog_content).setVisibility(View.GONE);
        editText = findViewById(R.id.common_dialog_edit);
        editText.setVisibility(View.VISIBLE);
        editText.setInputType(inputType);
        editText.setText(text);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getContent() {
        // Trimmed, so "  abc " gives "abc".
        return editText.getText().toString().trim();
    }
}
