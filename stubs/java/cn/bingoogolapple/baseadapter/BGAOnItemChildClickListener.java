// Stand-in for cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener (BGABaseAdapter).
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
