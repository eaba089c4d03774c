// Stand-in for GSYVideoPlayer's player view (com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
// and what it inherits). There is no video engine here: nothing is downloaded or decoded. The view
// keeps its URL, title, state and a playback clock: startPlayLogic prepares at once, the clock
// runs while playing (ticks each second to the progress listener), seekTo and pause/resume act on
// it, and the clock stops at DURATION (every video is taken as that long) with onAutoComplete.
// The controls (back, title, start/pause, time, seek bar, fullscreen, lock) are drawn in code; a
// subclass's getLayoutId() layout is inflated over them for its own extra views. Fullscreen moves
// this same view over the activity's content, so getCurrentPlayer() is always this view.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

/**
 * The player sets no tap handling on the video or thumbnail and has no error path, so onPlayError,
 * onClickStartError, onClickBlank, onClickBlankFullscreen, onClickStartThumb and the touch-seek
 * callbacks are never called, though the library player raises them.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    /**
     * The library also has buffering and error states, neither of which exists here.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    /** 替身引擎里每个视频的时长（毫秒） */
    public static final int DURATION = 60 * 60 * 1000;
    private static final int TICK = 1000;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected VideoAllCallBack mVideoAllCallBack;

    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ImageView mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    private GSYVideoProgressListener progressListener;
    private LockClickListener lockClickListener;
    private boolean needLockFull;
    private boolean pauseBeforePrepared;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private int duration;
    /** 最近一次停表时的位置；播放中的位置 = position + (现在 - startedAt) */
    private long position;
    private long startedAt;
    private Activity fullActivity;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** 小布局之上另加的布局，0 为没有 */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context) {
            @Override
            public boolean performClick() {
                // 全屏时返回键先退出全屏
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                    return true;
                }
                return super.performClick();
            }
        };
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton);
        mTitleTextView = text(context);
        top.addView(mTitleTextView);
        mTopContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setOnClickListener(v -> clickStart());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeTextView = text(context);
        bottom.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickSeekbarFullscreen(mUrl, mTitle, GSYBaseVideoPlayer.this);
                    } else {
                        mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, GSYBaseVideoPlayer.this);
                    }
                }
                if (duration > 0) {
                    seekTo((long) seekBar.getProgress() * duration / 100);
                }
            }
        });
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTotalTimeTextView = text(context);
        bottom.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context) {
            @Override
            public boolean performClick() {
                // 全屏时全屏键是"缩小"：退出全屏
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                    return true;
                }
                return super.performClick();
            }
        };
        bottom.addView(mFullscreenButton);
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
        mLockScreen.setOnClickListener(v -> {
            mLockCurScreen = !mLockCurScreen;
            updateUi();
            if (lockClickListener != null) {
                lockClickListener.onClick(v, mLockCurScreen);
            }
        });
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        updateUi();
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 8, 16, 8);
        return view;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        handler.removeCallbacks(ticker);
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        duration = 0;
        position = 0;
        updateUi();
        return true;
    }

    public void startPlayLogic() {
        handler.removeCallbacks(ticker);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        mCurrentState = CURRENT_STATE_PREPAREING;
        position = 0;
        updateUi();
        handler.post(this::prepared);
    }

    private void prepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        duration = DURATION;
        mCurrentState = CURRENT_STATE_PLAYING;
        startedAt = SystemClock.uptimeMillis();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
        if (pauseBeforePrepared) {
            pauseBeforePrepared = false;
            onVideoPause();
            return;
        }
        updateUi();
        handler.postDelayed(ticker, TICK);
    }

    private long now() {
        long now = mCurrentState == CURRENT_STATE_PLAYING ? position + SystemClock.uptimeMillis() - startedAt : position;
        return Math.min(now, duration);
    }

    private void tick() {
        if (mCurrentState != CURRENT_STATE_PLAYING) {
            return;
        }
        long now = now();
        if (now >= duration) {
            position = duration;
            mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
            updateUi();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
            }
            return;
        }
        updateUi();
        handler.postDelayed(ticker, TICK);
        if (progressListener != null) {
            // Buffered progress is always given as 100 here, where the library reports the
            // engine's buffer percentage.
            progressListener.onProgress((int) (now * 100 / duration), 100, (int) now, duration);
        }
    }

    public void seekTo(long ms) {
        position = Math.max(0, Math.min(ms, duration > 0 ? duration : ms));
        startedAt = SystemClock.uptimeMillis();
        updateUi();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            pauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            position = now();
            mCurrentState = CURRENT_STATE_PAUSE;
            handler.removeCallbacks(ticker);
            updateUi();
        }
    }

    public void onVideoResume() {
        pauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            startedAt = SystemClock.uptimeMillis();
            updateUi();
            handler.postDelayed(ticker, TICK);
        }
    }

    public void release() {
        handler.removeCallbacks(ticker);
        mCurrentState = CURRENT_STATE_NORMAL;
        position = 0;
        updateUi();
    }

    public int getCurrentPositionWhenPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE ? (int) now() : 0;
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
            }
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            startPlayLogic();
        }
    }

    private void updateUi() {
        boolean showThumb = mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE;
        mThumbImageViewLayout.setVisibility(showThumb ? VISIBLE : INVISIBLE);
        mTitleTextView.setText(mTitle);
        mStartButton.setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        long now = now();
        mCurrentTimeTextView.setText(time(now));
        mTotalTimeTextView.setText(time(duration));
        // Set on every tick even while the user drags the thumb; the library leaves the bar alone
        // during a drag.
        mProgressBar.setProgress(duration > 0 ? (int) (now * 100 / duration) : 0);
        int res = mIfCurrentIsFullscreen ? shrinkImageRes : enlargeImageRes;
        mFullscreenButton.setImageResource(res != 0 ? res : android.R.drawable.ic_menu_zoom);
        // Controls hide only while locked; the library player also hides them a few seconds after
        // showing and toggles them on a tap on the video, which does nothing here.
        int controls = mLockCurScreen ? GONE : VISIBLE;
        mTopContainer.setVisibility(controls);
        mBottomContainer.setVisibility(controls);
        mStartButton.setVisibility(controls);
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && needLockFull ? VISIBLE : GONE);
        mLockScreen.setImageAlpha(mLockCurScreen ? 255 : 128);
    }

    private static String time(long ms) {
        long seconds = ms / 1000;
        return seconds >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        updateUi();
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        updateUi();
    }

    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
        updateUi();
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return (GSYVideoPlayer) this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** 把本视图移到 activity 内容区之上铺满；返回全屏的播放器（就是本视图） */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen) {
            return this;
        }
        // The context must be the Activity itself; the library unwraps wrapped contexts to find
        // it.
        Activity activity = (Activity) context;
        fullActivity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Only a platform action bar is hidden; the library also hides an AppCompat activity's
        // support action bar.
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        mIfCurrentIsFullscreen = true;
        updateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
        return this;
    }

    /** 退出全屏：放回原来的位置 */
    public void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = fullActivity;
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        // Clears the fullscreen flag and shows the action bar even when entering did not hide
        // them; the library restores only the bars it hid.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity.getActionBar() != null) {
            activity.getActionBar().show();
        }
        mIfCurrentIsFullscreen = false;
        mLockCurScreen = false;
        updateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** 横屏时进入全屏，竖屏时退出全屏 */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            clearFullscreenLayout();
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }
}
