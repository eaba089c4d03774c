/*
 * Shows one wrong-answer question on its own page: the question body and the answer-plus-analysis
 * text are each rendered as HTML in a WebView, and the rest of the layout depends on the question
 * type. The question arrives through the arguments bundle built by newInstance, managerArguments
 * copies it into mQuestionBean, and init reads it to fill the views. Choice questions get an
 * option list through ErrorOptionAdapter, and other questions show the typed answer with a
 * correct, wrong or unanswered label.
 */
package com.dallafen.highlevel.ui.home.error.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.utils.DataUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.home.adapter.ErrorOptionAdapter;
import com.dallafen.highlevel.ui.home.error.contract.IErrorItemContract;
import com.dallafen.highlevel.ui.home.error.presenter.ErrorItemPresenter;

public class ErrorItemFragment extends BaseMvpFragment<IErrorItemContract.View, IErrorItemContract.Presenter> implements IErrorItemContract.View {

    @BindView(R.id.webView_title)
    WebView webViewTitle;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_is_correct)
    TextView tvIsCorrect;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.webView_result)
    WebView webViewResult;
    @BindView(R.id.layout_fill)
    LinearLayout layoutFill;

    /**
     * init reads this without a null check, so the fragment has to be created through newInstance
     * for it to be set.
     */
    private QuestionBean mQuestionBean;
    /**
     * HTML placed before the correct answer; analysisPrefix starts with a break so the analysis
     * label and its text sit on their own lines below the answer.
     */
    private String answerPrefix = "<span style= \"color:#000000;\">答案：</span>";
    private String analysisPrefix = "</br><span style= \"color:#25bfb4;\">解析：</span></br>";

    @Override
    public int getLayoutRes() {
        return R.layout.home_error_fragment;
    }

    /**
     * The key "bean" must match the one managerArguments reads, and putSerializable needs
     * QuestionBean to be Serializable.
     */
    public static ErrorItemFragment newInstance(QuestionBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ErrorItemFragment fragment = new ErrorItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        initWebView();
        // For a correct answer "B" and analysis "text" this gives answerPrefix + "B" +
        // analysisPrefix + "text": the answer label, B, a break, the analysis label, a break, then
        // the text.
        String resultStr = answerPrefix + mQuestionBean.getCorrectAnswer() + analysisPrefix + mQuestionBean.getAnalysis();
        // Both WebViews get the same CSS: margins, padding and borders are zeroed, and images
        // shrink to the view width while keeping their aspect ratio.
        webViewTitle.loadDataWithBaseURL(null, "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style>" + "<style>img{max-width:100%;height:auto;}</style>" + (mQuestionBean.getTopic()), "text/html", "UTF-8", null);
        webViewResult.loadDataWithBaseURL(null, "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style>" + "<style>img{max-width:100%;height:auto;}</style>" + (resultStr), "text/html", "UTF-8", null);


        // Only the exact type string "CHOOSE" takes the option-list branch; any other type is
        // shown as fill-in.
        if (mQuestionBean.getQuestionType().equals("CHOOSE")) {//选择
            mRecycler.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            layoutFill.setVisibility(View.GONE);
            initList();
        } else {//填空
            mRecycler.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            layoutFill.setVisibility(View.VISIBLE);
            // A null or empty user answer counts as unanswered.
            if (!TextUtils.isEmpty(mQuestionBean.getUserAnswer())) {//作答过
                // Both answers pass through DataUtil.filterChinese before the exact equals, so
                // only the characters that filter keeps decide between correct and wrong.
                if (DataUtil.filterChinese(mQuestionBean.getCorrectAnswer()).equals(DataUtil.filterChinese(mQuestionBean.getUserAnswer()))) {
                    tvIsCorrect.setText("正确");
                    tvIsCorrect.setTextColor(ContextCompat.getColor(mContext, R.color.text_main_color));
                } else {
                    tvIsCorrect.setText("错误");
                    tvIsCorrect.setTextColor(ContextCompat.getColor(mContext, R.color.pink_color));

                }
            } else {//未作答
                tvIsCorrect.setText("未作答");
                tvIsCorrect.setTextColor(ContextCompat.getColor(mContext, R.color.pink_color));
            }
            // Set in every fill-in case, so an unanswered question shows an empty answer line.
            tvContent.setText(mQuestionBean.getUserAnswer());
        }
    }

    private void initWebView() {
        // Narrow columns plus overview mode fit the content to the view width; the same settings
        // are applied to both WebViews.
        webViewTitle.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webViewTitle.getSettings().setLoadWithOverviewMode(true);
        webViewTitle.setHorizontalScrollBarEnabled(false);//水平不显示
        webViewTitle.setVerticalScrollBarEnabled(false); //垂直不显示
        webViewTitle.getSettings().setDisplayZoomControls(false);//不显示缩放按钮
        webViewTitle.getSettings().setDefaultTextEncodingName("UTF-8");

        webViewResult.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webViewResult.getSettings().setLoadWithOverviewMode(true);
        webViewResult.setHorizontalScrollBarEnabled(false);//水平不显示
        webViewResult.setVerticalScrollBarEnabled(false); //垂直不显示
        webViewResult.getSettings().setDisplayZoomControls(false);//不显示缩放按钮
        // Only the result view runs JavaScript; the title view keeps the WebView default.
        webViewResult.getSettings().setJavaScriptEnabled(true);
        webViewResult.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    private void initList() {
        // The adapter gets both answers after DataUtil.changeLetter so it can mark the correct
        // option and the user's pick; the options themselves come from setData below.
        ErrorOptionAdapter adapter = new ErrorOptionAdapter(mRecycler, DataUtil.changeLetter(mQuestionBean.getCorrectAnswer()), DataUtil.changeLetter(mQuestionBean.getUserAnswer()));
        mRecycler.setAdapter(adapter);
        // Turned off so the list does not dispatch nested scroll events to its parent.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(10).setColor(color(R.color.white), true));
        adapter.setData(mQuestionBean.getAnswerOption());
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        // Without arguments mQuestionBean stays null.
        if (bundle != null) {
            mQuestionBean = (QuestionBean) bundle.getSerializable("bean");
        }
    }

    @Override
    public IErrorItemContract.Presenter createPresenter() {
        return new ErrorItemPresenter();
    }

    @Override
    public IErrorItemContract.View createView() {
        return this;
    }

}
