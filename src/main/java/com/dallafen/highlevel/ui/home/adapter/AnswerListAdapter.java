/*
 * Binds each row of a list of strings to the home_answer_list_item layout, rendering HTML into the
 * row's answer text view with RichText.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;
import com.zzhoujay.richtext.RichText;

public class AnswerListAdapter extends BGARecyclerViewAdapter<String> {

    /**
     * Inline HTML span carrying a colour style; fillData renders this same text for every row and
     * does not read the row's string.
     */
    private String testString ="<span style= \"color:#25bfb4;\">初中数学是一个整体，" +
            " 初二的难点最多，初三的考点最多。</span>";
    /**
     * 构造方法，需要内容显示的RecyclerView
     */
    public AnswerListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.home_answer_list_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        RichText.from(testString).singleLoad(false).into(helper.getTextView(R.id.tv_answer_content));
    }
}
