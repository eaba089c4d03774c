/*
 * Shows each fill-in question of an exam result: the user's answer with a verdict of correct,
 * wrong or unanswered, the question HTML in one WebView, and the correct answer plus analysis in
 * another. Both WebViews are configured once, with their tag tracking which position they show.
 * They reload only when recycled to a different question.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.DataUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;

public class ExamResultFillAdapter extends BGARecyclerViewAdapter<QuestionBean> {
    /**
     * Inline HTML labels placed before the correct answer and before the analysis. The analysis
     * label adds line breaks around itself so the analysis starts on its own line.
     */
    private String answerLabel = "<span style= \"color:#000000;\">答案：</span>";
    private String analysisLabel = "</br><span style= \"color:#25bfb4;\">解析：</span></br>";

    public ExamResultFillAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_exam_result_item_fill);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, QuestionBean model) {
        helper.setText(R.id.tv_user_answer, model.getUserAnswer());
        TextView tvIsCorrect = helper.getTextView(R.id.tv_is_correct);
        // A null or empty user answer is marked unanswered without any comparison. Otherwise both
        // answers pass through DataUtil.filterChinese and are compared with an exact equals, so
        // the verdict depends only on the filtered strings. Correct shows in the main color; wrong
        // and unanswered show in pink.
        if (!TextUtils.isEmpty(model.getUserAnswer())) {
            if (DataUtil.filterChinese(model.getCorrectAnswer()).equals(DataUtil.filterChinese(model.getUserAnswer()))) {
                tvIsCorrect.setText("正确");
                tvIsCorrect.setTextColor(ContextCompat.getColor(mContext, R.color.text_main_color));
            } else {
                tvIsCorrect.setText("错误");
                tvIsCorrect.setTextColor(ContextCompat.getColor(mContext, R.color.pink_color));
            }
        } else {
            tvIsCorrect.setText("未作答");
            tvIsCorrect.setTextColor(ContextCompat.getColor(mContext, R.color.pink_color));
        }
        WebView webView = helper.getView(R.id.webView_title);
        // A null tag marks a WebView not yet configured; the tag then holds the position whose
        // HTML the WebView shows, -1 before any.
        if (webView.getTag() == null) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
            webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.setTag(-1);
        }
        // The question HTML loads only when this position differs from the stored tag, so a
        // recycled view bound to another position shows its own question.
        if (position != (int) webView.getTag()) {
            webView.setTag(position);
            webView.loadDataWithBaseURL(null, "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style><style>img{max-width:100%;height:auto;}</style>" + model.getTopic(), "text/html", "UTF-8", null);
        }
        // The answer WebView follows the same null-tag setup and position tag as the question
        // view. Its tag is kept separately, so each view reloads on its own.
        WebView webViewResult = helper.getView(R.id.webView_result);
        if (webViewResult.getTag() == null) {
            webViewResult.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webViewResult.getSettings().setLoadWithOverviewMode(true);
            webViewResult.setHorizontalScrollBarEnabled(false);//水平不显示小方块
            webViewResult.setVerticalScrollBarEnabled(false); //垂直不显示小方块
            webViewResult.getSettings().setDisplayZoomControls(false);
            webViewResult.getSettings().setJavaScriptEnabled(true);
            webViewResult.getSettings().setDefaultTextEncodingName("UTF-8");
            webViewResult.setTag(-1);
            webViewResult.clearFocus();
        }
        // The result page joins the reset styles, answer label, correct answer, analysis label and
        // analysis into one HTML string, loaded only when the tag differs from this position.
        if (position != (int) webViewResult.getTag()) {
            webViewResult.setTag(position);
            webViewResult.loadDataWithBaseURL(null, "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style><style>img{max-width:100%;height:auto;}</style>" +
                    answerLabel + model.getCorrectAnswer() + analysisLabel + model.getAnalysis(), "text/html", "UTF-8", null);
        }
    }
}
