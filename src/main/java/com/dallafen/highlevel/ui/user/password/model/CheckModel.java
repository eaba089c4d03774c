/*
 * Sends an SMS code and checks a submitted code through NetApi. Each call runs on the RxJava io
 * scheduler and delivers its result on the Android main thread to the caller's observer.
 */
package com.dallafen.highlevel.ui.user.password.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.user.password.contract.ICheckContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckModel extends BaseModel implements ICheckContract.Model {

    /**
     * Taken from the NetClient singleton in the constructor and shared by both calls.
     */
    private NetApi netApi;

    public CheckModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getSms(String mobile, BaseNoDataObserver observer) {
        netApi.sendSms(mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void checkSms(String mobile, String code, BaseNoDataObserver observer) {
        // The number and code are passed through as given; no local check happens here.
        netApi.checkSms(mobile, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
