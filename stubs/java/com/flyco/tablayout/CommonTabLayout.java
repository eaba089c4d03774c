// Stand-in for com.flyco.tablayout.CommonTabLayout (FlycoTabLayout), only the members the app uses:
// tabs with the entity's title and its selected/unselected icon above it.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {
    private ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list is taken without complaint and gives no tabs, unlike the library, which throws
     * IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabEntitys = tabEntitys;
        removeAllViews();
        for (int i = 0; i < tabEntitys.size(); i++) {
            addTab(tabEntitys.get(i).getTabTitle(), i);
        }
        select(mCurrentTab);
    }

    @Override
    void select(int position) {
        super.select(position);
        if (mIconVisible) {
            for (int i = 0; i < getChildCount(); i++) {
                CustomTabEntity entity = mTabEntitys.get(i);
                ((TextView) getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0,
                        i == position ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
            }
        }
    }
}
