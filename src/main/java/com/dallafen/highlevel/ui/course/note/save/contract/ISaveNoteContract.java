/*
 * Defines the contract for saving a note: the presenter takes a ready JSON request body, the model
 * sends it with an observer that carries no payload, and the view hears back through saveSuccess.
 */
package com.dallafen.highlevel.ui.course.note.save.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import okhttp3.RequestBody;

public interface ISaveNoteContract {
    interface View extends IView{
        void saveSuccess();
    }

    interface Model extends IModel{
        void saveNote(RequestBody requestBody, BaseNoDataObserver observer);
    }

    interface Presenter extends IPresenter<View>{
        void saveNote(RequestBody requestBody);
    }
}
