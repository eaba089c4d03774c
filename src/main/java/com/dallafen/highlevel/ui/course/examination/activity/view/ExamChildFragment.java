/*
 * Shows one exam question inside the exam activity. Arguments made by newInstance give the
 * question and any earlier answer, and they are read before initView runs. The topic HTML is then
 * loaded into a WebView, and the question type picks either a list of choices or a free-text box.
 * Typed text is debounced for 300 ms before the host activity is told through
 * ExamOptionListener.onAnswer. The activity reads the current answer back with getUserAnswer.
 */
package com.dallafen.highlevel.ui.course.examination.activity.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.base.BaseFragment;
import com.dl.common.utils.DataUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.ExamOptionListener;
import com.dallafen.highlevel.ui.course.adapter.ExamOptionAdapter;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class ExamChildFragment extends BaseFragment {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.webView_title)
    WebView webViewTitle;

    /**
     * Starts empty and is replaced by the question's option list only for choice questions.
     */
    List<String> optionData = new ArrayList<>();
    private ExamOptionAdapter optionAdapter;
    private ExamOptionListener optionListener;
    private QuestionBean mData;
    /**
     * Holds the answer passed in the arguments until getUserAnswer overwrites it with the current
     * answer.
     */
    private String userAnswer;

    @Override
    public int getLayoutRes() {
        return R.layout.course_practice_fragment;
    }

    @Override
    public void initView() {
        // The host activity must implement ExamOptionListener, or this cast throws
        // ClassCastException.
        optionListener = (ExamOptionListener) getActivity();
        initWebView();
        setInfo();
        listener();
    }

    /**
     * The Handler is created with the fragment on the main thread, so delayRun reports the answer
     * on that thread.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            optionListener.onAnswer();
        }
    };

    private void listener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending callback before posting again means a burst of keystrokes
                // triggers one onAnswer. For example, typing "abc" quickly fires once, 300 ms
                // after the "c".
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                handler.postDelayed(delayRun, 300);
            }
        });
    }

    private void setInfo() {
        // A CSS prefix removes default borders, margins and padding and scales images to fit the
        // width. The topic HTML follows it, and it loads with no base URL.
        webViewTitle.loadDataWithBaseURL(null,
                "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style><style>img{max-width:100%;height:auto;}</style>"
                        + mData.getTopic(), "text/html", "UTF-8", null);

        // Only the exact type "CHOOSE" shows the option list, and every other type falls through
        // to the free-text box.
        if (mData.getQuestionType().equals("CHOOSE")) {
            mRecycler.setVisibility(View.VISIBLE);
            etContent.setVisibility(View.GONE);
            optionData = mData.getAnswerOption();
            initList();
        } else {
            mRecycler.setVisibility(View.GONE);
            etContent.setVisibility(View.VISIBLE);
            // An earlier text answer is restored, with the cursor placed after its last character.
            if (!TextUtils.isEmpty(userAnswer)) {
                etContent.setText(userAnswer);
                etContent.setSelection(userAnswer.length());
            }
        }
    }

    private void initWebView() {
        webViewTitle.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webViewTitle.getSettings().setLoadWithOverviewMode(true);
        webViewTitle.setHorizontalScrollBarEnabled(false);
        webViewTitle.setVerticalScrollBarEnabled(false);
        webViewTitle.getSettings().setDisplayZoomControls(false);
        webViewTitle.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    private void initList() {
        // The adapter gets the host listener, so option taps reach the activity directly without
        // the text debounce.
        optionAdapter = new ExamOptionAdapter(mRecycler, optionListener);
        mRecycler.setAdapter(optionAdapter);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(10).setColor(color(R.color.white), true));
        // The earlier answer goes through DataUtil.changeLetter to set the selected position
        // before the options are supplied.
        optionAdapter.setmPosition(DataUtil.changeLetter(userAnswer));
        optionAdapter.setData(optionData);
    }

    public String getUserAnswer() {
        if (mData.getQuestionType().equals("CHOOSE")) {
            // A position of -1 means no option is selected, so the answer becomes an empty string.
            if (optionAdapter.getmPosition()==-1){
                userAnswer="";
            }else {
                // Position p maps to the character 65 + p, so 0 gives "A" and 2 gives "C".
                userAnswer = "" + (char) (65 + optionAdapter.getmPosition());
            }
        } else {
            // For text questions the answer is the box's content, trimmed of surrounding
            // whitespace.
            userAnswer = etContent.getText().toString().trim();
        }
        return userAnswer;
    }

    public static ExamChildFragment newInstance(QuestionBean data, String userAnswer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putString("userAnswer", userAnswer);
        ExamChildFragment fragment = new ExamChildFragment();
        // Values stored as fragment arguments are restored when the framework recreates the
        // fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        // With no arguments, mData stays null and setInfo would fail on it, so newInstance is the
        // expected way to create this fragment.
        if (bundle != null) {
            mData = (QuestionBean) bundle.getSerializable("data");
            userAnswer = bundle.getString("userAnswer");
        }
    }
}
