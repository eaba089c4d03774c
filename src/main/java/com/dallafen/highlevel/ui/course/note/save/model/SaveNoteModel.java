/*
 * Sends the note body through addNote on the shared network API, runs the request on the IO
 * scheduler and delivers the observer's callbacks on the Android main thread, so they may touch
 * views.
 */
package com.dallafen.highlevel.ui.course.note.save.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.note.save.contract.ISaveNoteContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SaveNoteModel extends BaseModel implements ISaveNoteContract.Model {
    @Override
    public void saveNote(RequestBody requestBody, BaseNoDataObserver observer) {
        NetClient.getInstance().getNetApi()
                .addNote(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
