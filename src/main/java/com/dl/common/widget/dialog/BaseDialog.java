/*
 * Base for the common dialogs: the one-argument constructor applies R.style.common_dialog, and the
 * given context is kept in mContext for subclasses.
 */
package com.dl.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dl.common.R;

public class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(Context context) {
        this(context, R.style.common_dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }
}
