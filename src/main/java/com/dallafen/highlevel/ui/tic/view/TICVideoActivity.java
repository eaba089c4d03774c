/*
 * Plays one recorded lesson video full screen, with buttons for the lesson's courseware and its
 * announcement. The intent supplies the video URL, the title and a SectionBean under "section",
 * and both button handlers read that bean. init() sets the GSY player to use ExoPlayer with
 * caching and starts playback. The lifecycle methods then pause, resume and release whichever
 * player instance is current.
 */
package com.dallafen.highlevel.ui.tic.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.jaeger.library.StatusBarUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.bean.SectionBean;
import com.dallafen.highlevel.ui.course.download.view.CourseDownloadActivity;
import com.dallafen.highlevel.ui.tic.contract.ITICVideoContract;
import com.dallafen.highlevel.ui.tic.presenter.TICVideoPresenter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import me.jessyan.autosize.internal.CancelAdapt;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * Implementing CancelAdapt turns off AutoSize screen adaptation for this activity, so its layouts
 * are not rescaled.
 */
public class TICVideoActivity extends BaseMvpActivity<ITICVideoContract.View, ITICVideoContract.Presenter> implements ITICVideoContract.View, CancelAdapt {

    @BindView(R.id.videoPlayer)
    TICVideoPlayer videoPlayer;
    private SectionBean mSectionBean;

    @Override
    public int getContentViewId() {
        return R.layout.tic_video_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so the no-title and
        // fullscreen settings come before super.onCreate().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mSectionBean=(SectionBean)getIntent().getSerializableExtra("section");
        StatusBarUtil.hideFakeStatusBarView(mActivity);


        // EXO Player
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // These are static factory settings, so they stay in effect for every player created later
        // in the process, not only this one.
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are on and auto-rotation is off. Caching while playing stores the stream
        // as it downloads.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setVideoTitle(getIntent().getStringExtra("title"))
                .setUrl(getIntent().getStringExtra("videoUrl"))
                .build(videoPlayer);
        // The player's fullscreen toggle is hidden, and its back button leaves through the
        // swipe-back helper.
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.getBackButton().setOnClickListener(v -> mSwipeBackHelper.backward());

        videoPlayer.startPlayLogic();
    }

    @Override
    public ITICVideoContract.Presenter createPresenter() {
        return new TICVideoPresenter();
    }

    @Override
    public ITICVideoContract.View createView() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getCurrentPlayer() is used here and in onResume and onDestroy, so the call reaches the
        // player instance that is actually in use.
        videoPlayer.getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.getCurrentPlayer().onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoPlayer.getCurrentPlayer().release();
    }

    @OnClick(R.id.coursewareBtn)
    void onCoursewareClick() {
        Intent intent = new Intent(mActivity, CourseDownloadActivity.class);
        intent.putExtra("bean",mSectionBean);
        mSwipeBackHelper.forward(intent);
    }

    @OnClick(R.id.noticeBtn)
    void onNoticeClick() {
        // An empty or null announcement falls back to a fixed placeholder text.
        DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "公告", TextUtils.isEmpty(mSectionBean.getAnnouncement())?"暂无公告":mSectionBean.getAnnouncement());
        dialogNormal.setSure("我知道了");
        dialogNormal.setSureListener(v -> {
            dialogNormal.dismiss();
        });
        dialogNormal.show();
        // The window is resized after show() to 65% of each screen dimension. On a 1080 by 1920
        // screen that is 702 by 1248 pixels, with any fraction cut off by the int cast.
        WindowManager.LayoutParams lp = dialogNormal.getWindow().getAttributes();
        lp.width = (int)(DisplayUtil.getScreenWidth(mActivity)*0.65);
        lp.height = (int)(DisplayUtil.getScreenHeight(mActivity)*0.65);
        dialogNormal.getWindow().setAttributes(lp);
    }
}
