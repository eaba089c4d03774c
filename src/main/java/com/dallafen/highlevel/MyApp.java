/*
 * Sets up the app's shared libraries once when the process starts and holds session state for the
 * rest of the app. onCreate stores the instance and its application context in statics, then
 * initializes swipe-back, toasts, screen adaptation, crash reporting and the file downloader, and
 * creates the TIC manager only in the main process. The login flag and token are persisted through
 * SpSaveUtil and reread on every get. The counts and scores live only in fields, starting at 0 and
 * "0", so they are lost when the process ends.
 */
package com.dallafen.highlevel;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.utils.SpSaveUtil;
import com.dl.common.utils.ToastUtil;
import com.dallafen.highlevel.tic.Constants;
import com.dallafen.highlevel.tic.core.TICManager;
import com.dallafen.highlevel.tic.core.impl.utils.SdkUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.tencent.bugly.crashreport.CrashReport;

import me.jessyan.autosize.AutoSize;

public class MyApp extends Application {

    /**
     * Null until onCreate runs; getmContext returns this same value.
     */
    public static Context mContext;
    private boolean isLogin;
    private String token;
    private int loginCount;
    private int answerCount;
    private int videoCount;
    /**
     * Scores are kept as strings and start at "0"; like the counts below, they are never
     * persisted.
     */
    private String loginScore = "0";
    private String answerScore = "0";
    private String videoScore = "0";

    /**
     * Stays null in every process except the main one, so getTICManager can return null there.
     */
    private TICManager mTIC;

    public TICManager getTICManager() {
        return mTIC;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BGASwipeBackHelper.init(this, null);
        mApplication = this;
        // Must be set before the calls below, because ToastUtil, AutoSize and initBugly all read
        // mContext rather than this.
        mContext = getApplicationContext();
        // 初始化Toast框架
        ToastUtil.init(mContext);
        // 初始化AutoSize框架
        AutoSize.initCompatMultiProcess(mContext);
        initBugly();
        // Configured once here so every download uses URL connections with 15-second connect and
        // read timeouts.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // set connection timeout.
                        .readTimeout(15_000) // set read timeout.
                ))
                .commit();
        // Other processes of the app skip TIC setup and leave mTIC null, which is why onTerminate
        // checks it first.
        if (SdkUtil.isMainProcess(this)) {

            mTIC = TICManager.getInstance();
            mTIC.init(this, Constants.APPID);
        }
    }

    @Override
    public void onTerminate() {
        if (mTIC != null) {
            mTIC.unInit();
        }
        super.onTerminate();
    }

    public static Context getmContext() {
        return mContext;
    }

    private volatile static MyApp mApplication = null;

    /**
     * Returns the instance the system made, which onCreate records. Only a caller that runs before
     * onCreate gets a new MyApp made with `new`, which is not attached to a context.
     */
    public static synchronized MyApp getInstance() {
        if (mApplication == null) {
            synchronized (MyApp.class) {
                if (mApplication == null) {
                    mApplication = new MyApp();
                }
            }
        }
        return mApplication;
    }

    /**
     * bugly初始化
     */
    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mContext);
        // The channel comes from the manifest meta-data key "channel" and is passed on as null
        // when that key is missing.
        strategy.setAppChannel(getAppMetaData(mContext, "channel"));
        CrashReport.initCrashReport(mContext, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * 获取清单文件中 meta-data 的值
     */
    public static String getAppMetaData(Context ctx, String key) {
        // Stays null when ctx is null, the key is empty, the manifest has no meta-data block, the
        // package lookup fails, or the key is absent.
        String resultData = null;
        if (ctx != null && !TextUtils.isEmpty(key)) {
            try {
                PackageManager packageManager = ctx.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        if (applicationInfo.metaData != null) {
                            resultData = applicationInfo.metaData.getString(key);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return resultData;
    }

    public boolean isLogin() {
        // Read from storage on each call, so a value saved by setLogin is seen even through
        // another MyApp reference; the field is only a cache.
        isLogin = SpSaveUtil.getBoolean(mContext, "highlevel_isLogin", false);
        return isLogin;
    }

    public void setLogin(boolean login) {
        // Storage is written before the field, so a later isLogin returns this value.
        SpSaveUtil.putBoolean(mContext, "highlevel_isLogin", login);
        isLogin = login;
    }

    public String getToken() {
        // Returns "" when no token has been saved yet.
        token = SpSaveUtil.getString(mContext, "highlevel_token", "");
        return token;
    }

    public void setToken(String token) {
        SpSaveUtil.putString(mContext, "highlevel_token", token);
        this.token = token;
    }

    /**
     * Counts are held in memory only and start at 0 in each new process.
     */
    public int getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public String getLoginScore() {
        return loginScore;
    }

    public void setLoginScore(String loginScore) {
        this.loginScore = loginScore;
    }

    public String getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(String answerScore) {
        this.answerScore = answerScore;
    }

    public String getVideoScore() {
        return videoScore;
    }

    public void setVideoScore(String videoScore) {
        this.videoScore = videoScore;
    }
}
