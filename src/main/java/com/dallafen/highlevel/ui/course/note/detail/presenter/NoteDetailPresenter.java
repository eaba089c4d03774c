/*
 * Presenter for the note detail screen; it issues no requests and only returns a NoteDetailModel
 * when the base presenter creates its model, so the activity's data comes from its intent.
 */
package com.dallafen.highlevel.ui.course.note.detail.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.course.note.detail.contract.INoteDetailContract;
import com.dallafen.highlevel.ui.course.note.detail.model.NoteDetailModel;

/**
 * NoteDetailPresenter
 */
public class NoteDetailPresenter extends BasePresenter<INoteDetailContract.View, INoteDetailContract.Model> implements INoteDetailContract.Presenter {

    @Override
    protected INoteDetailContract.Model createModel() {
        return new NoteDetailModel();
    }


}
