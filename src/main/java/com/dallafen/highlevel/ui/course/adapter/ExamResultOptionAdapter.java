package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;

/**
 * 错题回顾选项
 */
public class ExamResultOptionAdapter extends BGARecyclerViewAdapter<String> {
    private String testString = "<span style=\"color:#000000;\">2<sup>2</sup>+2°C</span>";

    public ExamResultOptionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.home_error_option_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        ImageView iv_result = helper.getImageView(R.id.iv_result);
        LinearLayout layout = helper.getView(R.id.layout);
        // Letters come from the row index: position 0 gives char 65 'A', 1 gives 'B', 2 gives 'C'.
        // Past 25 the letters run out and other characters appear.
        helper.setText(R.id.tv_position, (char) (position + 65) + "");
        // Which row is right and which was chosen is fixed here: row 1 always shows as correct and
        // row 2 as the user's wrong choice. Every other row is drawn grey, with no mark.
        if (position == 1) {
            iv_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.mipmap.icon_gou_green);
            layout.setBackgroundResource(R.drawable.rec_main_color_stoke_r5);
        } else if (position == 2) {//用户选择答案
            iv_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.mipmap.icon_x_red);
            layout.setBackgroundResource(R.drawable.rec_red_r5);
        } else {
            iv_result.setVisibility(View.GONE);
            layout.setBackgroundResource(R.drawable.rec_gray_r5);
        }
    }
}
