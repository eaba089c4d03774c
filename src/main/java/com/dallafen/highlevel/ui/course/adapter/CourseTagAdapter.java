/*
 * Lays out up to four course tags side by side, each sized to an equal share of the screen width,
 * with a divider line before every tag except the first.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.DisplayUtil;
import com.dallafen.highlevel.R;

public class CourseTagAdapter extends BGARecyclerViewAdapter<String> {
    /**
     * Read once at construction. mContext must be an Activity for the cast to succeed.
     */
    private final int screenWidth;

    public CourseTagAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_tag_item_layout);
        screenWidth = DisplayUtil.getScreenWidth((Activity) mContext);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        RelativeLayout tag_layout = helper.getView(R.id.tag_layout);
        TextView tag_text = helper.getView(R.id.tag_text);
        tag_text.setText(model);
        // The cast needs the tag layout's parent to be a LinearLayout. With four tags on a
        // 1080-pixel screen each gets 270 pixels; with three tags, 360.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tag_layout.getLayoutParams();
        layoutParams.width = screenWidth / getItemCount();
        tag_layout.setLayoutParams(layoutParams);
        helper.getView(R.id.line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Tags past the fourth are never bound or shown.
        return mData.size() < 4 ? mData.size() : 4;
    }
}
