/*
 * Turns the error screen's requests into model calls and maps each observer callback onto the
 * view. The callbacks show a loading indicator during the request, pass results to setSubject,
 * setErrorList or delSuccess, and split failures into a token-expiry path and an error display.
 * Subject loading shows no indicator, the list uses the in-page loading UI, and deletion uses a
 * dialog. mModel and mView come from BasePresenter, and the callbacks run on the main thread
 * because the model observes there.
 */
package com.dallafen.highlevel.ui.home.error.presenter;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.error.contract.IErrorsContract;
import com.dallafen.highlevel.ui.home.error.model.ErrorsModel;

import java.util.List;
import java.util.Map;

public class ErrorsPresenter extends BasePresenter<IErrorsContract.View,IErrorsContract.Model> implements IErrorsContract.Presenter {
    /**
     * Supplies the network-backed ErrorsModel that the three requests below go through.
     */
    @Override
    protected IErrorsContract.Model createModel() {
        return new ErrorsModel();
    }

    @Override
    public void getSubject() {
        mModel.getSubject(new BaseListNoPageObserver<SubjectBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<SubjectBean> data) {
                mView.setSubject(data);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                // An error result of "401" sends the view down the token-expiry path. Any other
                // result is shown as a message in an error dialog; handleException is called a
                // second time to get that text.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void getErrorList(Map<String,String> map) {
        mModel.getErrorList(map, new BaseListObserver<QuestionBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<QuestionBean> data, int total) {
                mView.setErrorList(data, total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Unlike the other two flows, a non-401 list failure shows no message and switches
                // the page to its error state through errorUI.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else
                    mView.errorUI();
            }
        });
    }

    @Override
    public void delError(String errorId) {
        mModel.delError(errorId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                // delSuccess carries no id, so the view has to remember which error it asked to
                // delete.
                mView.delSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}
