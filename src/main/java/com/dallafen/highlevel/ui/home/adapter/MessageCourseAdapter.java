/*
 * Shows a list of strings with two row layouts: the first two positions use the tip layout, and
 * later positions use the ask layout, into which a fixed HTML span is rendered.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;
import com.zzhoujay.richtext.RichText;

public class MessageCourseAdapter extends BGARecyclerViewAdapter<String> {

    private String testString ="<span style= \"color:#25bfb4;\">初中数学是一个整体，" +
            " 初二的难点最多，初三的考点最多。</span>";

    public MessageCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is returned as the view type, so each kind is recycled only among its own
        // rows; position 1 gets the tip row and position 2 the ask row.
        return position > 1 ? R.layout.message_course_item_ask : R.layout.message_course_item_tip;
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        // Same test as getItemViewType, so only ask rows receive text; the model string is not
        // read.
        if(position > 1){
            RichText.from(testString).singleLoad(false).into(helper.getTextView(R.id.tv_answer_content));
        }
    }
}
