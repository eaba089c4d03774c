package com.dallafen.highlevel.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;

/**
 * Shows the answer options of a question and marks the correct one and the chosen wrong one.
 */
public class ErrorOptionAdapter extends BGARecyclerViewAdapter<String> {


    /**
     * Default -1 matches no row, so no option is marked wrong unless a position is given.
     */
    private int mPosition = -1; //错误答案位置
    private int answerPosition; //正确答案位置

    public ErrorOptionAdapter(RecyclerView recyclerView,int answerPosition,int position) {
        super(recyclerView, R.layout.home_error_option_item);
        this.answerPosition = answerPosition;
        this.mPosition = position;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        ImageView iv_result = helper.getImageView(R.id.iv_result);

        LinearLayout layout = helper.getView(R.id.layout);
        // Letters options from their index: 0 gives 'A' (65), 1 gives 'B'.
        helper.setText(R.id.tv_position,((char)(position + 65))+"");

        WebView webView = helper.getView(R.id.webView_option);
        // The WebView is configured only once, the first time its holder is bound, and the tag
        // marks that it has been set up; -1 stands for no row loaded yet.
        if (webView.getTag() == null) {
            //如果webview还没有设置tag，则进行配置
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setHorizontalScrollBarEnabled(false);//水平不显示
            webView.setVerticalScrollBarEnabled(false); //垂直不显示
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");

            webView.setTag(-1);

            //通过tag，来防止webview里面，会复用混乱...
            webView.clearFocus();
        }
        // HTML is loaded only when the stored tag differs from this position: a holder recycled
        // for another row takes that row's position and content, a rebind of its row reloads none.
        if (position != (int) webView.getTag()) {
            webView.setTag(position);
            webView.loadDataWithBaseURL(
                    null,
                    "<style>" +
                            "*,body,html,div,p,img{border:0;margin:0;padding:0;} " +
                            "</style>" +
                            "<style>img{max-width:100%;height:auto;}</style>"+model,
                    "text/html",
                    "UTF-8",
                    null
            );
        }

        // The correct answer is checked first, so if it equals mPosition the row shows green, not
        // red.
        if(position==answerPosition){
            iv_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.mipmap.icon_gou_green);
            layout.setBackgroundResource(R.drawable.rec_main_color_stoke_r5);
        }else if(  mPosition ==position){
            iv_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.mipmap.icon_x_red);
            layout.setBackgroundResource(R.drawable.rec_red_r5);
        }else{
            iv_result.setVisibility(View.GONE);
            layout.setBackgroundResource(R.drawable.rec_gray_r5);
        }

    }
}
