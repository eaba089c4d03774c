/*
 * Shows one exam question's options as rows, each with a letter and an HTML body rendered in a
 * WebView, and keeps a single chosen index. Tapping either the row layout or the overlay click
 * view calls setmPosition. On a real change, that method stores the index, tells the
 * ExamOptionListener and redraws, so the chosen row gets the highlight background. Each WebView is
 * configured once and reloads only when its row is bound to a different option.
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
import com.dallafen.highlevel.listener.ExamOptionListener;

public class ExamOptionAdapter extends BGARecyclerViewAdapter<String> {

    /**
     * Index of the chosen option; -1 means nothing is chosen yet.
     */
    private int mPosition = -1;
    private ExamOptionListener optionListener;

    public ExamOptionAdapter(RecyclerView recyclerView, ExamOptionListener optionListener) {
        super(recyclerView, R.layout.home_error_option_item);
        this.optionListener = optionListener;
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Choosing the option already chosen does nothing, so the listener fires only on changes. The
     * listener is told before the list redraws.
     */
    public void setmPosition(int mPosition) {
        if (this.mPosition != mPosition) {
            this.mPosition = mPosition;
            optionListener.onAnswer();
            notifyDataSetChanged();
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        ImageView iv_result = helper.getImageView(R.id.iv_result);
        LinearLayout layout = helper.getView(R.id.layout);
        // Letters follow ASCII from 65: position 0 shows A, 1 shows B, 2 shows C.
        helper.setText(R.id.tv_position, "" + ((char) (65 + position)));
        WebView webView = helper.getView(R.id.webView_option);
        // A null tag marks a WebView not yet configured; the tag then records the position whose
        // HTML the WebView holds, -1 before any.
        if (webView.getTag() == null) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
            webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.setTag(-1);
            webView.clearFocus();
            // The WebView is disabled and unfocused; selection runs through the click listeners
            // set on the click view and layout below.
            webView.setEnabled(false);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    view.post(() -> {
                        if (webView.getTag() == null) {
                            //获取视图高度
                            webView.measure(0, 0);
                            int measuredHeight = webView.getMeasuredHeight();
                            LogUtil.e(measuredHeight + "");
                            helper.getView(R.id.tv_click).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, measuredHeight));
                        }
                    });
                }
            });
        }
        // HTML loads only when the row's position differs from the one the WebView holds, so a
        // recycled row shows its own option and a redraw of the same row does not reload.
        if (position != (int) webView.getTag()) {
            webView.setTag(position);
            // The option HTML is prefixed with styles that zero borders, margins and padding and
            // cap images at the view width, keeping each option compact.
            webView.loadDataWithBaseURL(null, "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style><style>img{max-width:100%;height:auto;}</style>" + model, "text/html", "UTF-8", null);
        }
        // Both listeners capture this bind's position. A rebind after recycling replaces them with
        // the new position.
        helper.getView(R.id.tv_click).setOnClickListener(v -> setmPosition(position));
        layout.setOnClickListener(v -> setmPosition(position));
        // The result icon is always hidden here, so only the background marks the chosen option.
        iv_result.setVisibility(View.GONE);
        if (position == mPosition) {
            layout.setBackgroundResource(R.drawable.rec_main_color_stoke_r5);
        } else {
            layout.setBackgroundResource(R.drawable.rec_gray_r5);
        }
    }
}
