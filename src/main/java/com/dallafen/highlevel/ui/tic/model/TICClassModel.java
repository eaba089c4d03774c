/*
 * Model for the classroom screen: getUserSig asks the shared NetApi for a user signature, runs the
 * request on the io scheduler and hands the result to the caller's observer on the Android main
 * thread.
 */
package com.dallafen.highlevel.ui.tic.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.tic.contract.ITICClassContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TICClassModel extends BaseModel implements ITICClassContract.Model {

    private final NetApi netApi;

    public TICClassModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getUserSig(String userId, BaseDataObserver<String> observer) {
        // subscribeOn keeps the network call off the caller's thread, and observeOn lets the
        // observer update views from its callbacks.
        netApi.getUserSig(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }
}
