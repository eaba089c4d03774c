// Stand-in for the Support Library's android.support.v4.view.ViewPager: the platform's own copy
// (com.android.internal.widget.ViewPager, whose OnPageChangeListener and PageTransformer it
// inherits), plus any number of page-change listeners.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends com.android.internal.widget.ViewPager {
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 平台的 ViewPager 只有一个监听位;这里装一个转发给全部监听者的
     */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (mListeners.isEmpty()) {
            setOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                        l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                        l.onPageSelected(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                        l.onPageScrollStateChanged(state);
                    }
                }
            });
        }
        mListeners.add(listener);
    }
}
