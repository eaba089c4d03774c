/*
 * Shows downloadable items as rows with a check icon, and keeps each row's checked flag in a map
 * keyed by list index. setData resets every flag to unchecked, so it must run before isCheck,
 * setCheck or the bulk methods touch the map. Every change redraws the whole list, and fillData
 * reads the flags back while binding.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDownloadAdapter extends BGARecyclerViewAdapter<String> {

    public CourseDownloadAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_download_item);
    }

    /**
     * Checked flag per adapter position. setData fills it with false for indexes 0 to size-1.
     */
    private Map<Integer, Boolean> map;

    @Override
    public void setData(List<String> data) {
        super.setData(data);
        map = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            map.put(i, false);
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        TextView tv_state = helper.getTextView(R.id.tv_state);
        TextView tv_name = helper.getTextView(R.id.tv_name);
        ImageView iv_check = helper.getImageView(R.id.iv_check);
        tv_name.setText(model);
        // The row at position 1 is drawn apart from the rest: gray name, state label shown and
        // check icon hidden. Its flag is not read here.
        if (position == 1) {
            iv_check.setVisibility(View.INVISIBLE);
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_gray));
            tv_state.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.VISIBLE);
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_black));
            tv_state.setVisibility(View.GONE);
            iv_check.setImageResource(isCheck(position) ? R.mipmap.radio_check_oval : R.mipmap.radio_uncheck_oval);
        }
    }

    public void setCheck(int position, boolean isCheck) {
        map.put(position, isCheck);
        notifyDataSetChanged();
    }

    /**
     * Unboxes the stored flag. The map has entries only for indexes written by setData, setCheck
     * or the bulk methods.
     */
    public boolean isCheck(int position) {
        return map.get(position);
    }

    /**
     * Both bulk methods walk the current data size, so they cover every row that setData
     * registered, then redraw once.
     */
    public void setAllCheck() {
        for (int i = 0; i < mData.size(); i++) {
            map.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void clearAllCheck() {
        for (int i = 0; i < mData.size(); i++) {
            map.put(i, false);
        }
        notifyDataSetChanged();
    }
}
