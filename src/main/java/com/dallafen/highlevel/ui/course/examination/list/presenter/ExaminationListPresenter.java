/*
 * Runs exam creation for a section. A dialog loader is shown while the model's request is in
 * flight, the created exam's detail is handed to the view on success, and the loader is hidden
 * when the request ends.
 */
package com.dallafen.highlevel.ui.course.examination.list.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;
import com.dallafen.highlevel.ui.course.examination.list.contract.IExaminationListContract;
import com.dallafen.highlevel.ui.course.examination.list.model.ExaminationListModel;

public class ExaminationListPresenter extends BasePresenter<IExaminationListContract.View, IExaminationListContract.Model> implements IExaminationListContract.Presenter {

    @Override
    protected IExaminationListContract.Model createModel() {
        return new ExaminationListModel();
    }

    @Override
    public void createExam(String sectionId) {
        mModel.createExam(sectionId, new BaseDataObserver<ExamDetailBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }


            @Override
            public void onSuccess(ExamDetailBean examDetailBean) {
                mView.createSuccess(examDetailBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // A handled code of "401" goes to the token-failure path. Any other failure shows
                // that handled text in an error dialog.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}
