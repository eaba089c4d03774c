/*
 * Holds the string and flag constants shared across the app. These include the base URLs for the
 * API, media and downloads, and the success and token-failure codes checked by the observers and
 * ExceptionManager. There are also enum-like values for orders, banners, courses, payments,
 * purchases, discounts, exams and questions, plus event and transition keys. Each value is
 * compared by exact string match against what the server or another component sends, so changing
 * one breaks every comparison that uses it.
 */
package com.dl.common.constant;

/**
 * 参数常量
 */
public class Params {
    /**
     * This is a compile-time true constant, so any check on it is resolved when the code is
     * compiled.
     */
    public static final boolean DEBUG_MODE = true;
    /**
     * Ends with a slash, so a bare file name such as TEST_IMG can be appended directly.
     */
    public static final String IMAGE_BASE_URL = "https://media.app.example/manage/";
    public static final String VIDEO_BASE_URL = "https://media.app.example/";
    /**
     * Each observer compares the response code with this value using equals. Any other value,
     * including CODE_TOKEN_FAIL, goes to onErrorCode.
     */
    public final static String CODE_SUCCESS = "10000";
    /**
     * Android package names of the WeChat and QQ clients.
     */
    public final static String WX_PACKAGE = "com.tencent.mm";
    public final static String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String NET_BASE_URL = "https://clientapi.app.example/";
    /**
     * Same value as IMAGE_BASE_URL, but kept separate so the two can differ.
     */
    public static final String DOWNLOAD_BASE_URL = "https://media.app.example/manage/";

    public static final String APPID_BUGLY = "YOUR_BUGLY_APP_ID";

    //用户协议
    public static final String TYPE_REGISTER_AGREEMENT = "注册协议";


    /**
     * 待支付
     */
    public final static String TYPE_ORDER_UN_PAY = "INITIALIZATION";
    /**
     * 已支付
     */
    public final static String TYPE_ORDER_PAYED = "SUCCESS";
    /**
     * 已取消
     */
    public final static String TYPE_ORDER_CANCEL = "SHUT_DOWN";
    /**
     * 首页
     */
    public final static String TYPE_BANNER_LOCATION_HOME = "PHONEHOME";
    /**
     * banner跳转类型：课程
     */
    public final static String TYPE_BANNER_LINK_COURSE = "CLASS";
    /**
     * banner跳转类型：视频
     */
    public final static String TYPE_BANNER_LINK_VIDE = "VIDEO";
    /**
     * banner跳转类型：URL
     */
    public final static String TYPE_BANNER_LINK_WEB = "URL";
    /**
     * banner跳转类型：富文本
     */
    public final static String TYPE_BANNER_LINK_HTML = "TEXT";

    /**
     * 视频直播
     */
    public final static String TYPE_COURSE_VIDEO_LIVE = "LIVE";
    /**
     * 视频录播
     */
    public final static String TYPE_COURSE_VIDEO_RECORD = "RECORDED";

    /*=========================支付参数===============================*/
    /**
     * 微信支付
     */
    public final static String TYPE_PAY_WAY_WECHAT = "WECHAT";
    /**
     * 支付宝支付
     */
    public final static String TYPE_PAY_WAY_ALIPAY = "ALIPAY";
    /**
     * 银联支付
     */
    public final static String TYPE_PAY_WAY_UNIONPAY = "UNIONPAY";

    /*======================购买类型===============================*/
    /**
     * 单节
     */
    public final static String TYPE_BUY_SECTION = "SINGLE";
    /**
     * 套餐
     */
    public final static String TYPE_BUY_COMBINATION = "COMBINATION";
    /**
     * 课程
     */
    public final static String TYPE_BUY_COURSE = "COURSE";
    /**
     * 章节
     */
    public final static String TYPE_BUY_CHAPTER = "CHAPTER";


    /*=====================活动HTML Params===============================*/
    public final static String WEB_HEADER_STR = "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style>" +
            "<style>img{max-width:100%;height:auto;}</style>";
    /**
     * Event keys marked for EventBus; a poster and its subscribers match only on the identical
     * string.
     */
    public /*EventBus_Api*/ static final String EVENT_LOGIN_SUCCESS = "event_login_success";
    public /*EventBus_Api*/ static final String EVENT_REFRESH_ASK = "event_refresh_ask";
    /*=========================Token Failed=============================*/
    public final static String CODE_TOKEN_FAIL = "401";
    /**
     * Android's action string for an app's details settings screen, suitable for an Intent that
     * opens this app's system settings page.
     */
    public static final String GOTO_SETTING = "android.settings.APPLICATION_DETAILS_SETTINGS";
    public static final String EVENT_CREATE_EXAM = "event_create_exam";
    public static final String EVENT_READ_ALL = "event_read_all";
    public static final String EVENT_READ_SINGLE = "event_read_single";
    public static final String EVENT_SHOW_ANALYSIS = "event_show_analysis";
    public static final String EVENT_PRACTICE_MODE = "event_practice_mode";
    /**
     * Exam status values: completed or paused.
     */
    public static final String TYPE_EXAM_COMPLETE = "COMPLETE";
    public static final String TYPE_EXAM_PAUSE = "PAUSE";
    /**
     * Discount type values: limited time, full reduction and group buy.
     */
    public final static String TYPE_DISCOUNT_TIME = "LIMITED_TIME";
    public final static String TYPE_DISCOUNT_FULL_REDUCTION = "FULL_REDUCTION";
    public final static String TYPE_DISCOUNT_GROUP = "GROUP_BUY";
    /**
     * Question kinds, choice or free answer, used to choose how a question is handled.
     */
    public static final String TYPE_QUESTION_CHOOSE = "CHOOSE";
    public static final String TYPE_QUESTION_ANSWER = "ANSWER";
    public final static String EVENT_REFRESH_NOTE = "event_refresh_note";
    /*========================多媒体相关=================================*/
    public static final String TEST_IMG = "1907121513561db806-4701-4ba1-8015-7bdbcdd3e617.png";
    /**
     * This is an absolute URL, whereas TEST_IMG above is a bare file name.
     */
    public static final String TEST_VIDEO = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4";
    /**
     * The key ends in "lst", not "list", so subscribers must match it exactly.
     */
    public static final String EVENT_REFRESH_ORDER_LIST = "event_refresh_order_lst";
    public static final String EVENT_REFRESH_ACTIVITY = "event_refresh_activity";
    /**
     * Shared-element transition names; the source and target views must carry the same name for
     * the transition to pair them.
     */
    public /*ActivityTransitionOptions*/ static final String TRANSITION_SERIES = "series_course";
    public /*ActivityTransitionOptions*/ static final String TRANSITION_TEACHER = "teacher_image";

}
