package com.dallafen.highlevel.net;

import com.dl.common.bean.BaseDataModel;
import com.dl.common.bean.BaseListModel;
import com.dl.common.bean.BaseListNoPageModel;
import com.dl.common.bean.NoDataModel;
import com.dallafen.highlevel.bean.IntegralBean;
import com.dallafen.highlevel.bean.WebContentBean;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.CourseCommentBean;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;
import com.dallafen.highlevel.ui.course.bean.ExamListBean;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.course.bean.RewardBean;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.bean.BannerBean;
import com.dallafen.highlevel.ui.home.bean.HomeCourseBean;
import com.dallafen.highlevel.ui.home.bean.HomeSortBean;
import com.dallafen.highlevel.ui.home.bean.MessageBean;
import com.dallafen.highlevel.ui.home.bean.MessageCountBean;
import com.dallafen.highlevel.ui.home.bean.SearchBean;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.home.bean.VersionBean;
import com.dallafen.highlevel.ui.home.fragment.bean.VisitTokenBean;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.bean.PayBean;
import com.dallafen.highlevel.ui.order.bean.PayResultBean;
import com.dallafen.highlevel.ui.personal.bean.LevelBean;
import com.dallafen.highlevel.ui.personal.bean.MyCommentBean;
import com.dallafen.highlevel.ui.personal.bean.ScoreBean;
import com.dallafen.highlevel.ui.personal.bean.ServiceBean;
import com.dallafen.highlevel.ui.personal.bean.TimeBean;
import com.dallafen.highlevel.ui.user.bean.LoginBean;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit网络请求接口定义类
 **/

public interface NetApi {

    /**
     * 获取根据location位置，获取banner轮播图片
     */
    @GET("carousel/list")
    Observable<BaseListNoPageModel<BannerBean>> getBannerList(@Query("location") String location);

    /**
     * 根据系列获取所有大系列
     *
     */
    @GET("series/list")
    Observable<BaseListNoPageModel<SubjectBean>> getSubjectList(@Query("parentId") String parentId);

    /**
     * 获取首页分类列表
     *
     */
    @GET("category/app/list")
    Observable<BaseListNoPageModel<HomeSortBean>> getSortList();

    /**
     * 获取首页课程
     */
    @GET("course/app/list")
    Observable<BaseListNoPageModel<HomeCourseBean>> getHomeCourse();

    /**
     * 获取教授列表
     */
    @GET("admin/list")
    Observable<BaseListModel<TeacherBean>> getTeacherList(@QueryMap Map<String, String> options);

    /**
     * 获取教授详情
     */
    @GET("admin/get")
    Observable<BaseDataModel<TeacherBean>> getTeacherDetail(@Query("adminId") String adminId);

    /**
     * 获取教授课程
     */
    @GET("course/related")
    Observable<BaseListNoPageModel<CourseBean>> getTeacherCourse(@Query("adminId") String adminId);

    /**
     * 获取版本信息
     */
    @GET("edition/get")
    Observable<BaseDataModel<VersionBean>> getVersion(@Query("equipmentType") String equipmentType);

    /**
     * 获取课程搜索关键字
     */
    @GET("search/list")
    Observable<BaseListNoPageModel<SearchBean>> getSearchKey();

    /**
     * 获取未读消息数量
     */
    @GET("tuimessage/messagecount")
    Observable<MessageCountBean> getMessageCount(@Query("userId") String userId);

    /**
     * 注册
     */
    @POST("user/register")
    Observable<NoDataModel> register(@Body RequestBody body);

    /**
     * 登录
     */
    @POST("user/login")
    Observable<BaseDataModel<LoginBean>> login(@Body RequestBody body);

    /**
     * 发送短信验证码验证码
     */
    @GET("aliyun/sms")
    Observable<NoDataModel> sendSms(@Query("mobile") String mobile);

    /**
     * 检查验证码是否正确
     */
    @GET("aliyun/code")
    Observable<NoDataModel> checkSms(@Query("mobile") String mobile, @Query("code") String code);

    /**
     * 忘记密码
     */
    @POST("user/retrieve/password")
    Observable<NoDataModel> changePassword(@Body RequestBody body);

    /**
     * 更换手机号
     */
    @POST("membercenter/changephone")
    Observable<NoDataModel> changeMobile(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @GET("user/user_id")
    Observable<BaseDataModel<UserBean>> getUserDetail(@Query("userId") String userId);

    /**
     * 修改会员详情
     */
    @POST("membercenter/update")
    Observable<BaseDataModel<UserBean>> changeUserDetail(@Body RequestBody body);

    /**
     * 获取会员中心的积分规则
     * */
    @GET("user/count/user_id")
    Observable<BaseListNoPageModel<IntegralBean>> getIntegralRule(@Query("userId") String userId);

    /**
     * 获取系列课程
     */
    @GET("course/combination/list")
    Observable<BaseListModel<SeriesCourseBean>> getSeriesCourse(@QueryMap Map<String, String> options);

    /**
     * 获取系列课程详情
     */
    @GET("course/combination/get")
    Observable<BaseDataModel<SeriesCourseBean>> getSeriesCourseDetail(@Query("combinationCourseId") String combinationCourseId);

    /**
     * 获取习题列表
     */
    @GET("question/list")
    Observable<BaseListModel<QuestionBean>> getPracticeList(@QueryMap Map<String, String> options);

    /**
     * 获取课程详情
     */
    @GET("course/get")
    Observable<BaseDataModel<CourseBean>> getCourseDetail(@Query("courseId") String id);

    /**
     * 判断系列课程是否购买
     */
    @GET("order/course_id")
    Observable<BaseDataModel<JudgeBuyBean>> judgeSeriesCourseBuy(@Query("combinationCourseId") String combinationCourseId, @Query("courseId") String courseId);

    /**
     * 创建订单
     */
    @POST("order/add")
    Observable<BaseDataModel<OrderBean>> createOrder(@Body RequestBody body);

    /**
     * 获取课程列表
     */
    @GET("course/like")
    Observable<BaseListModel<CourseBean>> getCouseCenter(@QueryMap Map<String, String> options);

    /**
     * 获取会员的课程
     */
    @GET("schedule/list")
    Observable<BaseListModel<CourseBean>> getMyCourse(@QueryMap Map<String, String> options);

    /**
     * 判断单课是否购买
     */
    @GET("order/course_id")
    Observable<BaseDataModel<JudgeBuyBean>> judgeCourseBuy(@Query("courseId") String courseId);

    /**
     * 获取课程目录
     */
    @GET("course/chapter/list")
    Observable<BaseListNoPageModel<ScheduleCourseBean>> getCourseSchedule(@Query("courseId") String courseId);

    /**
     * 创建考试
     */
    @GET("examination_paper/question/send")
    Observable<BaseDataModel<ExamDetailBean>> createExam(@Query("sectionId") String sectionId);

    /**
     * 获取考试列表
     */
    @GET("examination_paper/list")
    Observable<BaseListModel<ExamListBean>> getExamList(@QueryMap Map<String, String> options);

    /**
     * 获取考试详情
     *
     * @param examinationPaperId 考试id
     */
    @GET("examination_paper/get")
    Observable<BaseDataModel<ExamDetailBean>> getExamDetail(@Query("examinationPaperId") String examinationPaperId);

    /**
     * 上传答案
     */
    @POST("examination_paper/update")
    Observable<NoDataModel> submitExam(@Body RequestBody body);

    /**
     * 获取错题集列表
     */
    @GET("examination_paper/wrong/list")
    Observable<BaseListModel<QuestionBean>> getErrorList(@QueryMap Map<String, String> options);

    /**
     * 删除错题
     * */
    @GET("examination_paper/answer_sheet/del")
    Observable<NoDataModel> delError(@Query("answerSheetInfoId") String id);

    /**
     * 获取提醒方式
     * */
    @GET("membercenter/gettime")
    Observable<BaseListModel<TimeBean>> getRemindTime();

    /**
     * 设置提醒方式
     * */
    @POST("membercenter/changestate")
    Observable<NoDataModel> setRemindWay(@Body RequestBody body);

    /**
     * 获取根据本节获取笔记
     */
    @GET("notes/list")
    Observable<BaseListNoPageModel<NoteBean>> getNoteSection(@Query("sectionId") String id);

    /**
     * 获取所有笔记列表
     */
    @GET("notes/course/list")
    Observable<BaseListModel<NoteBean>> getNoteAllList(@QueryMap Map<String, String> options);

    /**
     * 添加笔记接口
     */
    @POST("notes/add")
    Observable<NoDataModel> addNote(@Body RequestBody body);

    /**
     * 删除笔记接口
     */
    @GET("notes/del")
    Observable<NoDataModel> deleteNote(@Query("classNotesId") String id);

    /**
     * 获取会员的订单列表
     */
    @GET("order/list")
    Observable<BaseListModel<OrderBean>> getOrderList(@QueryMap Map<String, String> options);

    /**
     * 获取订单详情
     */
    @GET("order/get")
    Observable<BaseDataModel<OrderBean>> getOrderDetail(@Query("orderId") String orderId);

    /**
     * 取消订单
     */
    @GET("order/close")
    Observable<NoDataModel> cancelOrder(@Query("orderId") String orderId);

    /**
     * 支付订单
     */
    @GET("order/pay")
    Observable<BaseDataModel<OrderBean>> payOrder(@Query("orderId") String orderId);

    /**
     * 使用余额支付
     * types 余额类型 0订单金额余额flow、1打赏余额 reward
     */
    @GET("pay/orderpay")
    Observable<BaseDataModel<PayBean>> payOrder(@QueryMap Map<String, String> options);

    /**
     * 微信支付
     * types 余额类型 0订单金额余额flow、1打赏余额 reward
     */
    @GET("pay/orderpay2")
    Observable<BaseDataModel<PayBean.AppPayRequestBean>> wechatPay(@QueryMap Map<String, String> options);

    /**
     * 获取会员中心详情
     * */
    @GET("user/integral/user_id")
    Observable<BaseDataModel<ScoreBean>> getUserLevel(@Query("userId") String userId);

    /**
     * 会员获取自己的积分、余额明细
     * types 余额类型 0订单金额余额flow、1打赏余额 reward
     */
    @GET("membercenter/list")
    Observable<BaseDataModel<ScoreBean>> getScoreDetail(@QueryMap Map<String, String> options);

    /**
     * 获取等级列表
     */
    @GET("membercenter/awlist")
    Observable<BaseListModel<LevelBean>> getLevelList(@Query("page") String page);

    /**
     * 微信支付成功回调服务端修改订单状态提示成功接口(现为余粮支付使用，同微信支付的结果调用的是同一个方法)
     */
    @GET("order/payorderformove")
    Observable<NoDataModel> payOrderWithYL(@Query("orderId") String id);

    /**
     * 判断是否认证
     * */
    @GET("user/certification")
    Observable<NoDataModel> certificationApply(@Query("userId") String userId);

    /**
     * 谁正在看接口
     * */
    @GET("user/token")
    Observable<BaseDataModel<VisitTokenBean>> getVisitToken();

    /**
     * 发表问答
     * */
    @POST("faq/add")
    Observable<NoDataModel> askForCourse(@Body RequestBody body);

    /**
     * 获取问答列表
     * */
    @GET("faq/list")
    Observable<BaseListModel<AsklistBean>> getAskList(@QueryMap Map<String, String> options);

    /**
     * 获取打赏列表
     * */
    @GET("admin/wallet_detail/admin_id")
    Observable<BaseListModel<RewardBean>> getRewardList(@Query("adminId") String adminId, @Query("size") String size);

    /**
     * 发布评论
     * */
    @POST("faq/commentadd")
    Observable<NoDataModel> commentCourse(@Body RequestBody body);

    /**
     * 获取课程评论列表
     * */
    @GET("faq/commentlist")
    Observable<BaseListModel<CourseCommentBean>> getCourseComment(@QueryMap Map<String, String> options);

    /**
     * 获取我的评论列表
     * */
    @GET("schedule/membercommentlist")
    Observable<BaseListModel<MyCommentBean>> getMyComment(@QueryMap Map<String, String> options);

    /**
     * 获取未评论列表
     * */
    @GET("faq/uncommentlist")
    Observable<BaseListNoPageModel<MyCommentBean>> getUnComment(@Query("userId") String userId);

    /**
     * 获取客服联系方式
     * */
    @POST("cs/list")
    Observable<BaseListModel<ServiceBean>> getServiceList();

    /**
     * 点击打赏
     * */
    @POST("admin/wallet/add")
    Observable<BaseDataModel<RewardBean>> rewardTeacher(@Body RequestBody body);

    /**
     * 给老师打赏
     * types 余额类型 0订单金额余额flow、1打赏余额 reward
     */
    @GET("pay/orderpayfords")
    Observable<BaseDataModel<PayBean>> payReward(@Query("walletDetailId") String walletDetailId, @Query("types") String payType);

    /**
     * 微信支付成功回调服务端修改打赏状态接口(现为余粮支付使用，同微信支付的结果调用的是同一个方法)
     */
    @GET("admin/wallet/payformove")
    Observable<NoDataModel> payRewardWithYL(@Query("walletDetailId") String walletDetailId);

    /**
     * 消息中心
     * */
    @GET("tuimessage/list")
    Observable<BaseListModel<MessageBean>> getMessageList(@QueryMap Map<String, String> options);

    /**
     * 获取图文内容列表
     * */
    @GET("news/list")
    Observable<BaseListModel<WebContentBean>> getWebContentList(@Query("page") String page, @Query("keys") String key);

    /**
     * 获取图文内容详情
     * */
    @GET("news/get")
    Observable<BaseDataModel<WebContentBean>> getWebContentDetail(@Query("newsId") String newsId);

    /**
     * 添加积分
     */
    @GET("user/integral/add")
    Observable<NoDataModel> addScore(@QueryMap Map<String, String> params);

    /**
     * 获取用户签名
     * */
    @GET("live/getUserSig")
    Observable<BaseDataModel<String>> getUserSig(@Query("userId") String userId);

    /**
     *  修改消息阅读状态
     * */
    @POST("tuimessage/updatestate")
    Observable<NoDataModel> readMessage(@Body RequestBody body);

    /**
     *  全部消息标记为已读
     * */
    @GET("tuimessage/allread")
    Observable<NoDataModel> readAllMessage(@Query("userId") String userId);

    // 查询支付结果
    @FormUrlEncoded
    @POST("pay/orderQuery")
    Observable<BaseDataModel<PayResultBean>> queryPayStatus(@FieldMap Map<String, String> options);

    // 上传文件
    @Multipart
    @POST("aliyun/single")
    Observable<BaseDataModel<String>> uploadFile(@Part MultipartBody.Part file);

}
