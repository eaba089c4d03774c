// Common part of the FlycoTabLayout stand-ins (SlidingTabLayout, CommonTabLayout): a row of equal-width
// text tabs with an indicator line under the selected one. Reads the library's plain layout attributes
// tl_textSelectColor, tl_textUnselectColor, tl_indicator_color and tl_iconVisible when present.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabStrip extends LinearLayout {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final int mSelectColor, mUnselectColor;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    final boolean mIconVisible;
    int mCurrentTab;
    private OnTabSelectListener mListener;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // These defaults differ from the library's, where the selected and unselected text colours
        // and the indicator colour default to white or translucent white.
        mSelectColor = color(attrs, "tl_textSelectColor", 0xFF333333);
        mUnselectColor = color(attrs, "tl_textUnselectColor", 0xFF999999);
        mIndicatorPaint.setColor(color(attrs, "tl_indicator_color", mSelectColor));
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        mIconVisible = attrs.getAttributeBooleanValue(NS, "tl_iconVisible", true);
    }

    private int color(AttributeSet attrs, String name, int def) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return getContext().getColor(res);
        }
        String value = attrs.getAttributeValue(NS, name);
        return value != null ? Color.parseColor(value) : def;
    }

    void addTab(CharSequence title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> {
            if (position != mCurrentTab) {
                setCurrentTab(position);
                if (mListener != null) {
                    mListener.onTabSelect(position);
                }
            } else if (mListener != null) {
                mListener.onTabReselect(position);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * 只更新选中的样式，不回调监听器
     */
    void select(int position) {
        mCurrentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? mSelectColor : mUnselectColor);
        }
        invalidate();
    }

    public void setCurrentTab(int currentTab) {
        select(currentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurrentTab < getChildCount()) {
            TextView tab = (TextView) getChildAt(mCurrentTab);
            float width = tab.getPaint().measureText(tab.getText().toString());
            float left = tab.getLeft() + (tab.getWidth() - width) / 2;
            canvas.drawRect(left, getHeight() - mIndicatorHeight, left + width, getHeight(), mIndicatorPaint);
        }
    }
}
