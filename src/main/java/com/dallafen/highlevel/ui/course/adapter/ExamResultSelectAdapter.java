/*
 * Binds each question of an answer review list. The question text and the answer-plus-analysis
 * text go into two WebViews, and the answer options go into a nested RecyclerView. Each bind
 * builds a fresh ErrorOptionAdapter from the question's correct and user answers, both passed
 * through DataUtil.changeLetter first. Both WebViews follow one pattern: they are set up once
 * while their tag is null, then reload HTML only when the bound position differs from the position
 * stored in the tag.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.DataUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.home.adapter.ErrorOptionAdapter;

/**
 * 选择题解析列表
 */
public class ExamResultSelectAdapter extends BGARecyclerViewAdapter<QuestionBean> {
    public ExamResultSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_exam_result_item_select);
    }

    /**
     * HTML fragments placed around the correct answer and the analysis. The analysis label puts
     * line breaks before and after itself, so the analysis starts on its own line below the
     * answer.
     */
    private String answerLabel = "<span style= \"color:#000000;\">答案：</span>";
    private String analysisLabel = "</br><span style= \"color:#25bfb4;\">解析：</span></br>";

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, QuestionBean model) {
        RecyclerView option_recycler = helper.getView(R.id.option_recycler);

        // A new option adapter is created on every bind, so a recycled row never keeps the
        // previous question's correct and chosen answers.
        ErrorOptionAdapter optionAdapter = new ErrorOptionAdapter(option_recycler, DataUtil.changeLetter(model.getCorrectAnswer()), DataUtil.changeLetter(model.getUserAnswer()));
        option_recycler.setAdapter(optionAdapter);
        // Recycled rows keep their item decorations, so the divider is added only when none
        // exists. Adding it on every bind would stack one more 10dp divider each time.
        if (option_recycler.getItemDecorationCount() == 0) {
            option_recycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(10).setColor(Color.WHITE, true));
        }
        optionAdapter.setData(model.getAnswerOption());


        // A null tag means this WebView has not been set up yet. The setup runs once, and the tag
        // then holds the position whose HTML the WebView shows, -1 before any.
        WebView webView = helper.getView(R.id.webView_title);
        if (webView.getTag() == null) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.setTag(-1);
        }
        // Content loads only when the row's position differs from the one the WebView shows, so a
        // recycled view bound to another position shows its own question.
        if (position != (int) webView.getTag()) {
            webView.setTag(position);
            // The style prefix clears borders, margins and padding on all elements, and caps
            // images at the view width with their height scaled to match.
            webView.loadDataWithBaseURL(null, "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style><style>img{max-width:100%;height:auto;}</style>" + model.getTopic(), "text/html", "UTF-8", null);
        }


        WebView webView_result = helper.getView(R.id.webView_result);
        if (webView_result.getTag() == null) {
            webView_result.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView_result.getSettings().setLoadWithOverviewMode(true);
            webView_result.setHorizontalScrollBarEnabled(false);
            webView_result.setVerticalScrollBarEnabled(false);
            webView_result.getSettings().setDisplayZoomControls(false);
            webView_result.getSettings().setJavaScriptEnabled(true);
            webView_result.getSettings().setDefaultTextEncodingName("UTF-8");
            webView_result.setTag(-1);
            webView_result.clearFocus();
        }
        if (position != (int) webView_result.getTag()) {
            webView_result.setTag(position);
            // The result HTML reads as the black answer label, then the raw correct answer, the
            // teal analysis label and the analysis, all after the same style prefix as the
            // question.
            webView_result.loadDataWithBaseURL(null, "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style><style>img{max-width:100%;height:auto;}</style>" + answerLabel + model.getCorrectAnswer() + analysisLabel + model.getAnalysis(), "text/html", "UTF-8", null);
        }
    }
}
