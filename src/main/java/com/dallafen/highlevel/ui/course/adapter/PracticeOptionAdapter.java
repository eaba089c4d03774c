/*
 * Drives one practice question's answer options. Each row shows a letter, the option's HTML in a
 * WebView, and a mark once the answer is shown. Tapping a row while answers are hidden calls
 * setmPosition, which stores the choice, tells Option2Listener whether it matches answerPosition,
 * turns on answer display and redraws every row. fillData then colours each row from mPosition,
 * answerPosition and isShowAnswer, so these three fields hold the whole selection state.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.LogUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.Option2Listener;

/**
 * 答题选项
 */
public class PracticeOptionAdapter extends BGARecyclerViewAdapter<String> {
    private Option2Listener listener;
    private int mPosition = -1;//选中的Item  -1默认状态
    /**
     * Zero-based index of the correct option, compared with row positions and with mPosition.
     */
    private int answerPosition;
    /**
     * Once this is true, taps on rows are ignored, so the first choice stands until
     * setShowAnswer(false) is called.
     */
    private boolean isShowAnswer;

    private String testString = "<span style=\"color:#000000;\">2<sup>2</sup>+2°C</span>";

    public PracticeOptionAdapter(RecyclerView recyclerView, int answer, Option2Listener listener) {
        super(recyclerView, R.layout.home_error_option_item);
        this.answerPosition = answer;
        this.listener = listener;
    }


    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        // Acts only on a change, so choosing the already chosen index again neither calls the
        // listener nor redraws. Example: with answer 2, tapping row 1 gives showAnalysis(false);
        // row 2 then draws a green tick and row 1 a red cross.
        if (this.mPosition != mPosition) {
            this.mPosition = mPosition;
            listener.showAnalysis(mPosition == answerPosition);
            isShowAnswer = true;
            notifyDataSetChanged();
        }
    }

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
        // Redraws all rows so the marks appear or vanish together; mPosition is kept as it was.
        notifyDataSetChanged();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        ImageView iv_result = helper.getImageView(R.id.iv_result);
        LinearLayout layout = helper.getView(R.id.layout);
        // The row letter comes from the position: 0 + 65 gives 'A', 1 gives 'B', and so on.
        helper.setText(R.id.tv_position, (char) (position + 65) + "");


        //用WebView显示选项内容，支持上标等HTML格式
        WebView webView = helper.getView(R.id.webView_option);
        // The setup runs only on first bind and sets the tag to -1; the tag then records the
        // position whose HTML the WebView holds. After that the tag is never null, so the height
        // code in onPageFinished does not run.
        if (webView.getTag() == null) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.setTag(-1);
            webView.clearFocus();
            // The WebView is disabled; selection is handled by the tv_click and layout listeners
            // set below.
            webView.setEnabled(false);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, final String url) {
                    // Measuring is posted to the UI thread's queue, so it runs after the load
                    // callback returns.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webView.getTag() == null) {
                                // measure(0, 0) passes unspecified specs, so the measured height
                                // is the content's own height, which is then used to size
                                // tv_click.
                                webView.measure(0, 0);
                                int measuredHeight = webView.getMeasuredHeight();
                                LogUtil.e(measuredHeight + "");
                                helper.getView(R.id.tv_click).setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight));
                            }
                        }
                    });
                }
            });
        }
        // HTML loads only when the row's position differs from the one the WebView holds, so a
        // recycled view shows its own option text.
        if (position != (int) webView.getTag()) {
            webView.setTag(position);
            webView.loadDataWithBaseURL(null, "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style><style>img{max-width:100%;height:auto;}</style>" + model, "text/html", "UTF-8", null);
        }

        // The listeners are set again on each bind, so the lambdas capture this row's position.
        // Both tv_click and the row layout select the option.
        helper.getView(R.id.tv_click).setOnClickListener(v -> {
            if (!isShowAnswer)
                setmPosition(position);
        });
        layout.setOnClickListener(v -> {
            if (!isShowAnswer)
                setmPosition(position);
        });
        if (isShowAnswer) {//显示解析
            // The correct row is checked first, so when the user chose correctly only the green
            // tick shows and no red cross appears.
            if (position == answerPosition) {//标记正确答案
                iv_result.setVisibility(View.VISIBLE);
                iv_result.setImageResource(R.mipmap.icon_gou_green);
                layout.setBackgroundResource(R.drawable.rec_main_color_stoke_r5);
            } else if (mPosition == position) {//标记选错的选项
                iv_result.setVisibility(View.VISIBLE);
                iv_result.setImageResource(R.mipmap.icon_x_red);
                layout.setBackgroundResource(R.drawable.rec_red_r5);
            } else {
                iv_result.setVisibility(View.GONE);
                layout.setBackgroundResource(R.drawable.rec_gray_r5);
            }
        } else {
            iv_result.setVisibility(View.GONE);
            // Before the answer is shown, only the chosen row is outlined in the main colour and
            // no icon is visible. With mPosition at -1, every row is grey.
            if (position == mPosition) {
                layout.setBackgroundResource(R.drawable.rec_main_color_stoke_r5);
            } else {
                layout.setBackgroundResource(R.drawable.rec_gray_r5);
            }
        }
    }
}
