/*
 * Drives the course detail screen: each public method sends one request through the
 * CourseDetailModel built in createModel and passes the result to a matching view setter. When
 * ExceptionManager turns a failure into "401", the view's onTokenFail is called; other failures go
 * to errorUI or errorDialog, depending on the request. The loading overlay is shared across calls:
 * getCourseDetail and getUserSig show it, while getBuyStatus's onRequestEnd and the getUserSig
 * callbacks dismiss it. getUserSig runs in two steps: it fetches a user signature, then logs into
 * TICManager with it before the view gets the room details.
 */
package com.dallafen.highlevel.ui.course.detail.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dl.common.utils.LogUtil;
import com.dallafen.highlevel.tic.core.TICManager;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.CourseCommentBean;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;
import com.dallafen.highlevel.ui.course.bean.SectionBean;
import com.dallafen.highlevel.ui.course.detail.contract.ICourseDetailContract;
import com.dallafen.highlevel.ui.course.detail.model.CourseDetailModel;

import java.util.List;
import java.util.Map;

public class CourseDetailPresenter extends BasePresenter<ICourseDetailContract.View, ICourseDetailContract.Model>
        implements ICourseDetailContract.Presenter {

    @Override
    protected ICourseDetailContract.Model createModel() {
        return new CourseDetailModel();
    }

    @Override
    public void getCourseDetail(String courseId) {
        // Loading starts here, but onRequestEnd is left empty, so nothing in this request
        // dismisses the overlay; getBuyStatus's onRequestEnd is the shown call that clears it.
        mModel.getCourseDetail(courseId, new BaseDataObserver<CourseBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(CourseBean courseBean) {
                mView.setCourseDetail(courseBean);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                // handleException reduces the throwable to a string, and only an exact "401"
                // counts as a token failure; any other failure replaces the screen through errorUI
                // rather than showing a dialog.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }


    @Override
    public void getCourseList(String teacherId) {
        mModel.getTCourseList(teacherId, new BaseListNoPageObserver<CourseBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<CourseBean> courseList) {
                mView.setCourseList(courseList);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    // The string from handleException becomes the dialog text, so the handler runs
                    // a second time on the same throwable here.
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void getBuyStatus(String courseId) {
        mModel.getBuyStatus(courseId, new BaseDataObserver<JudgeBuyBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(JudgeBuyBean judgeBuyBean) {
                mView.setBuyStatus(judgeBuyBean);
            }

            @Override
            public void onRequestEnd() {
                // Clears the loading overlay that getCourseDetail opened, because that request's
                // own onRequestEnd does not.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void getSchedule(String courseId) {
        mModel.getSchedule(courseId, new BaseListNoPageObserver<ScheduleCourseBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<ScheduleCourseBean> scheduleList) {
                mView.setSchedule(scheduleList);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void getComment(Map<String, String> map) {
        // The caller's map is passed to the model unchanged as the request parameters; this list
        // observer also delivers a total count, which setComment receives together with the list.
        mModel.getComment(map, new BaseListObserver<CourseCommentBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<CourseCommentBean> commentList, int total) {
                mView.setComment(commentList, total);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    /**
     * section and roomId are not part of the request; they are only carried through to setUserSig
     * after the TIC login succeeds.
     */
    @Override
    public void getUserSig(final TICManager ticManager, final SectionBean section, final String uid, final int roomId) {
        mModel.getUserSig(uid, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                // Loading shown here is dismissed in the TIC login callbacks, or when the signature
                // request fails. onRequestEnd is empty, as the TIC login still follows it.
                mView.showUILoading();
            }

            @Override
            public void onSuccess(final String userSig) {
                // The login starts only after a signature has arrived, and it reuses the same uid
                // that the signature was requested for.
                ticManager.login(uid, userSig, new TICManager.TICCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        LogUtil.e("TIC登录成功，uid：" + uid + "，开始进入房间");
                        // Loading is dismissed before setUserSig hands the view the section, uid,
                        // signature and roomId needed to enter the room.
                        mView.dismissUILoading();
                        mView.setUserSig(section, uid, userSig, roomId);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // A failed login is only logged and the overlay is dismissed; the view
                        // receives no error callback in this case.
                        LogUtil.e("TIC登录失败，uid：" + uid + ",err:" + errCode + "  msg: " + errMsg);
                        mView.dismissUILoading();
                    }
                });
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onErrorCode(String code, String msg) {
                // Keeps the base class handling of a server error code, then clears the loading
                // that onRequestStart showed, since no TIC login will follow.
                super.onErrorCode(code, msg);
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    // On a 401 the overlay is cleared before the token failure is reported; any
                    // other failure goes straight to errorUI.
                    mView.dismissUILoading();
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }
}
