/*
 * Lists point records, one fixed layout per record. Each row shows the source description,
 * creation date, detail id and a signed point amount.
 */
package com.dallafen.highlevel.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.personal.bean.ScoreBean;

public class ScoreListAdapter extends BGARecyclerViewAdapter<ScoreBean.DetaillistBean.ContentBean> {

    public ScoreListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.personal_score_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ScoreBean.DetaillistBean.ContentBean model) {
        helper.setText(R.id.tv_title, model.getSourceDescription());
        helper.setText(R.id.tv_date, model.getCreatedDate());
        helper.setText(R.id.tv_number, "ID：" + model.getIntegralDetailId());
        // Only the type INCOME gets a plus sign; any other type gets a minus. For example, 5
        // points shows as "+5" or "-5". The type must be non-null because equals is called on it.
        helper.setText(R.id.tv_score, (model.getType().equals("INCOME") ? "+" : "-") + model.getIntegral());
    }

}
