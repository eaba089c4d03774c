/*
 * Runs a live classroom screen through the application's TICManager: it shows the main lecturer's
 * camera and screen-share streams, the student's own camera preview, a shared whiteboard and three
 * chat tabs. init reads the course, section, user id, signature and room id from the intent. It
 * then wires up the manager, joins the room, builds the chat tabs and starts the hide timer, in
 * that order; initTic must come first because joinClass and the stream toggles use ticManager and
 * trtcCloud. Teacher command messages switch the student's camera, microphone and drawing on or
 * off, and onDestroy undoes all of this through unInitTic.
 */
package com.dallafen.highlevel.ui.tic.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.flyco.tablayout.SlidingTabLayout;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tic.core.TICClassroomOption;
import com.dallafen.highlevel.tic.core.TICManager;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.SectionBean;
import com.dallafen.highlevel.ui.course.download.view.CourseDownloadActivity;
import com.dallafen.highlevel.ui.tic.contract.ITICClassContract;
import com.dallafen.highlevel.ui.tic.listener.TICBoardCallback;
import com.dallafen.highlevel.ui.tic.listener.TICCMDMessageListener;
import com.dallafen.highlevel.ui.tic.presenter.TICClassPresenter;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements both manager listener interfaces so the activity itself receives IM status and
 * classroom events; CancelAdapt opts this screen out of AutoSize screen adaptation.
 */
public class TICClassActivity extends BaseMvpActivity<ITICClassContract.View, ITICClassContract.Presenter>
        implements ITICClassContract.View, TICManager.TICIMStatusListener, TICManager.TICEventListener,
        CancelAdapt {

    @BindView(R.id.titleTv) TextView titleTv;
    @BindView(R.id.boardContainerView) FrameLayout boardContainerView;
    @BindView(R.id.teacherVideoView) TICVideoView teacherVideoView;
    @BindView(R.id.screenShareView) TXCloudVideoView screenShareView;
    @BindView(R.id.memberCountTv) TextView memberCountTv;
    @BindView(R.id.tabLayout) SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.selfVideoView) TICVideoView selfVideoView;
    @BindView(R.id.inputEt) EditText inputEt;
    @BindView(R.id.inputView) LinearLayout inputView;

    /**
     * Sends the delayed message 1 that triggers the hide step 3000 ms after init or after the
     * latest resetTime call.
     */
    private OperationHandler operationTimeHandler;
    /**
     * Classroom id read from the USER_ROOM extra; it is 0 when the extra is absent.
     */
    private int roomId;
    private String userID;
    private String userSig;
    private TRTCCloud trtcCloud;
    private TICManager ticManager;
    private TEduBoardController board;
    private SectionBean sectionBean;
    private CourseBean courseBean;
    /**
     * Admin ids of the course's main lecturer and counselor; isTeacher accepts commands only from
     * these two, and the main lecturer's id alone selects which remote streams are shown.
     */
    private String mainLecturerId;
    private String counselorId;
    /**
     * Chat tab that receives typed messages; it starts as the group tab and follows the selected
     * page.
     */
    private TICClassIMFragment curentIMFragment;

    /**
     * Teacher commands: control 0 turns the feature off and 1 turns it on; any other value is
     * ignored, and so is a command from anyone but the main lecturer or the counselor.
     */
    private TICCMDMessageListener cmdMessageListener = new TICCMDMessageListener() {
        @Override
        public void onTICRecvCMDVideo(String userId, int control) {
            if (!isTeacher(userId)) {
                return;
            }
            if (control == 0) {
                enableLocalVideo(false);
            } else if (control == 1) {
                enableLocalVideo(true);
            }
        }

        @Override
        public void onTICRecvCMDAudio(String userId, int control) {
            if (!isTeacher(userId)) {
                return;
            }
            if (control == 0) {
                enableLocalAudio(false);
            } else if (control == 1) {
                enableLocalAudio(true);
            }
        }

        @Override
        public void onTICRecvCMDBoard(String userId, int control) {
            if (!isTeacher(userId)) {
                return;
            }
            if (control == 0) {
                enableBoard(false);
            } else if (control == 1) {
                enableBoard(true);
            }
        }
    };

    private boolean isTeacher(String userId) {
        // TextUtils.equals compares by content and accepts null on either side, so a missing
        // sender id does not throw here.
        return TextUtils.equals(userId, mainLecturerId) || TextUtils.equals(userId, counselorId);
    }

    /**
     * requestWindowFeature has to run before any content is set, so the title bar and fullscreen
     * flags are applied ahead of super.onCreate.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    @Override public int getContentViewId() {
        return R.layout.activity_tic_class;
    }

    @Override public void init(Bundle savedInstanceState) {
        checkCameraAndMicPermission();
        // The course and section extras are required: both are used right away without a null
        // check.
        courseBean = (CourseBean) getIntent().getSerializableExtra("course");
        sectionBean = (SectionBean) getIntent().getSerializableExtra("section");
        teacherVideoView.setEmptyImg(sectionBean.getSectionCover());
        userID = getIntent().getStringExtra("USER_ID");
        // These ids must be set before joinClass and initIMView run, because the join callback
        // binds the lecturer's views and the chat tabs are keyed by both ids.
        mainLecturerId = courseBean.getMainLecturerName().getAdminId();
        counselorId = courseBean.getCounselorName().getAdminId();
        userSig = getIntent().getStringExtra("USER_SIG");
        // If USER_ROOM is missing, the default 0 is passed on unchanged as the classroom id.
        roomId = getIntent().getIntExtra("USER_ROOM", 0);
        titleTv.setText(getIntent().getStringExtra("TITLE"));

        initTic();
        joinClass();
        initIMView();
        initOperationHandler();

        // Opens the section announcement dialog once on entry; it is the same dialog the notice
        // button shows.
        onNoticeClick();
    }

    private void initTic() {
        // The manager comes from the application object and is not created here, so the listeners
        // added to it stay registered until unInitTic removes them.
        ticManager = ((MyApp) getApplication()).getTICManager();
        ticManager.addEventListener(this);
        ticManager.addIMMessageListener(cmdMessageListener);
        ticManager.addIMStatusListener(this);
        board = ticManager.getBoardController();
        trtcCloud = ticManager.getTRTCClound();

        // 设置分辨率
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        // Only the resolution mode is set on the new param; its other fields keep their defaults.
        param.videoResolutionMode = 0;
        trtcCloud.setVideoEncoderParam(param);
    }

    private void unInitTic() {
        // Only the container's child views are cleared here; the board controller itself is not
        // released.
        if (board != null) {
            boardContainerView.removeAllViews();
        }

        if (trtcCloud != null) {
            // The teardown uses mainLecturerId for both streams, the only user id the remote views
            // are bound to.
            enableScreenShareVideo(mainLecturerId, false);
            enableTeacherVideo(mainLecturerId, false);
            enableLocalVideo(false);
            enableLocalAudio(false);

            // exitRoom comes after the stream stops, so every remote view and the local capture
            // are stopped before the room is left.
            trtcCloud.exitRoom();
        }

        if (ticManager != null) {
            // The listeners are removed before quitting so this finishing activity gets no further
            // callbacks during the quit.
            ticManager.removeIMStatusListener(this);
            ticManager.removeIMMessageListener(cmdMessageListener);
            ticManager.removeEventListener(this);
            ticManager.quitClassroom(false, new TICManager.TICCallback() {
                @Override public void onSuccess(final Object data) {
                }

                @Override public void onError(final String module, final int errCode,
                        final String errMsg) {
                }
            });
            // logout is called right after quitClassroom without waiting for its result, and both
            // callbacks ignore success and error alike.
            ticManager.logout(new TICManager.TICCallback() {
                @Override public void onSuccess(final Object data) {
                }

                @Override public void onError(final String module, final int errCode,
                        final String errMsg) {
                }
            });
        }
    }

    @Override public ITICClassContract.Presenter createPresenter() {
        return new TICClassPresenter();
    }

    @Override public ITICClassContract.View createView() {
        // The activity serves as its own view for the presenter.
        return this;
    }

    @Override protected void onDestroy() {
        // unInitTic runs after the base class teardown, and it releases streams, listeners and the
        // classroom last.
        super.onDestroy();

        unInitTic();
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is logged and then handed to the normal dispatch, so the return value always
        // comes from the superclass.
        LogUtil.e("dispatchTouchEvent");

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (imm != null && !imm.isActive(inputEt)) {
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        LogUtil.e("onTouchEvent");
        // The switch has only a default branch, so every action goes to the superclass handler.
        switch (event.getAction()) {
            default:
                return super.onTouchEvent(event);
        }
    }

    private void initIMView() {
        // Titles and fragments share indexes: tab 0 is the group chat, tab 1 the main lecturer and
        // tab 2 the counselor.
        List<String> titleList = new ArrayList<>();
        titleList.add("聊天");
        titleList.add("主讲");
        titleList.add("助教");

        List<Fragment> fragmentList = new ArrayList<>();
        // A null peer id makes this the group chat tab, while the other two are bound to a single
        // teacher's id.
        TICClassIMFragment groupIMFragment = TICClassIMFragment.newInstance(null);
        TICClassIMFragment mainLecturerIMFragment = TICClassIMFragment.newInstance(mainLecturerId);
        TICClassIMFragment counselorIMFragment = TICClassIMFragment.newInstance(counselorId);
        fragmentList.add(groupIMFragment);
        fragmentList.add(mainLecturerIMFragment);
        fragmentList.add(counselorIMFragment);

        // 文本消息发送回调
        TICManager.TICCallback<TIMMessage> callback = new TICManager.TICCallback<TIMMessage>() {
            @Override public void onSuccess(TIMMessage data) {
                hideSoftInput();
            }

            @Override public void onError(String module, int errCode, String errMsg) {
                ToastUtil.error("发送失败");
            }
        };

        groupIMFragment.setCallback(callback);
        mainLecturerIMFragment.setCallback(callback);
        counselorIMFragment.setCallback(callback);

        // The group tab is page 0, which the pager shows first, so it stays the send target until
        // another page is selected.
        curentIMFragment = groupIMFragment;
        // With three pages, a limit of 3 keeps every fragment alive, so each chat keeps its state
        // when the user switches tabs.
        viewpager.setOffscreenPageLimit(3);
        TabPageIndicatorAdapter adapter =
                new TabPageIndicatorAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) {

            }

            @Override public void onPageSelected(int i) {
                // The cast holds because every entry in fragmentList is a TICClassIMFragment, and
                // index i matches the selected tab.
                curentIMFragment = (TICClassIMFragment) fragmentList.get(i);
            }

            @Override public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 初始化操作界面隐藏的延时消息
     */
    private void initOperationHandler() {
        operationTimeHandler = new OperationHandler();
        // Message 1 is the only what-value OperationHandler acts on.
        Message msg = operationTimeHandler.obtainMessage(1);
        operationTimeHandler.sendMessageDelayed(msg, 3000);
    }

    /**
     * 聊天输入创建
     */
    @OnClick(R.id.chatTv) void onChatClick() {
        // The input bar is shown first, and the focus and keyboard request wait 100 ms so the
        // newly visible EditText is laid out before showSoftInput runs.
        inputView.setVisibility(View.VISIBLE);

        // 弹出软键盘
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                inputEt.requestFocus();
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEt, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    /**
     * 课件下载
     */
    @OnClick(R.id.coursewareTv) void onCoursewareClick() {
        Intent intent = new Intent(mActivity, CourseDownloadActivity.class);
        // The current section goes to the download screen under the key bean;
        // mSwipeBackHelper.forward starts that screen.
        intent.putExtra("bean", sectionBean);
        mSwipeBackHelper.forward(intent);
    }

    /**
     * 公告
     */
    @OnClick(R.id.noticeTv) void onNoticeClick() {
        // TextUtils.isEmpty covers both null and empty, so in either case the placeholder text is
        // shown.
        DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "公告",
                TextUtils.isEmpty(sectionBean.getAnnouncement()) ? "暂无公告"
                        : sectionBean.getAnnouncement());
        dialogNormal.setSure("我知道了");
        dialogNormal.setSureListener(v -> dialogNormal.dismiss());
        dialogNormal.show();
        WindowManager.LayoutParams lp = dialogNormal.getWindow().getAttributes();
        // Width and height are each 65% of the screen, cut down to int: a 1920 by 1080 screen
        // gives 1248 by 702.
        lp.width = (int) (DisplayUtil.getScreenWidth(mActivity) * 0.65);
        lp.height = (int) (DisplayUtil.getScreenHeight(mActivity) * 0.65);
        dialogNormal.getWindow().setAttributes(lp);
    }

    /**
     * 聊天发送
     */
    @OnClick(R.id.chatSentTv) void onChatSentClick() {
        // The text is trimmed first, so input made only of spaces sends nothing and leaves the
        // input bar open.
        String msg = inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(msg)) {
            // The text goes to whichever tab is selected, so the same box writes to the group chat
            // or to one of the two teachers.
            curentIMFragment.send(msg);
        }
    }

    /**
     * 退出
     */
    @OnClick(R.id.backImg) void onBackClick() {
        // finish leads to onDestroy, where the room and classroom are left and the manager logs
        // out.
        finish();
    }

    private void joinClass() {
        // 设置白板的初始化参数
        TEduBoardController.TEduBoardInitParam initParam =
                new TEduBoardController.TEduBoardInitParam();
        // This color is replaced a few lines below, so the black color set there is the one that
        // applies.
        initParam.brushColor = new TEduBoardController.TEduBoardColor(0, 255, 0, 255);
        initParam.smoothLevel = 0.0f;
        //初始化画笔颜色
        initParam.brushColor = new TEduBoardController.TEduBoardColor(0, 0, 0, 255);
        // 白板和课堂关联绑定
        // 进入课堂
        TICClassroomOption classroomOption = new TICClassroomOption();
        // The same option ties the whiteboard to this classroom through boardCallback and
        // boardInitPara.
        classroomOption.classId = roomId;
        // The board callback gets a reference to this activity.
        classroomOption.boardCallback = new TICBoardCallback(this);
        classroomOption.boardInitPara = initParam;

        ticManager.joinClassroom(classroomOption, new TICManager.TICCallback() {
            @Override public void onSuccess(final Object data) {
                LogUtil.e("进入课堂成功,roomId:" + roomId);
                // On success the lecturer's screen-share and camera views are bound at once,
                // without waiting for the availability events that can switch them later.
                enableScreenShareVideo(mainLecturerId, true);
                enableTeacherVideo(mainLecturerId, true);
            }

            @Override public void onError(final String module, final int errCode,
                    final String errMsg) {
                // On failure only a log line is written, and the screen stays open with no remote
                // streams.
                LogUtil.e("进入课堂失败,errCode:" + errCode + ",errMsg:" + errMsg);
            }
        });
    }

    /**
     * 申请摄像头和麦克风权限，在 Android 6.0 及以上的设备上，需要运行时申请摄像头和麦克风权限
     */
    protected void checkCameraAndMicPermission() {
        // Below API 23 these permissions are granted at install time, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            // 检查麦克风权限
            if (!checkPermissionAudioRecorder()) {
                permissionList.add(Manifest.permission.RECORD_AUDIO);
            }
            // 检查摄像头权限
            if (!checkPermissionCamera()) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            // 检查文件读写权限
            if (!checkPermissionStorage()) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // A request is made only if at least one of the three permissions is missing, and it
            // asks only for the missing ones; 1000 is the request code checked in
            // onRequestPermissionsResult.
            if (permissionList.size() >= 1) {
                String[] permissionsArray = permissionList.toArray(new String[0]);
                ActivityCompat.requestPermissions(this, permissionsArray, 1000);
            }
        }
    }

    /**
     * 麦克风权限判断
     */
    private boolean checkPermissionAudioRecorder() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 摄像头权限判断
     */
    private boolean checkPermissionCamera() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 文件读写权限判断
     */
    private boolean checkPermissionStorage() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Results for any other request code are not passed on to super.
        if (requestCode == 1000) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                }
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void addBoardView() {
        View boardview = board.getBoardRenderView();
        // 默认禁止涂鸦
        enableBoard(false);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing the container first means a repeated call leaves exactly one board view filling
        // it.
        boardContainerView.removeAllViews();
        boardContainerView.addView(boardview, layoutParams);
    }

    @Override public void onTICUserSigExpired() {
    }

    @Override public void onTICForceOffline() {
        // 被踢下线时退出房间和课堂
        if (trtcCloud != null) {
            trtcCloud.exitRoom();
        }
        // ticManager is used without a null check; initTic sets it before registering this
        // listener, so it is set whenever this callback arrives.
        ticManager.quitClassroom(false, new TICManager.TICCallback() {
            @Override public void onSuccess(final Object data) {
            }

            @Override public void onError(final String module, final int errCode,
                    final String errMsg) {
            }
        });
    }

    @Override public void onTICUserSubStreamAvailable(String id, boolean available) {
        //远端辅路的视频可用事件通知
        LogUtil.e("远端辅路onTICUserSubStreamAvailable：" + id + "|" + available);
        // Only the main lecturer's streams go to the teacher and screen-share views.
        if (TextUtils.equals(id, mainLecturerId)) {
            enableScreenShareVideo(id, available);
        }
    }

    @Override public void onTICUserVideoAvailable(String id, boolean available) {
        //远端主路的视频可用事件通知
        LogUtil.e("远端主路onTICUserVideoAvailable：" + id + "|" + available);
        // As with the sub stream, events for any other user, such as the counselor, are logged and
        // otherwise ignored.
        if (TextUtils.equals(id, mainLecturerId)) {
            enableTeacherVideo(id, available);
        }
    }

    @Override public void onTICUserAudioAvailable(String id, boolean available) {
        //远端音频可用事件通知
        LogUtil.e("远端音频onTICUserAudioAvailable：" + id + "|" + available);
        // Remote audio plays without a view, so an audio event leaves the video views alone.
    }

    @Override public void onTICMemberJoin(List<String> list) {
        //成员入房事件通知
        LogUtil.e("进入课堂：" + list.size());
        for (String user : list) {
            LogUtil.e("进入课堂：" + user);
        }
    }

    @Override public void onTICMemberQuit(List<String> list) {
        //成员出房事件通知
        LogUtil.e("退出课堂：" + list.size());
        for (String user : list) {
            LogUtil.e("退出课堂：" + user);
        }
    }

    @Override public void onTICVideoDisconnect(int code, String msg) {
        // 房间连接状态通知
        LogUtil.e("视频断开的状态通知：" + msg);
    }

    @Override public void onTICClassroomDestroy() {
        //课堂已销毁事件通知
        LogUtil.e("课堂已销毁的状态通知");
        ToastUtil.error("课堂已销毁");
        // finish ends the screen, which runs the normal teardown in onDestroy.
        finish();
    }

    @Override public void onTICSendOfflineRecordInfo(int code, String msg) {
    }

    private void enableScreenShareVideo(String userId, boolean enable) {
        // Binds the lecturer's sub stream to screenShareView when enable is true and unbinds it
        // when false; the view is visible only while bound.
        if (enable) {
            screenShareView.setUserId(userId + 0);
            trtcCloud.setRemoteViewFillMode(userId,
                    TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
            trtcCloud.startRemoteSubStreamView(userId, screenShareView);
        } else {
            screenShareView.setUserId(null);
            trtcCloud.stopRemoteSubStreamView(userId);
        }
        screenShareView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void enableTeacherVideo(String userId, boolean enable) {
        // Unlike the screen-share view, the teacher view stays visible in both cases; the stream
        // renders into the inner view returned by getVideo.
        if (enable) {
            teacherVideoView.setUserId(userId + 0);
            trtcCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
            trtcCloud.startRemoteView(userId, teacherVideoView.getVideo());
        } else {
            teacherVideoView.setUserId(null);
            trtcCloud.stopRemoteView(userId);
        }
    }

    private void enableLocalVideo(boolean enable) {
        // Both local toggles do nothing while trtcCloud is null.
        if (trtcCloud != null) {
            if (enable) {
                selfVideoView.setUserId(userID);
                // The first argument asks the preview for the front camera.
                trtcCloud.startLocalPreview(true, selfVideoView.getVideo());
            } else {
                selfVideoView.setUserId(null);
                trtcCloud.stopLocalPreview();
            }
            selfVideoView.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    private void enableLocalAudio(boolean enable) {
        if (trtcCloud != null) {
            if (enable) {
                trtcCloud.startLocalAudio();
            } else {
                trtcCloud.stopLocalAudio();
            }
        }
    }

    private void enableBoard(boolean enable) {
        if (board != null) {
            // The draw flag is logged before and after the change so the log shows the switch; a
            // null board makes the whole call a no-op.
            LogUtil.e("是否允许涂鸦：" + board.isDrawEnable());
            board.setDrawEnable(enable);
            LogUtil.e("是否允许涂鸦：" + board.isDrawEnable());
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Besides hiding the keyboard, this clears the text and hides the input bar, which is why
        // the send callback calls it on success.
        imm.hideSoftInputFromWindow(inputEt.getWindowToken(), 0);
        inputEt.setText(null);
        inputView.setVisibility(View.GONE);
    }

    /**
     * 隐藏操作界面
     */
    private void hideOperationView() {
    }

    public void resetTime() {
        // Dropping the pending message first means only one hide is ever queued, and it fires 3000
        // ms after the latest call; operationTimeHandler must already exist, so this works only
        // after init.
        operationTimeHandler.removeMessages(1);
        Message msg = operationTimeHandler.obtainMessage(1);
        operationTimeHandler.sendMessageDelayed(msg, 3000);
    }

    /**
     * 隐藏控制层view的Handler
     */
    private class OperationHandler extends Handler {
        @Override public void handleMessage(Message msg) {
            // Only message 1 runs the hide step; any other what-value is ignored.
            switch (msg.what) {
                case 1:
                    hideOperationView();
                    break;
                default:
                    break;
            }
        }
    }
}
