/*
 * Drives the note list screen: each public call hands the model an anonymous observer that shows a
 * loader at start, hides it at end, forwards success data to the view and maps failures. A failure
 * whose handled code is "401" goes to onTokenFail; anything else becomes an error display. Listing
 * uses the full-page loading and error UI, while deleting uses a dialog loader and an error
 * dialog.
 */
package com.dallafen.highlevel.ui.course.note.list.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.course.note.list.contract.INoteListContract;
import com.dallafen.highlevel.ui.course.note.list.model.NoteListModel;

import java.util.List;
import java.util.Map;

/**
 * NoteListPresenter
 */
public class NoteListPresenter extends BasePresenter<INoteListContract.View, INoteListContract.Model> implements INoteListContract.Presenter {

    @Override
    protected INoteListContract.Model createModel() {
        return new NoteListModel();
    }

    @Override
    public void getNoteList(Map<String, String> map) {
        mModel.getNoteList(map, new BaseListObserver<NoteBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<NoteBean> noteList, int total) {
                mView.setNoteList(noteList, total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException turns the throwable into a string; only an exact "401" result
                // counts as a token failure.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    // Listing errors show the page error state without the message.
                    mView.errorUI();
                }

            }
        });
    }

    @Override
    public void deleteNote(String noteId) {
        mModel.deleteNote(noteId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                // The view is told only that deletion succeeded; the response body is not used, so
                // refreshing the list is left to the view.
                mView.deleteSuccess();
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
                    // Unlike listing, the handled string itself is shown in the dialog.
                    mView.errorDialog(ExceptionManager.handleException(e));
                }

            }
        });
    }
}
