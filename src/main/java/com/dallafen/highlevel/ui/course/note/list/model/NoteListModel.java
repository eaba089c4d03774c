/*
 * Issues the note list and delete network calls through the shared NetApi, running each request on
 * the io scheduler and delivering results on the Android main thread, so the presenter's observers
 * can update views directly.
 */
package com.dallafen.highlevel.ui.course.note.list.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.course.note.list.contract.INoteListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * NoteListModel
 */
public class NoteListModel extends BaseModel implements INoteListContract.Model {
    private final NetApi mNetApi;

    public NoteListModel() {
        // The API instance is fetched once per model and reused by both calls.
        mNetApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getNoteList(Map<String, String> map, BaseListObserver<NoteBean> getObserver) {
        // Subscribing here starts the request at once; the caller gets results only through the
        // observer, never a return value.
        mNetApi.getNoteAllList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver);
    }

    @Override
    public void deleteNote(String noteId, BaseNoDataObserver baseNoDataObserver) {
        mNetApi.deleteNote(noteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseNoDataObserver);
    }
}
