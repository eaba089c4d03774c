/*
 * Lists score levels in a dialog, one row per level. Each row shows the level's score range and
 * its title name.
 */
package com.dallafen.highlevel.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.personal.bean.LevelBean;

public class ScoreItemAdapter extends BGARecyclerViewAdapter<LevelBean> {

    public ScoreItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.personal_score_dialog_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LevelBean model) {
        // The low and high scores are joined by a hyphen and the unit character is added. For
        // example, 0 and 100 give "0-100分".
        helper.setText(R.id.tv_score, model.getLowScore()+"-"+model.getHighScore()+"分");
        helper.setText(R.id.tv_name,model.getAppellationName());
    }
}
