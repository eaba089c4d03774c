// Stand-in for com.flyco.tablayout.SlidingTabLayout (FlycoTabLayout), only the members the app uses:
// one tab per page title of the ViewPager; tapping a tab switches the page, page changes move the selection.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends TabStrip {
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        removeAllViews();
        // A missing adapter throws NullPointerException here; the library throws
        // IllegalStateException instead.
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            addTab(vp.getAdapter().getPageTitle(i), i);
        }
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        select(vp.getCurrentItem());
    }

    /**
     * 切换 ViewPager 的页面，选中样式随页面变化更新
     */
    @Override
    public void setCurrentTab(int currentTab) {
        mViewPager.setCurrentItem(currentTab);
    }
}
