/*
 * An EditText that puts a clear icon in its right compound drawable slot whenever it has text. A
 * TextWatcher refreshes the icon after every change. A touch released over the right padding area
 * empties the text and calls the optional OnCallBackScore callback. The other three compound
 * drawables are kept as they are.
 */
package com.dl.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框:有内容时右侧显示清除图标,点击清空并回调
 */
public class ClearEditText extends EditText {

    public interface OnCallBackScore {
        void onCallBack();
    }

    private final Drawable mClear;
    private OnCallBackScore mCallBack;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClear = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // The icon is 1.2 times the text size, so 40 px text gives a 48 px square.
        int size = (int) (getTextSize() * 1.2f);
        mClear.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // This first call is needed because text set from XML attributes arrives in super(),
        // before the watcher exists.
        updateClearIcon();
    }

    public void setOnCallBackScore(OnCallBackScore callBack) {
        mCallBack = callBack;
    }

    private void updateClearIcon() {
        Drawable[] d = getCompoundDrawables();
        // Index 2 is the right drawable; the other slots are passed back unchanged.
        setCompoundDrawables(d[0], d[1], length() > 0 ? mClear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Clearing triggers afterTextChanged, which removes the icon.
            setText("");
            if (mCallBack != null) {
                mCallBack.onCallBack();
            }
            // The release is consumed so the base class does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
