/*
 * Connects SaveNoteActivity to SaveNoteModel: saveNote passes the body on with an observer. That
 * observer shows the loading dialog when the request starts and hides it when the request ends. It
 * calls saveSuccess on success and routes failures by the code the exception maps to.
 */
package com.dallafen.highlevel.ui.course.note.save.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.note.save.contract.ISaveNoteContract;
import com.dallafen.highlevel.ui.course.note.save.model.SaveNoteModel;

import okhttp3.RequestBody;

public class SaveNotePresenter extends BasePresenter<ISaveNoteContract.View, ISaveNoteContract.Model> implements ISaveNoteContract.Presenter {

    @Override
    protected ISaveNoteContract.Model createModel() {
        return new SaveNoteModel();
    }

    @Override
    public void saveNote(RequestBody requestBody) {
        mModel.saveNote(requestBody, new BaseNoDataObserver() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.saveSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException turns the error into a string; "401" goes to onTokenFail, any
                // other string is shown in an error dialog.
                if(ExceptionManager.handleException(e).equals("401")){
                    mView.onTokenFail();
                }else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}
