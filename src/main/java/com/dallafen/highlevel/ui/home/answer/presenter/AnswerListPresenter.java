/*
 * Turns the screen's two requests into model calls and maps each observer callback onto the view.
 * The question list request shows a loading state around the call and reports failures with the
 * error screen. The subject request runs with no loading UI and reports failures in a dialog. In
 * both, an error that converts to 401 goes to the view's token handler instead.
 */
package com.dallafen.highlevel.ui.home.answer.presenter;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.answer.contract.IAnswerListContract;
import com.dallafen.highlevel.ui.home.answer.model.AnswerListModel;

import java.util.List;
import java.util.Map;

public class AnswerListPresenter extends BasePresenter<IAnswerListContract.View, IAnswerListContract.Model> implements IAnswerListContract.Presenter {


    /**
     * Supplies the AnswerListModel that handles both requests.
     */
    @Override
    protected IAnswerListContract.Model createModel() {
        return new AnswerListModel();
    }

    @Override
    public void getAskList(Map<String, String> map) {
        mModel.getAskList(map, new BaseListObserver<AsklistBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<AsklistBean> t, int total) {
                mView.setAskList(t, total);
            }

            @Override
            public void onRequestEnd() {
                // Paired with showUILoading in onRequestStart; the activity's override of
                // dismissUILoading also ends the pull-to-refresh animation.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException reduces the error to a string, and only the exact text 401 takes
                // the token path; any other result shows the error screen.
                if (ExceptionManager.handleException(e).equals("401")) {
                    //token过期
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void getSubject() {

        mModel.getSubject(new BaseListNoPageObserver<SubjectBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<SubjectBean> t) {
                mView.setSubject(t);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    //token过期
                    mView.onTokenFail();
                } else {
                    // The converted error text is also the message shown in the dialog, so
                    // handleException runs a second time here.
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}
