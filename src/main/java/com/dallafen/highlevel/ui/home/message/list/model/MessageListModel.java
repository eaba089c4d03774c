/*
 * Sends the mark-all-read request for one user and hands the reply to the observer the caller
 * gives.
 */
package com.dallafen.highlevel.ui.home.message.list.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.home.message.list.contract.IMessageListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageListModel extends BaseModel implements IMessageListContract.Model {

    @Override
    public void readAllMessage(String userId, BaseNoDataObserver observer) {
        // The request runs on the IO scheduler and its result comes back on the main thread, so
        // the observer's callbacks may update views.
        NetClient.getInstance().getNetApi().readAllMessage(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
