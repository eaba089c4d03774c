/*
 * Empty MVP contract for the note detail screen; its Presenter is typed against this contract's
 * View and declares no methods of its own.
 */
package com.dallafen.highlevel.ui.course.note.detail.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

/**
 * NoteDetailContract
 */
public interface INoteDetailContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {

    }

}
