package com.dallafen.highlevel.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dallafen.highlevel.R;

/**
 * 笔记编辑弹窗: the content view (with et_content) is set in the constructor, so callers can look
 * the EditText up right after construction.
 */
public class NoteDialog extends Dialog {

    public NoteDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.live_note_dialog);
        setCanceledOnTouchOutside(true);
        // The cancel icon only dismisses; confirming is handled entirely by the listener given in
        // setSureListener.
        findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * The listener decides whether to dismiss, e.g. after checking the text.
     */
    public void setSureListener(View.OnClickListener listener) {
        findViewById(R.id.tv_sure).setOnClickListener(listener);
    }
}
