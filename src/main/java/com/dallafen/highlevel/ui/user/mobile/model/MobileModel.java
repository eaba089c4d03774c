/*
 * Makes the two network calls for changing the mobile number through NetApi. Each call runs on the
 * RxJava io scheduler and delivers its result on the Android main thread to the observer the
 * caller passes in.
 */
package com.dallafen.highlevel.ui.user.mobile.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.user.mobile.contract.IMobileContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MobileModel extends BaseModel implements IMobileContract.Model {
    /**
     * Fetched once in the constructor and reused by both calls.
     */
    private final NetApi netApi;

    public MobileModel() {
        this.netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void changeMobile(RequestBody body, BaseNoDataObserver observer) {
        // The observer gets its callbacks on the main thread, so it can update views directly.
        netApi.changeMobile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getSms(String mobile, BaseNoDataObserver observer) {
        netApi.sendSms(mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
