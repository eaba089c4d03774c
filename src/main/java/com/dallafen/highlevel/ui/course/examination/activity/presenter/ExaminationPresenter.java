/*
 * Connects the exam view to ExaminationModel: each user action starts one Model request with an
 * observer that turns request events into View calls. Loading the exam shows a full-screen loader,
 * while submitting shows a dialog loader. Failures reported as "401" lead to onTokenFail, and
 * other failures lead to an error display. Scoring reports only success. mModel comes from
 * createModel, and mView must be attached before any request starts.
 */
package com.dallafen.highlevel.ui.course.examination.activity.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;
import com.dallafen.highlevel.ui.course.examination.activity.contract.IExaminationContract;
import com.dallafen.highlevel.ui.course.examination.activity.model.ExaminationModel;

import java.util.Map;

import okhttp3.RequestBody;

public class ExaminationPresenter extends BasePresenter<IExaminationContract.View, IExaminationContract.Model>
        implements IExaminationContract.Presenter {
    @Override
    protected IExaminationContract.Model createModel() {
        // The base presenter uses this factory to fill mModel, so every request goes through
        // ExaminationModel.
        return new ExaminationModel();
    }

    @Override
    public void getExamDetail(String examId) {
        mModel.getExamDetail(examId, new BaseDataObserver<ExamDetailBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(ExamDetailBean examDetailBean) {
                mView.setExamDetail(examDetailBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager turns the throwable into a string, and only the exact string
                // "401" is treated as an expired token.
                if (ExceptionManager.handleException(e).equals("401")){
                    mView.onTokenFail();
                }else {
                    // Any failure other than "401" swaps the screen to its error UI, because there
                    // is no exam to show.
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void submitExam(RequestBody requestBody) {
        mModel.submitExam(requestBody, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                // Submitting uses the dialog loader rather than the full-screen one used when the
                // exam loads.
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.submitSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")){
                    mView.onTokenFail();
                }else {
                    // handleException is called a second time here to get the message that the
                    // error dialog shows.
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void addScore(Map<String, String> map) {
        // The callbacks for start, end and failure are empty, so scoring shows no loader and a
        // failed score leaves the view unchanged.
        mModel.addScore(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.addScoreSuccess();
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
