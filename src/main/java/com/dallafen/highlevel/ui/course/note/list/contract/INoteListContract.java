/*
 * MVP contract for the note list: the presenter forwards list and delete requests to the model
 * with observers, and results come back to the view through setNoteList and deleteSuccess.
 */
package com.dallafen.highlevel.ui.course.note.list.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.NoteBean;

import java.util.List;
import java.util.Map;

/**
 * NoteListContract
 */
public interface INoteListContract {

    interface View extends IView {

        /**
         * Receives one page of notes plus the total count that BaseListObserver reports with it.
         */
        void setNoteList(List<NoteBean> list, int total);

        void deleteSuccess();

    }

    interface Model extends IModel {

        /**
         * The map holds the request parameters, passed unchanged to the network call.
         */
        void getNoteList(Map<String, String> map, BaseListObserver<NoteBean> getObserver);

        void deleteNote(String noteId, BaseNoDataObserver baseNoDataObserver);

    }

    interface Presenter extends IPresenter<View> {

        void getNoteList(Map<String, String> map);

        void deleteNote(String noteId);

    }

}
