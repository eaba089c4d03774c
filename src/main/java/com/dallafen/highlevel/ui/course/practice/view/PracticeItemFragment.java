/*
 * Shows one practice question and grades the user's answer. The topic goes in one WebView, and the
 * correct answer plus its analysis go in a second WebView inside an answer panel. A question of
 * type "CHOOSE" uses a PracticeOptionAdapter list that reports picks through Option2Listener. Any
 * other type uses a text field that is graded when actionNext is tapped. isShow comes from the
 * arguments set by newInstance and can be replaced by an "event_practice_mode" event; when true,
 * the answer is revealed up front. A correct answer calls the host activity's
 * OptionListener.goToNextPage. The first choice answer while MyApp's answer count is 0 asks the
 * presenter to add score, and addScoreSuccess then sets that count to 1.
 */
package com.dallafen.highlevel.ui.course.practice.view;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.bean.MsgEvent;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.ToastUtil;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.listener.Option2Listener;
import com.dallafen.highlevel.listener.OptionListener;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.adapter.PracticeOptionAdapter;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.course.practice.contract.IPracticeItemContract;
import com.dallafen.highlevel.ui.course.practice.presenter.PracticeItemPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything init does relies on mData and isShow, which managerArguments reads from the bundle
 * built by newInstance.
 */
public class PracticeItemFragment extends BaseMvpFragment<IPracticeItemContract.View, IPracticeItemContract.Presenter> implements IPracticeItemContract.View {

    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.layout_answer)
    LinearLayout layoutAnswer;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.webView_title)
    WebView webViewTitle;
    @BindView(R.id.webView_result)
    WebView webViewResult;
    @BindView(R.id.layout_fill)
    LinearLayout layoutFill;
    @BindView(R.id.tv_is_correct)
    TextView tvIsCorrect;
    @BindView(R.id.action_next)
    TextView actionNext;

    private PracticeOptionAdapter optionAdapter;
    /**
     * Question being shown. It is read by every display and grading path, and stays null if the
     * fragment has no arguments.
     */
    private QuestionBean mData;
    private OptionListener optionListener;
    /**
     * When true, the answer panel is visible and the text field is disabled.
     */
    private boolean isShow;

    private String testString = "<span style= \"color:#000000;\">某地一天最高温达斯顿度气温为3C, 最低气温为2C,那么这天水电费水电费的温差是（    ）</span>";
    private String testString1 = "<span style= \"color:#666666;\">[分析]这天的温差就是最高气温减去最低气温的差，由此列式得出答案即可。<br/>[解答]解:这天最高温度与最低的温差为3-(-6)=9C <br/>故选: B</span>";
    private String answerLabel = "<span style= \"color:#000000;\">答案：</span>";
    private String analysisLabel = "</br><span style= \"color:#25bfb4;\">解析：</span></br>";
    /**
     * Replaced by the question's answer options for CHOOSE questions, then handed to the adapter
     * in initList.
     */
    List<String> optionData = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.course_practice_fragment;
    }

    @Override
    public void init() {
        // The cast throws ClassCastException if the hosting activity does not implement
        // OptionListener. It runs first because setInfo may already call goToNextPage.
        optionListener = (OptionListener) getActivity();
        // WebView settings are applied before setInfo loads content into the views.
        initWebView();
        setInfo();
        listener();
    }

    private void setInfo() {
        // Built as answer label + correct answer + analysis label + analysis HTML, and shown in
        // webViewResult.
        String resultStr = answerLabel + mData.getCorrectAnswer() + analysisLabel + mData.getAnalysis();

        // The prepended styles remove borders, margins and padding and cap images at 100% width,
        // so the HTML fits the view without side scrolling.
        webViewTitle.loadDataWithBaseURL(null, "<style>" + "*,body,html,div,p,img" + "{border:0;margin:0;padding:0;} </style>" + "<style>img{max-width:100%;height:auto;}</style>" + mData.getTopic(), "text/html", "UTF-8", null);
        webViewResult.loadDataWithBaseURL(null, "<style>" + "*,body,html,div,p,img" + "{border:0;margin:0;padding:0;} </style>" + "<style>img{max-width:100%;height:auto;}</style>" + resultStr, "text/html", "UTF-8", null);

        // isShow=true shows the answer panel and locks the text field; isShow=false hides the
        // panel and lets the user type.
        layoutAnswer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        etContent.setEnabled(!isShow);
        // Any type other than exactly "CHOOSE" takes the fill-in path.
        if (mData.getQuestionType().equals("CHOOSE")) {
            mRecycler.setVisibility(View.VISIBLE);
            etContent.setVisibility(View.GONE);
            layoutFill.setVisibility(View.GONE);
            actionNext.setVisibility(View.GONE);
            // Assigned before initList because initList passes optionData to the adapter.
            optionData = mData.getAnswerOption();
            initList();
        } else {
            // In fill-in mode the result row and the next button are opposites: with isShow true
            // the result row shows and the button hides, and with isShow false it is the reverse.
            layoutFill.setVisibility(isShow ? View.VISIBLE : View.GONE);
            actionNext.setVisibility(isShow ? View.GONE : View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
            etContent.setVisibility(View.VISIBLE);

            // Grades whatever text the field holds at setup. Empty text gives the pink unanswered
            // label. Otherwise both strings pass through DataUtil.filterChinese and are compared
            // with equals.
            if (!TextUtils.isEmpty(etContent.getText().toString())) {
                LogUtil.e(DataUtil.filterChinese(mData.getCorrectAnswer() + "---" + DataUtil.filterChinese(etContent.getText().toString())));

                // If the filtered correct answer and the filtered input are equal, the correct
                // label is shown in the main text color and the pager advances; any difference
                // shows the pink wrong label.
                if (DataUtil.filterChinese(mData.getCorrectAnswer()).equals(DataUtil.filterChinese(etContent.getText().toString()))) {
                    tvIsCorrect.setText("正确");
                    tvIsCorrect.setTextColor(color(R.color.text_main_color));
                    optionListener.goToNextPage();
                } else {
                    tvIsCorrect.setText("错误");
                    tvIsCorrect.setTextColor(color(R.color.pink_color));
                }
            } else {
                tvIsCorrect.setText("未作答");
                tvIsCorrect.setTextColor(color(R.color.pink_color));
            }
        }
    }

    private void initWebView() {
        // Both views get narrow-column layout, overview mode, no scrollbars and no zoom controls.
        // Only webViewResult also enables JavaScript.
        webViewTitle.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webViewTitle.getSettings().setLoadWithOverviewMode(true);
        webViewTitle.setHorizontalScrollBarEnabled(false);
        webViewTitle.setVerticalScrollBarEnabled(false);
        webViewTitle.getSettings().setDisplayZoomControls(false);
        webViewTitle.getSettings().setDefaultTextEncodingName("UTF-8");

        webViewResult.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webViewResult.getSettings().setLoadWithOverviewMode(true);
        webViewResult.setHorizontalScrollBarEnabled(false);
        webViewResult.setVerticalScrollBarEnabled(false);
        webViewResult.getSettings().setDisplayZoomControls(false);
        webViewResult.getSettings().setJavaScriptEnabled(true);
        webViewResult.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    private void listener() {
        // Tapping reveals the answer, locks the input, hides the button, then grades with the same
        // filterChinese comparison as setInfo, advancing on a match.
        actionNext.setOnClickListener(v -> {

            layoutAnswer.setVisibility(View.VISIBLE);
            etContent.setEnabled(false);
            layoutFill.setVisibility(View.VISIBLE);
            actionNext.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(etContent.getText().toString())) {
                LogUtil.e(DataUtil.filterChinese(mData.getCorrectAnswer() + "---" + DataUtil.filterChinese(etContent.getText().toString())));

                if (DataUtil.filterChinese(mData.getCorrectAnswer()).equals(DataUtil.filterChinese(etContent.getText().toString()))) {
                    tvIsCorrect.setText("正确");
                    tvIsCorrect.setTextColor(color(R.color.text_main_color));
                    optionListener.goToNextPage();
                } else {
                    tvIsCorrect.setText("错误");
                    tvIsCorrect.setTextColor(color(R.color.pink_color));
                }
            } else {
                tvIsCorrect.setText("未回答");
                tvIsCorrect.setTextColor(color(R.color.pink_color));
            }
        });
    }

    private void initList() {
        // The adapter receives the correct answer after DataUtil.changeLetter and calls
        // showAnalysis with whether the picked option was right.
        optionAdapter = new PracticeOptionAdapter(mRecycler, DataUtil.changeLetter(mData.getCorrectAnswer()), new Option2Listener() {
            @Override
            public void showAnalysis(boolean isCorrect) {

                // The answer count only changes in addScoreSuccess, so each pick made before that
                // reply arrives sends another addScore request with the user id, MyApp's score and
                // a type label.
                if(MyApp.getInstance().getAnswerCount()==0){
                    Map<String, String> map=new HashMap<>();
                    map.put("userId", UserInfoUtils.getUid(mActivity));
                    map.put("Integral",MyApp.getInstance().getAnswerScore());
                    map.put("Types","每日首次答题");
                    mPresenter.addScore(map);
                }


                // The analysis is revealed after any pick, but only a correct pick moves to the
                // next page.
                layoutAnswer.setVisibility(View.VISIBLE);
                if(isCorrect){
                    optionListener.goToNextPage();
                }
            }
        });
        mRecycler.setAdapter(optionAdapter);
        // Disabled so the list scrolls together with the surrounding NestedScrollView instead of
        // on its own.
        mRecycler.setNestedScrollingEnabled(false);

        // 10dp white spacing between options.
        mRecycler.addItemDecoration(
                BGADivider.newShapeDivider()
                        .setSizeDp(10)
                        .setColor(color(R.color.white), true));

        // Options are loaded first, then the adapter is told whether to reveal the answer right
        // away.
        optionAdapter.setData(optionData);
        optionAdapter.setShowAnswer(isShow);
    }

    /**
     * Packs the Serializable question under "data" and the reveal flag under "isShow", the keys
     * managerArguments reads back.
     */
    public static PracticeItemFragment newInstance(QuestionBean data, boolean isShow) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("isShow", isShow);
        PracticeItemFragment fragment = new PracticeItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        // With no arguments bundle, mData stays null and isShow keeps its default false.
        if (bundle != null) {
            mData = (QuestionBean) bundle.getSerializable("data");
            isShow = bundle.getBoolean("isShow", false);
        }
    }

    @Override
    public IPracticeItemContract.Presenter createPresenter() {
        return new PracticeItemPresenter();
    }

    @Override
    public IPracticeItemContract.View createView() {
        return this;
    }


    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);

        if (event.getRequest().equals("event_practice_mode")) {
            isShow = (Boolean) event.getData();
            layoutAnswer.setVisibility(isShow ? View.VISIBLE : View.GONE);
            etContent.setEnabled(!isShow);

            if (mData.getQuestionType().equals("CHOOSE")) {
                optionAdapter.setShowAnswer(isShow);
            } else {
                layoutFill.setVisibility(isShow ? View.VISIBLE : View.GONE);
                actionNext.setVisibility(!isShow ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(etContent.getText().toString())) {

                    LogUtil.e(DataUtil.filterChinese(mData.getCorrectAnswer() + "---" + DataUtil.filterChinese(etContent.getText().toString())));

                    if (DataUtil.filterChinese(mData.getCorrectAnswer()).equals(DataUtil.filterChinese(etContent.getText().toString()))) {
                        tvIsCorrect.setText("正确");
                        tvIsCorrect.setTextColor(color(R.color.text_main_color));
                    } else {
                        tvIsCorrect.setText("错误");
                        tvIsCorrect.setTextColor(color(R.color.pink_color));
                    }
                } else {
                    tvIsCorrect.setText("未回答");
                    tvIsCorrect.setTextColor(color(R.color.pink_color));
                }
            }
        }
    }

    @Override
    public void addScoreSuccess() {
        MyApp.getInstance().setAnswerCount(1);
        ToastUtil.normal("每日首日答题,增加"+MyApp.getInstance().getAnswerScore()+"积分");
    }
}
