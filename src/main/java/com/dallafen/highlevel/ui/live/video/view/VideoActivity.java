/*
 * Plays one section of a course video and shows the course around it: a schedule of chapters and
 * sections, the section's notice, knowledge points, the user's note and questions, and a course
 * list requested for the course's main lecturer. init reads the course and an optional starting
 * section from the Intent, builds the tabs and adapters, wires the click handlers, picks the
 * section to play and asks the presenter for data. Presenter results come back through the set…
 * and …Success callbacks further down. The playback limits share state: previewTime caps a trial
 * view, mustSecondData holds must-answer breakpoints, and mCurrentPosition with mTouchPosition let
 * onProgress and onResume push playback back before either limit. Choosing another section reuses
 * the same player through initSectionInfo instead of building a new one.
 */
package com.dallafen.highlevel.ui.live.video.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.bean.MsgEvent;
import com.dl.common.bean.ShareElementBean;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.ReboundScrollView;
import com.dl.common.widget.dialog.DialogNormal;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.listener.KnowledgeDialogListener;
import com.dallafen.highlevel.listener.Schedule2Listener;
import com.dallafen.highlevel.listener.ShareListener;
import com.dallafen.highlevel.listener.VideoIconClickListener;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.adapter.AskListAdapter;
import com.dallafen.highlevel.ui.course.adapter.CourseKnowledgeAdapter;
import com.dallafen.highlevel.ui.course.adapter.CourseSchedule2Adapter;
import com.dallafen.highlevel.ui.course.adapter.CourseTagAdapter;
import com.dallafen.highlevel.ui.course.adapter.RecommendCourseAdapter;
import com.dallafen.highlevel.ui.course.ask.list.view.AskListActivity;
import com.dallafen.highlevel.ui.course.ask.send.view.SendAskActivity;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;
import com.dallafen.highlevel.ui.course.bean.SectionBean;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.course.download.view.CourseDownloadActivity;
import com.dallafen.highlevel.ui.course.examination.list.view.ExaminationListActivity;
import com.dallafen.highlevel.ui.course.note.detail.view.NoteDetailActivity;
import com.dallafen.highlevel.ui.course.note.list.view.NoteListActivity;
import com.dallafen.highlevel.ui.course.note.save.view.SaveNoteActivity;
import com.dallafen.highlevel.ui.course.practice.view.PracticeActivity;
import com.dallafen.highlevel.ui.live.video.bean.TabBean;
import com.dallafen.highlevel.ui.live.video.contract.IVideoContract;
import com.dallafen.highlevel.ui.live.video.presenter.VideoPresenter;
import com.dallafen.highlevel.ui.personal.bean.MyCommentBean;
import com.dallafen.highlevel.ui.personal.comment.view.SendCommentActivity;
import com.dallafen.highlevel.ui.user.bean.UserBean;
import com.dallafen.highlevel.widget.KnowledgeDialog;
import com.dallafen.highlevel.widget.NoteDialog;
import com.dallafen.highlevel.widget.ShareDialog;
import com.dallafen.highlevel.widget.VideoPlayer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * Serves as the MVP view for VideoPresenter and also as the player's icon, playback-event and
 * progress listener, so presenter results and player callbacks all arrive on this one object and
 * share its fields.
 */
public class VideoActivity extends BaseMvpActivity<IVideoContract.View, IVideoContract.Presenter> implements IVideoContract.View, VideoIconClickListener, VideoAllCallBack, GSYVideoProgressListener, CancelAdapt {

    @BindView(R.id.videoPlayer)
    VideoPlayer detailPlayer;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_effect_time)
    TextView tvEffectTime;
    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tag_recycler)
    RecyclerView tagRecycler;
    @BindView(R.id.schedule_recycler)
    RecyclerView scheduleRecycler;
    @BindView(R.id.knowledge_recycler)
    RecyclerView knowledgeRecycler;
    @BindView(R.id.recommend_recycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.tv_all_schedule)
    TextView tvAllSchedule;
    @BindView(R.id.tv_all_knowledge)
    TextView tvAllKnowledge;
    @BindView(R.id.scrollView)
    ReboundScrollView scrollView;
    @BindView(R.id.activity_detail_player)
    RelativeLayout activityDetailPlayer;
    @BindView(R.id.empty_layout)
    TextView emptyLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user)
    RoundedImageView ivUser;
    @BindView(R.id.tv_note_content)
    TextView tvNoteContent;
    @BindView(R.id.tv_note_info)
    TextView tvNoteInfo;
    @BindView(R.id.empty_note)
    LinearLayout emptyNote;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.action_note)
    TextView actionNote;
    @BindView(R.id.action_detail)
    TextView actionDetail;
    @BindView(R.id.action_edit)
    TextView actionEdit;
    @BindView(R.id.action_del)
    TextView actionDel;
    @BindView(R.id.layout_knowledge)
    LinearLayout layoutKnowledge;
    @BindView(R.id.layout_note)
    LinearLayout layoutNote;
    @BindView(R.id.layout_schedule)
    LinearLayout layoutSchedule;
    @BindView(R.id.action_ask)
    TextView actionAsk;
    @BindView(R.id.ask_recycler)
    RecyclerView askRecycler;
    @BindView(R.id.empty_ask)
    LinearLayout emptyAsk;
    @BindView(R.id.tv_all_note)
    TextView tvAllNote;
    @BindView(R.id.tv_all_ask)
    TextView tvAllAsk;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.layout_ask_content)
    LinearLayout layoutAskContent;
    @BindView(R.id.tv_ask_tab_all)
    TextView tvAskTabAll;
    @BindView(R.id.tv_ask_tab_resolved)
    TextView tvAskTabResolved;
    @BindView(R.id.tv_ask_tab_unresolved)
    TextView tvAskTabUnresolved;
    @BindView(R.id.layout_ask)
    LinearLayout layoutAsk;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.layout_download)
    LinearLayout layoutDownload;
    private OrientationUtils orientationUtils;
    /**
     * isPlay becomes true once the player reports a prepared video. isPause is set by onPause and
     * by the limit checks in onProgress. Together they decide whether onConfigurationChanged
     * forwards rotation to the player.
     */
    private boolean isPlay;
    private boolean isPause;
    private List<String> list_title;
    private CourseTagAdapter tagAdapter;
    private List<String> tagData;
    private List<ScheduleCourseBean> mScheduleBean;
    private CourseSchedule2Adapter scheduleAdapter ;
    private List<SectionBean.KnowledgeBean> knowledgeData;
    private CourseKnowledgeAdapter knowledgeAdapter;
    private List<CourseBean> courseData;
    private RecommendCourseAdapter courseAdapter;
    private List<AsklistBean> askData;
    private AskListAdapter askAdapter;
    private CourseBean mCourseBean;
    private SectionBean mSectionBean;
    private NoteBean mNoteBean;
    /**
     * Indexes into mScheduleBean: parentPosition picks the chapter and childPosition the section
     * inside it. Both are -1 when the Intent names no section, which makes setInfo search for one.
     */
    private int parentPosition;
    private int childPosition;
    /**
     * Validity period in days, copied from the course only when it is non-zero. setInfo multiplies
     * it by 86400000 to compare against the time since a section was paid for.
     */
    private int effectDays;
    /**
     * One-minute countdown that awards the daily first-watch score. It is only created when the
     * app-wide video count is 0, and onDestroy cancels it.
     */
    private CountDownTimer timer;
    private List<SectionBean.MustQuestionBean> mustData;
    /**
     * Must-answer breakpoint positions in milliseconds, one per entry of mustData and in the same
     * order. It is rebuilt by initSectionInfo for each section.
     */
    private List<Long> mustSecondData;
    /**
     * Selected question filter: 0 all, 1 resolved, 2 unresolved. onClick compares against it so
     * that tapping the filter already selected does not reload the list.
     */
    private int askType;
    /**
     * State sent with the question list request: "" for all, "1" for resolved, "0" for unresolved,
     * kept in step with askType.
     */
    private String askState = "";
    /**
     * Trial length in seconds, or -1 when the section is watched in full. Comparisons multiply it
     * by 1000 because player positions are in milliseconds; a value of 300 caps playback at 300000
     * ms.
     */
    private long previewTime;
    /**
     * Last playback position in milliseconds that passed the limit checks in onProgress. onResume
     * re-checks it before resuming.
     */
    private int mCurrentPosition;
    /**
     * Position saved just before a seekbar or screen drag, so a drag that lands past a limit can
     * be sent back there. A value of 0 means no drag is pending, and in that case the player is
     * paused instead.
     */
    private int mTouchPosition;

    @Override
    public int getContentViewId() {
        return R.layout.live_video_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StatusBarUtil.setColorNoTranslucent(mActivity, Color.BLACK);
        initIntent();
        initTab();
        initRecycler();
        listener();
        setInfo();
        loadData();
    }

    private void loadData() {
        // Two independent requests: the user's not-yet-commented courses, which drive the comment
        // button in setUnComment, and the course list shown in the recommend list, keyed by the
        // main lecturer.
        mPresenter.getUnComment(UserInfoUtils.getUid(mActivity));
        mPresenter.getCourseList(mCourseBean.getMainLecturer());
    }

    private void initIntent() {
        // The course extra is required, because later code dereferences mCourseBean without a
        // check. The position and preview extras default to -1, which means no section was chosen
        // and no trial limit applies.
        mCourseBean = (CourseBean) getIntent().getSerializableExtra("course");
        parentPosition = getIntent().getIntExtra("parentPosition", -1);
        childPosition = getIntent().getIntExtra("childPosition", -1);
        previewTime = getIntent().getLongExtra("previewTime", -1);
    }

    private void setInfo() {
        tvTitle.setText(getString(R.string.space_text) + mCourseBean.getCourseName());
        tvSubject.setText(mCourseBean.getSeriesName());
        // An effective date of 0 hides the validity label and leaves effectDays at 0.
        if (mCourseBean.getEffectiveDate() != 0) {
            effectDays = mCourseBean.getEffectiveDate();
            tvEffectTime.setText("有效期" + mCourseBean.getEffectiveDate() + "天");
        } else {
            tvEffectTime.setVisibility(View.GONE);
        }
        // Only RECORDED courses get the category, type and lesson-count line; for any other type
        // the label keeps its layout text.
        if (mCourseBean.getCourseType().equals("RECORDED")) {
            tvTimeInfo.setText(mCourseBean.getOneCategoryName() + mCourseBean.getThreeCategoryName()
                    + " | 点播课程 | 共" + mCourseBean.getTotalCourse() + "课时");
        }
        tagData = mCourseBean.getServiceContentName();
        tagAdapter.setData(tagData);

        mScheduleBean = mCourseBean.getScheduleBean();
        scheduleAdapter.setData(mScheduleBean);
        // The view-all toggle appears only with more than two chapters; for example, three
        // chapters show it and two do not.
        tvAllSchedule.setVisibility(mScheduleBean.size() > 2 ? View.VISIBLE : View.GONE);
        // Finds the first bought section whose validity period has not run out, selects it, and
        // starts the player. If every chapter is scanned without a match, a warning is shown after
        // the last one and the screen closes. An empty schedule has no section to select, so the
        // screen closes at once.
        if (parentPosition == -1) {
            int parentSize = mScheduleBean.size();
            boolean canPlay = false;
            if (parentSize == 0) {
                ToastUtil.warn("该课程暂无章节");
                mSwipeBackHelper.backward();
            }
            for (int i = 0; i < parentSize; i++) {
                int childSize = mScheduleBean.get(i).getListSection().size();
                for (int j = 0; j < childSize; j++) {
                    SectionBean bean = mScheduleBean.get(i).getListSection().get(j);
                    LogUtil.e(bean.getPayTime() + "---" + TimeUtil.getInterval(bean.getPayTime()) + "--" + effectDays + "--" + effectDays * 86400000L);
                    // The section counts as still valid while the time since payment is below
                    // effectDays days in milliseconds. For example, effectDays 30 gives 30 ×
                    // 86400000 = 2592000000 ms, so a section bought 31 days ago fails this check.
                    if (TimeUtil.getInterval(bean.getPayTime()) < effectDays * 86400000L) {
                        // Validity is checked before ownership, so a section that was never bought
                        // is skipped even when the interval check passes.
                        if (bean.isBuy()) {
                            // parentPosition is still -1 here on the first match, so only that
                            // match sets the section. The break then ends the inner loop, and
                            // canPlay ends the outer one.
                            if (parentPosition == -1) {
                                parentPosition = i;
                                childPosition = j;
                                scheduleAdapter.setmPosition(parentPosition, childPosition);
                                mSectionBean = mScheduleBean.get(i).getListSection().get(j);
                                initSectionInfo(true);
                            }
                            canPlay = true;
                            break;
                        }
                    }
                }
                if (canPlay) {
                    return;
                } else {
                    // The warning and backward only fire after the last chapter has been scanned
                    // without a playable section. Earlier chapters simply move on to the next one.
                    if (i == parentSize - 1) {
                        LogUtil.e("ddd");
                        ToastUtil.warn("该课程下已购买的章节都已过期");
                        mSwipeBackHelper.backward();
                    }

                }
            }
        } else {
            // A position passed in by the caller is used as is, without the validity or purchase
            // checks applied by the search branch.
            mSectionBean = mScheduleBean.get(parentPosition).getListSection().get(childPosition);
            scheduleAdapter.setmPosition(parentPosition, childPosition);
            initSectionInfo(true);
        }
    }

    /**
     * Loads everything that depends on mSectionBean: the notice, knowledge list, breakpoint table
     * and note. It must run after mSectionBean is set. isFirst builds the player once; later calls
     * only point the existing player at the new section's URL.
     */
    private void initSectionInfo(boolean isFirst) {
        tvNotice.setText(TextUtils.isEmpty(mSectionBean.getAnnouncement()) ? "暂无公告" : mSectionBean.getAnnouncement());
        knowledgeData = mSectionBean.getKnowledge();
        knowledgeAdapter.setData(knowledgeData);
        // With knowledge items the toggle is enabled and shown only for more than three items.
        // With none it stays visible but disabled, as an empty-state label.
        if (knowledgeData.size() > 0) {
            tvAllKnowledge.setText(knowledgeAdapter.isOpen() ? "收起" : "查看全部");
            tvAllKnowledge.setEnabled(true);
            tvAllKnowledge.setVisibility(knowledgeData.size() > 3 ? View.VISIBLE : View.GONE);
        } else {
            tvAllKnowledge.setText("暂无知识点");
            tvAllKnowledge.setEnabled(false);
            tvAllKnowledge.setVisibility(View.VISIBLE);
        }
        // Each breakpoint's answer time is turned into milliseconds. An entry with an empty time
        // gets 999999 × 1000 = 999999000 ms, so it only blocks playback once the position passes
        // that value.
        mustData = mSectionBean.getMustQuestion();
        mustSecondData = new ArrayList<>();
        for (int i = 0; i < mustData.size(); i++) {
            if (!TextUtils.isEmpty(mustData.get(i).getAnswerTime())) {
                mustSecondData.add(TimeUtil.timeToMs(mustData.get(i).getAnswerTime()));
            } else {
                mustSecondData.add(999999 * 1000L);
            }
        }
        // The note is fetched for every section change, so setSectionNote always reflects the
        // section now playing.
        mPresenter.getSectionNote(mSectionBean.getSectionId());
        if (isFirst) {
            initGsy();
        } else {
            // Reuses the player built by initGsy. The second argument of setUp enables caching,
            // matching setCacheWithPlay in initGsy.
            detailPlayer.setUp("https://media.example/" + mSectionBean.getSectionVideoSliceUrl(), true, mSectionBean.getSectionName());
            detailPlayer.startPlayLogic();
        }


    }

    /**
     * The Exo player and cache factories are set before the option builder configures
     * detailPlayer. Rotation handling starts disabled and is enabled in onPrepared, so the screen
     * cannot rotate before a video is ready.
     */
    private void initGsy() {
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        ImageView imageView = new ImageView(this);
        GlideManager.loadImage4_3(mActivity, mCourseBean.getCourseCover(), imageView);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setEnlargeImageRes(R.mipmap.video_full_screen)
                .setShrinkImageRes(R.mipmap.video_scale_in)
                .setVideoTitle(mSectionBean.getSectionName())
                .setUrl("https://media.example/" + mSectionBean.getSectionVideoSliceUrl())
                .setVideoAllCallBack(this)
                .setLockClickListener((view, lock) -> {
                    // Locking the player disables automatic orientation and unlocking restores it.
                    // The null check covers a call that arrives before orientationUtils exists.
                    if (orientationUtils != null) {
                        orientationUtils.setEnable(!lock);
                    }
                }).build(detailPlayer);
        // This activity receives the player's icon clicks (share, notice, note, more, ask) and its
        // progress ticks, which drive the limit checks in onProgress.
        detailPlayer.setIconClickListener(this);
        detailPlayer.setGSYVideoProgressListener(this);
        // The fullscreen button rotates to landscape and then opens the player's fullscreen
        // window. onQuitFullscreen and onBackPressed rotate back to portrait.
        detailPlayer.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            orientationUtils.resolveByClick();
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            detailPlayer.startWindowFullscreen(mActivity, true, true);
        });
        detailPlayer.getBackButton().setOnClickListener(v -> {
            mSwipeBackHelper.backward();
        });
        detailPlayer.startPlayLogic();
    }

    /**
     * Builds four tabs whose index is the position used by changeLayout and onEvent: 0 schedule, 1
     * notes, 2 questions, 3 knowledge points. Every tab uses the same icon for both states.
     */
    private void initTab() {
        list_title = new ArrayList<>();
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        list_title.add("课程表");
        list_title.add("课堂笔记");
        list_title.add("我的提问");
        list_title.add("知识点");
        for (int i = 0; i < list_title.size(); i++) {
            entities.add(new TabBean(list_title.get(i), R.mipmap.logo_app, R.mipmap.logo_app));
        }
        tabLayout.setTabData(entities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeLayout(position);
                // The note and question tabs reload their data each time they are selected. The
                // schedule and knowledge tabs show data already loaded by setInfo and
                // initSectionInfo.
                if (position == 1) {
                    mPresenter.getSectionNote(mSectionBean.getSectionId());
                } else if (position == 2) {
                    loadAsk();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    /**
     * Exactly one of the four content layouts is visible, the one whose index matches the selected
     * tab.
     */
    private void changeLayout(int position) {
        layoutSchedule.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        layoutNote.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        layoutAsk.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        layoutKnowledge.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
    }

    private void initRecycler() {
        tagAdapter = new CourseTagAdapter(tagRecycler);
        tagRecycler.setAdapter(tagAdapter);

        // Section taps in the schedule decide whether the section may play, based on the
        // previewTime the adapter reports for it: -1 means full access, positive means a trial,
        // and anything else is refused.
        scheduleAdapter = new CourseSchedule2Adapter(scheduleRecycler, new Schedule2Listener() {
            @Override
            public void onClickToVideo(int parentPosition, int childPosition, long previewTime) {
                SectionBean sectionBean = mScheduleBean.get(parentPosition).getListSection().get(childPosition);
                // Full access still requires the purchase to be within the course's validity
                // period, using the same millisecond comparison as setInfo.
                if (previewTime == -1) {
                    if (TimeUtil.getInterval(sectionBean.getPayTime()) < mCourseBean.getEffectiveDate() * 86400000L) {
                        // Clears the saved positions from the previous section so its limits do
                        // not carry over. The new positions and previewTime are then stored before
                        // initSectionInfo switches the player.
                        mCurrentPosition = 0;
                        mTouchPosition = 0;
                        VideoActivity.this.parentPosition = parentPosition;
                        VideoActivity.this.childPosition = childPosition;
                        VideoActivity.this.previewTime = previewTime;
                        scheduleAdapter.setmPosition(VideoActivity.this.parentPosition, VideoActivity.this.childPosition);
                        mSectionBean =  mScheduleBean.get(VideoActivity.this.parentPosition).getListSection().get(VideoActivity.this.childPosition);
                        initSectionInfo(false);
                    }else {
                        ToastUtil.normal("该节购买的有效期已过");
                    }
                } else if (previewTime > 0) {
                    mCurrentPosition = 0;
                    mTouchPosition = 0;
                    VideoActivity.this.parentPosition = parentPosition;
                    VideoActivity.this.childPosition = childPosition;
                    VideoActivity.this.previewTime = previewTime;
                    scheduleAdapter.setmPosition(VideoActivity.this.parentPosition, VideoActivity.this.childPosition);
                    mSectionBean = mScheduleBean.get(VideoActivity.this.parentPosition).getListSection().get(VideoActivity.this.childPosition);
                    initSectionInfo(false);
                } else {
                    ToastUtil.warn("该节课不能试看,请购买后观看!");
                }
            }

            @Override
            public void onClickToPractice(String sectionId) {
                Intent intent = new Intent(mActivity, PracticeActivity.class);
                intent.putExtra("sectionId", sectionId);
                mSwipeBackHelper.forward(intent);
            }

            @Override
            public void onClickToExam(String sectionId) {
                Intent intent = new Intent(mActivity, ExaminationListActivity.class);
                intent.putExtra("sectionId", sectionId);
                mSwipeBackHelper.forward(intent);

            }
        });
        scheduleRecycler.setNestedScrollingEnabled(false);
        scheduleRecycler.setAdapter(scheduleAdapter);

        askAdapter = new AskListAdapter(askRecycler);
        askAdapter.setType(1);
        askRecycler.setNestedScrollingEnabled(false);
        askRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        askRecycler.setAdapter(askAdapter);
        knowledgeData = new ArrayList<>();
        knowledgeAdapter = new CourseKnowledgeAdapter(knowledgeRecycler);
        knowledgeRecycler.setNestedScrollingEnabled(false);
        knowledgeRecycler.addItemDecoration(BGADivider.newShapeDivider().
                setSizeDp(1).setColor(color(R.color.dividerCommon), true).setBothMarginDp(15));
        knowledgeRecycler.setAdapter(knowledgeAdapter);
        // Seeking from a knowledge point obeys the same limits as playback. With a trial active,
        // the target must be earlier than previewTime × 1000 ms; for a full section it must be
        // earlier than every breakpoint.
        knowledgeAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            long ts = TimeUtil.timeToMs(knowledgeData.get(position).getTime());
            LogUtil.e("点击了吗" + ts);
            if (previewTime != -1) {
                if (ts >= previewTime * 1000) {
                    ToastUtil.warn("超出试看时间不能跳转");
                } else {
                    detailPlayer.seekTo(ts);
                }
            } else {
                // The seek happens only at the last index, after no breakpoint has blocked it.
                // With breakpoints [60000, 120000], a target of 90000 is refused at index 0, while
                // 30000 passes both entries and seeks at index 1.
                if (mustSecondData.size() != 0) {
                    for (int i = 0; i < mustSecondData.size(); i++) {
                        if (ts >= mustSecondData.get(i)) {
                            ToastUtil.warn("中间有强制断点不能直接跳转");
                            return;
                        } else {
                            if (i == mustSecondData.size() - 1) {
                                detailPlayer.seekTo(ts);
                            }
                        }
                    }
                } else {
                    detailPlayer.seekTo(ts);
                }
            }

        });
        courseAdapter = new RecommendCourseAdapter(recommendRecycler);
        recommendRecycler.setAdapter(courseAdapter);
        recommendRecycler.setNestedScrollingEnabled(false);
        // Opens the course detail screen for the tapped recommendation. On Lollipop and later the
        // cover image animates as a shared element; older versions pass the image's position in a
        // ShareElementBean and turn off the default transition.
        courseAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Intent intent = new Intent(mActivity, CourseDetailActivity.class);
            intent.putExtra("courseId", courseData.get(position).getCourseId());
            intent.putExtra("imgUrl", courseData.get(position).getCourseCover());
            ImageView imageView = itemView.findViewById(R.id.iv_cover);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.setTransitionName("teacher_image");
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, imageView, "teacher_image");
                startActivity(intent, options.toBundle());
            } else {
                ShareElementBean shareElementBean = new ShareElementBean();
                shareElementBean.convertOriginalInfo(imageView);
                intent.putExtra("teacher_image", shareElementBean);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    private void listener() {
        // The 60-second timer starts only if no score has been given yet this app session.
        // onFinish checks the count again because another screen may have earned the score in the
        // meantime.
        if (MyApp.getInstance().getVideoCount() == 0) {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (MyApp.getInstance().getVideoCount() == 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", UserInfoUtils.getUid(mActivity));
                        map.put("Integral", MyApp.getInstance().getVideoScore());
                        map.put("Types", "每日首次观看视频");
                        // The result arrives in addScoreSuccess, which sets the count to 1 so the
                        // timer is not started again.
                        mPresenter.addScore(map);
                    }
                }
            };
            timer.start();
        }
        // Each handler below opens another screen through mSwipeBackHelper.forward and passes the
        // course id, plus the current section or note where that screen needs it.
        ClickManager.getInstance().singleClick(actionNote, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                Intent intent = new Intent(mActivity, SaveNoteActivity.class);
                intent.putExtra("section", mSectionBean);
                intent.putExtra("courseId", mCourseBean.getCourseId());
                mSwipeBackHelper.forward(intent);
            }
        });
        ClickManager.getInstance().singleClick(actionDetail, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                Intent intent = new Intent(mActivity, NoteDetailActivity.class);
                // mNoteBean is only set after setSectionNote finds a note, and the detail, edit
                // and delete actions belong to rlNote, which is only shown in that case.
                intent.putExtra("note", mNoteBean);
                intent.putExtra("courseId", mCourseBean.getCourseId());
                mSwipeBackHelper.forward(intent);
            }
        });
        ClickManager.getInstance().singleClick(actionEdit, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                Intent intent = new Intent(mActivity, SaveNoteActivity.class);
                intent.putExtra("courseId", mCourseBean.getCourseId());
                intent.putExtra("note", mNoteBean);
                mSwipeBackHelper.forward(intent);
            }
        });
        ClickManager.getInstance().singleClick(actionDel, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                showDelDialog();
            }
        });
        ClickManager.getInstance().singleClick(tvAllNote, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                Intent intent = new Intent(mActivity, NoteListActivity.class);
                intent.putExtra("courseId", mCourseBean.getCourseId());
                intent.putExtra("section", mSectionBean);
                // The note list is opened with or without a current note, so the extra is added
                // only when one exists.
                if (mNoteBean != null) {
                    intent.putExtra("note", mNoteBean);
                }
                mSwipeBackHelper.forward(intent);
            }
        });
        ClickManager.getInstance().singleClick(actionAsk, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                Intent intent = new Intent(mActivity, SendAskActivity.class);
                intent.putExtra("courseId", mCourseBean.getCourseId());
                mSwipeBackHelper.forward(intent);
            }
        });

        ClickManager.getInstance().singleClick(tvAllAsk, () -> {
            Intent intent = new Intent(mActivity, AskListActivity.class);
            intent.putExtra("courseId", mCourseBean.getCourseId());
            mSwipeBackHelper.forward(intent);
        });

        ClickManager.getInstance().singleClick(tvAsk, () -> {
            Intent intent = new Intent(mActivity, SendAskActivity.class);
            intent.putExtra("courseId", mCourseBean.getCourseId());
            mSwipeBackHelper.forward(intent);
        });

        ClickManager.getInstance().singleClick(layoutComment, () -> {
            Intent intent = new Intent(mActivity, SendCommentActivity.class);
            intent.putExtra("bean", mCourseBean);
            mSwipeBackHelper.forward(intent);
        });

        ClickManager.getInstance().singleClick(layoutDownload, () -> {
            Intent intent = new Intent(mActivity, CourseDownloadActivity.class);
            // The download screen receives the section currently playing, not the whole course.
            intent.putExtra("bean", mSectionBean);
            mSwipeBackHelper.forward(intent);
        });

    }

    /**
     * Deletion only runs after the user confirms. The outcome arrives in deleteSuccess, which
     * clears the note view.
     */
    private void showDelDialog() {
        DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "确定要删除这条笔记吗?");
        dialogNormal.setSureListener(view -> {
            mPresenter.deleteNote(mNoteBean.getClassNotesId());
            dialogNormal.dismiss();
        });
        dialogNormal.show();

    }

    @Override
    public IVideoContract.Presenter createPresenter() {
        return new VideoPresenter();
    }

    @Override
    public IVideoContract.View createView() {
        return this;
    }

    /**
     * The two view-all toggles expand or collapse their lists. The three question filters switch
     * askType and askState and reload the question list.
     */
    @OnClick({R.id.tv_all_schedule, R.id.tv_all_knowledge, R.id.tv_ask_tab_all, R.id.tv_ask_tab_resolved, R.id.tv_ask_tab_unresolved})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_knowledge:
                // Collapsing also scrolls back to the top, so the view does not stay on space left
                // over from the expanded list.
                if (knowledgeAdapter.isOpen()) {
                    knowledgeAdapter.setOpen(false);
                    tvAllKnowledge.setText("查看全部");
                    scrollView.scrollTo(0, 0);
                } else {
                    knowledgeAdapter.setOpen(true);
                    tvAllKnowledge.setText("收起");
                }
                break;
            case R.id.tv_all_schedule:
                if (scheduleAdapter.isOpen()) {
                    scheduleAdapter.setOpen(false);
                    tvAllSchedule.setText("查看全部");
                    scrollView.scrollTo(0, 0);
                } else {
                    scheduleAdapter.setOpen(true);
                    tvAllSchedule.setText("收起");
                }
                break;

            case R.id.tv_ask_tab_all:
                // Each filter reloads only when it is not already selected. It highlights itself
                // and resets the other two before loadAsk sends the new state.
                if (askType != 0) {
                    askType = 0;
                    askState = "";
                    setAsk(tvAskTabAll);
                    resetAsk(tvAskTabResolved);
                    resetAsk(tvAskTabUnresolved);
                    loadAsk();
                }
                break;
            case R.id.tv_ask_tab_resolved:
                if (askType != 1) {
                    askType = 1;
                    askState = "1";
                    setAsk(tvAskTabResolved);
                    resetAsk(tvAskTabAll);
                    resetAsk(tvAskTabUnresolved);
                    loadAsk();
                }
                break;
            case R.id.tv_ask_tab_unresolved:
                if (askType != 2) {
                    askType = 2;
                    askState = "0";
                    setAsk(tvAskTabUnresolved);
                    resetAsk(tvAskTabResolved);
                    resetAsk(tvAskTabAll);
                    loadAsk();
                }
                break;
        }
    }

    /**
     * Selected look for a question filter. resetAsk below restores the unselected look.
     */
    private void setAsk(TextView tvAskTab) {
        tvAskTab.setTextColor(color(R.color.white));
        tvAskTab.setBackgroundResource(R.drawable.rec_main_color_r99);
    }

    private void resetAsk(TextView tvAskTab) {
        tvAskTab.setTextColor(color(R.color.text_common_black));
        tvAskTab.setBackgroundResource(R.drawable.rec_gray_light_99);
    }

    /**
     * Runs on each progress tick and enforces one limit at a time. A full section is checked
     * against every breakpoint, and a trial section against previewTime. Past a limit, playback
     * jumps back to the position saved before a drag, or pauses if there was none.
     */
    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        LogUtil.e(progress + "---" + secProgress + "---" + currentPosition + "---" + duration);
        LogUtil.e(previewTime + "");
        if (previewTime == -1) {
            for (int i = 0; i < mustSecondData.size(); i++) {
                // Any breakpoint at or before the current position triggers the rule. After break,
                // the code still records currentPosition as mCurrentPosition and clears
                // mTouchPosition.
                if (currentPosition >= mustSecondData.get(i)) {
                    ToastUtil.warn("中间有强制断点不能直接跳转");
                    if (mTouchPosition != 0) {
                        detailPlayer.seekTo(mTouchPosition);
                    } else {
                        detailPlayer.onVideoPause();
                        isPause = true;
                    }
                    break;
                }
            }
        } else if (currentPosition >= previewTime * 1000) {
            ToastUtil.warn("超出试看时间!");
            if (mTouchPosition != 0) {
                detailPlayer.seekTo(mTouchPosition);
            } else {
                detailPlayer.onVideoPause();
                isPause = true;
            }
            return;
        }
        // Reached when no limit returned early. The drag is now settled, so its saved position is
        // dropped.
        mTouchPosition = 0;
        mCurrentPosition = currentPosition;
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Rotation is only enabled once a video is ready, and isPlay lets onConfigurationChanged
        // forward changes from now on.
        orientationUtils.setEnable(true);
        isPlay = true;

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        LogUtil.e("拖动进度条快进");
        mTouchPosition = mCurrentPosition;
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }


    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        LogUtil.e("拖动屏幕快进");
        mTouchPosition = mCurrentPosition;

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        detailPlayer.getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (previewTime == -1) {
            for (int i = 0; i < mustSecondData.size(); i++) {
                if (mCurrentPosition >= mustSecondData.get(i)) {
                    ToastUtil.warn("中间有强制断点不能直接跳转");
                    if (mTouchPosition != 0) {
                        detailPlayer.seekTo(mTouchPosition);
                    } else {
                        detailPlayer.onVideoPause();
                    }
                    return;
                }
            }
        } else if (mCurrentPosition >= previewTime * 1000) {
            ToastUtil.warn("超出试看时间!");
            if (mTouchPosition != 0) {
                detailPlayer.seekTo(mTouchPosition);
            } else {
                detailPlayer.onVideoPause();
            }
            return;
        }
        detailPlayer.getCurrentPlayer().onVideoResume();
        isPause = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released even if it never finished preparing a video.
        detailPlayer.getCurrentPlayer().release();
        // Cancelling and clearing the timer stops the score request from running after the screen
        // is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }


    @Override
    public void showSharePop() {
        ShareDialog shareDialog = new ShareDialog(this, new ShareListener() {
            @Override
            public void onWxCircle() {
                ToastUtil.success("点击了微信1");
            }

            @Override
            public void onWxFriend() {
                ToastUtil.success("点击了微信2");

            }

            @Override
            public void onQQFriend() {
                ToastUtil.success("点击了QQ1");

            }

            @Override
            public void onQQZone() {
                ToastUtil.success("点击了QQ2");

            }
        });
        shareDialog.show();
    }

    @Override
    public void showNoticePop(ImageView view) {
        view.setImageResource(R.mipmap.video_notice_check);
        DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "公告",
                TextUtils.isEmpty(mSectionBean.getAnnouncement()) ? "暂无公告" : mSectionBean.getAnnouncement());
        dialog.setSure("我知道了");
        dialog.setSureListener(view1 -> {
            dialog.dismiss();
        });
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> {
            view.setImageResource(R.mipmap.video_notice);
        });
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(mActivity) * 0.65);
        lp.height = (int) (DisplayUtil.getScreenHeight(mActivity) * 0.65);
        dialog.getWindow().setAttributes(lp);

    }

    @Override
    public void goToAsk() {
        Intent intent = new Intent(mActivity, AskListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("courseId", mCourseBean.getCourseId());
        mSwipeBackHelper.forward(intent);
    }

    @Override
    public void goToNote() {

    }

    @Override
    public void showNotePop(ImageView view) {
        view.setImageResource(R.mipmap.video_noto_check);
        NoteDialog dialog = new NoteDialog(mActivity);
        EditText editText = dialog.findViewById(R.id.et_content);
        if (mNoteBean != null) {
            editText.setText(mNoteBean.getNoteDetails());
            editText.setSelection(mNoteBean.getNoteDetails().length());
        }
        dialog.setSureListener(view1 -> {
            // Text is trimmed, so whitespace alone counts as empty and is rejected without closing
            // the dialog.
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.warn("笔记内容不能为空");
            } else {
                dialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("courseId", mCourseBean.getCourseId());
                map.put("noteDetails", content);
                // With an existing note, its id, name and section are sent, so the note is updated
                // in place. Without one, the request carries no id and names the note after the
                // current section.
                if (mNoteBean != null) {
                    map.put("classNotesName", mNoteBean.getClassNotesName());
                    map.put("sectionId", mNoteBean.getSectionId());
                    map.put("classNotesId", mNoteBean.getClassNotesId());
                } else {
                    map.put("classNotesName", mSectionBean.getSectionName());
                    map.put("sectionId", mSectionBean.getSectionId());
                }
                // The map is sent as a JSON text request body, and saveSuccess handles the result.
                mPresenter.saveNote(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            }
        });
        dialog.setOnDismissListener(dialog1 -> {
            view.setImageResource(R.mipmap.video_note);
        });
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(mActivity) * 0.65);
        lp.height = (int) (DisplayUtil.getScreenHeight(mActivity) * 0.75);
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void showMorePop(ImageView view) {
        if (mSectionBean.getKnowledge().size() == 0) {
            ToastUtil.warn("暂未设置知识点");
        } else {
            view.setImageResource(R.mipmap.video_more_check);
            KnowledgeDialog dialog = new KnowledgeDialog(mActivity, new KnowledgeDialogListener() {
                @Override
                public void onItemClick(String time) {
                    // The item's time string is converted to milliseconds, the same unit used by
                    // mustSecondData and previewTime × 1000.
                    long ts = TimeUtil.timeToMs(time);
                    LogUtil.e("点击了吗" + ts);
                    if (previewTime != -1) {
                        if (ts >= previewTime * 1000) {
                            ToastUtil.warn("超出试看时间不能跳转");
                        } else {
                            detailPlayer.seekTo(ts);
                        }
                    } else {
                        if (mustSecondData.size() != 0) {
                            for (int i = 0; i < mustSecondData.size(); i++) {
                                if (ts >= mustSecondData.get(i)) {
                                    ToastUtil.warn("中间有强制断点不能直接跳转");
                                    return;
                                } else {
                                    if (i == mustSecondData.size() - 1) {
                                        detailPlayer.seekTo(ts);
                                    }
                                }
                            }
                        } else {
                            detailPlayer.seekTo(ts);
                        }
                    }
                }
            });
            dialog.setData(mSectionBean.getKnowledge());
            dialog.setOnDismissListener(dialog1 -> {
                view.setImageResource(R.mipmap.video_more);
            });
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(mActivity) * 0.65);
            lp.height = (int) (DisplayUtil.getScreenHeight(mActivity) * 0.65);
            dialog.getWindow().setAttributes(lp);
        }
    }

    //************************************************网络返回***************************************************

    @Override
    public void setUnComment(List<MyCommentBean> beanList) {
        // The comment button is enabled only when this course is among the returned courses that
        // are still uncommented. If it is missing after the last entry, or the list is empty, the
        // button shows the already-commented state and is disabled.
        if (beanList.size() != 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getCourseId().equals(mCourseBean.getCourseId())) {
                    tvComment.setText("评价课程");
                    layoutComment.setEnabled(true);
                    return;
                } else {
                    if (i == beanList.size() - 1) {
                        tvComment.setText("已评价");
                        layoutComment.setEnabled(false);
                    }
                }
            }

        } else {
            tvComment.setText("已评价");
            layoutComment.setEnabled(false);
        }
    }

    @Override
    public void setCourseList(List<CourseBean> beanList) {
        // On an empty result only the empty view is shown, and courseData keeps what it held
        // before.
        if (beanList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            courseData = beanList;
            courseAdapter.setData(courseData);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSectionNote(List<NoteBean> beanList) {
        // Only the first returned note is shown and kept as mNoteBean. An empty result clears
        // mNoteBean, which the note actions and editor check.
        if (beanList.size() > 0) {
            toGONE(emptyNote);
            toVisible(rlNote);
            mNoteBean = beanList.get(0);
            setNoteInfo();
        } else {
            toVisible(emptyNote);
            toGONE(rlNote);
            mNoteBean = null;
        }
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.success("删除成功");
        toVisible(emptyNote);
        toGONE(rlNote);
        mNoteBean = null;
    }

    @Override
    public void saveSuccess() {
        ToastUtil.success("保存成功");
        // The broadcast event also reaches this screen's onEvent, which reloads the note when the
        // notes tab is selected.
        EventBus.getDefault().post(new MsgEvent("event_refresh_note"));
    }

    @Override
    public void setAskList(List<AsklistBean> beanList, int size) {
        // A null or empty list shows the empty view. Otherwise askData is rebuilt from scratch,
        // and view-all appears for more than two questions.
        if (beanList != null) {
            askData = new ArrayList<>();
            if (beanList.size() > 0) {
                tvAllAsk.setVisibility(beanList.size() > 2 ? View.VISIBLE : View.GONE);
                toGONE(emptyAsk);
                toVisible(layoutAskContent);
                askData.addAll(beanList);
                askAdapter.setData(askData);
            } else {
                toVisible(emptyAsk);
                toGONE(layoutAskContent);
            }
        } else {
            toVisible(emptyAsk);
            toGONE(layoutAskContent);
        }
    }

    @Override
    public void addScoreSuccess() {
        // Setting the count to 1 keeps listener() from starting the score timer again during this
        // app session.
        MyApp.getInstance().setVideoCount(1);
        ToastUtil.normal("每日首日观看视频达一分钟,增加" + MyApp.getInstance().getVideoScore() + "积分");
    }


    /**
     * The current user's avatar and nickname are shown with the note. The modified date is
     * reformatted to a shorter display pattern.
     */
    private void setNoteInfo() {
        UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
        GlideManager.loadHead(mActivity, userInfo.getAvatar(), ivUser);
        tvUserName.setText(userInfo.getNickName());
        tvNoteContent.setText(mNoteBean.getNoteDetails());
        tvNoteInfo.setText(mNoteBean.getClassNotesName() + "   " + TimeUtil.timeFormat(mNoteBean.getLastModifiedDate(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm"));

    }

    /**
     * Reacts to broadcast refresh events. A comment event disables the comment button. Note and
     * question events reload data only when their tab (1 or 2) is selected, since the tab-select
     * handler reloads them anyway.
     */
    @Override
    public void onEvent(MsgEvent msg) {
        super.onEvent(msg);
        if (msg.getRequest().equals("event_refresh_comment")) {
            tvComment.setText("已评价");
            layoutComment.setEnabled(false);
        } else if (msg.getRequest().equals("event_refresh_note")) {
            if (tabLayout.getCurrentTab() == 1) {
                mPresenter.getSectionNote(mSectionBean.getSectionId());
            }
        } else if (msg.getRequest().equals("event_refresh_ask")) {
            if (tabLayout.getCurrentTab() == 2) {
                loadAsk();
            }
        }
    }

    /**
     * Always requests page 0 for the current course and user, filtered by askState.
     */
    private void loadAsk() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "0");
        map.put("courseId", mCourseBean.getCourseId());
        map.put("userId", UserInfoUtils.getUid(mActivity));
        map.put("state", askState);
        mPresenter.getAskList(map);
    }


}
