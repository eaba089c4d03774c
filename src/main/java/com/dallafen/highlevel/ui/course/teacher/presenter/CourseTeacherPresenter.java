/*
 * Drives the teacher screen: each public method asks the model for one request and supplies an
 * observer whose callbacks turn the outcome into View calls. A request that gives loading feedback
 * shows it in onRequestStart and hides it in onRequestEnd, and on success the result goes
 * unchanged to the matching View callback. All failures follow one rule: if ExceptionManager maps
 * the error to "401", the View gets onTokenFail, and otherwise it gets an error display. mView and
 * mModel come from BasePresenter, and createModel supplies the model.
 */
package com.dallafen.highlevel.ui.course.teacher.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.RewardBean;
import com.dallafen.highlevel.ui.course.teacher.contract.ICourseTeacherContract;
import com.dallafen.highlevel.ui.course.teacher.model.CourseTeacherModel;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.order.bean.PayBean;
import com.dallafen.highlevel.ui.order.bean.PayResultBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CourseTeacherPresenter extends BasePresenter<ICourseTeacherContract.View, ICourseTeacherContract.Model> implements ICourseTeacherContract.Presenter {
    @Override
    protected ICourseTeacherContract.Model createModel() {
        return new CourseTeacherModel();
    }

    @Override
    public void getTeacherDetail(String id) {
        // Loads the teacher detail with page-level feedback, showUILoading and errorUI, instead of
        // the dialog used by the other requests, and no error message is passed on.
        mModel.getTeacherDetail(id, new BaseDataObserver<TeacherBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(TeacherBean teacherBean) {
                mView.setTeacherDetail(teacherBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // A mapped result of "401" routes to onTokenFail; any other result calls errorUI
                // with no message.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void createReward(RequestBody requestBody) {
        // Creating a reward and both pay calls block with a dialog loader and show the mapped
        // error text through errorDialog on failure.
        mModel.createReward(requestBody, new BaseDataObserver<RewardBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(RewardBean rewardBean) {
                mView.createRewardSuccess(rewardBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    // The message shown is the value handleException returns for this error.
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void payReward(String id) {
        // Pays with only an id; success carries a NoDataModel, which selects the NoDataModel
        // overload of paySuccess.
        mModel.payReward(id, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.paySuccess(noDataModel);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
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
    public void payReward(String id, String types) {
        // Pays with an id and types; success carries a PayBean, which goes to the PayBean overload
        // of paySuccess.
        mModel.payReward(id, types, new BaseDataObserver<PayBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(PayBean payBean) {
                mView.paySuccess(payBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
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
    public void getRewardList(String id, String size) {
        // The reward list loads with no loading indicator, since both request hooks are empty, but
        // a failure still shows an error dialog.
        mModel.getRewardList(id, size, new BaseListObserver<RewardBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<RewardBean> list, int totalCount) {
                // Forwards both the received list and the totalCount reported with it; the
                // presenter does no paging of its own.
                mView.setRewardList(list, totalCount);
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

    @Override
    public void queryPay(Map<String, String> map) {
        // Queries payment status with the caller's map as parameters, under the dialog loader; the
        // PayResultBean goes to querySuccess unchanged.
        mModel.queryPay(map, new BaseDataObserver<PayResultBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(PayResultBean payResultBean) {
                mView.querySuccess(payResultBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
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
}
