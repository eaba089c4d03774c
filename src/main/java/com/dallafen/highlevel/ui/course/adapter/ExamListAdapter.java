/*
 * Binds each exam row. The exam status decides whether a score or an action button shows, and an
 * info line combines duration, total score and answered count.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.ExamListBean;

public class ExamListAdapter extends BGARecyclerViewAdapter<ExamListBean> {
    public ExamListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_exam_list_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ExamListBean model) {
        // A null or empty status means not started, so the button reads start. COMPLETE hides the
        // button and shows the score with its unit. PAUSE shows the button as continue.
        if (TextUtils.isEmpty(model.getExaminationStatus())) {
            helper.getView(R.id.tv_unit).setVisibility(View.GONE);
            helper.getView(R.id.tv_score).setVisibility(View.GONE);
            helper.getView(R.id.tv_action_exam).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_action_exam, "开始");
        } else if (model.getExaminationStatus().equals("COMPLETE")) {
            helper.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_score).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_action_exam).setVisibility(View.GONE);
            helper.setText(R.id.tv_score, model.getGetScore());
        } else if (model.getExaminationStatus().equals("PAUSE")) {
            helper.getView(R.id.tv_unit).setVisibility(View.GONE);
            helper.getView(R.id.tv_score).setVisibility(View.GONE);
            helper.getView(R.id.tv_action_exam).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_action_exam, "继续");
        }

        // The paper name is wrapped in Chinese title marks and followed by the test-paper suffix.
        helper.setText(R.id.tv_exam_name, "《" + model.getExaminationPaperName() + "》测试卷");
        // Exam time is parsed as an integer count of seconds and integer-divided by 60, so "5400"
        // shows 90 minutes and "90" shows 1. The answered count is shown over the size of the user
        // answer list.
        helper.setText(R.id.tv_info, "考试时间: " + Integer.parseInt(model.getExaminationTime()) / 60 + "分钟  |  总分:" + model.getTotalScore() + "分  |  已做: " + model.getAnswerCount() + "/" + model.getUserAnswer().size() + "题");
    }
}
