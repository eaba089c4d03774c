/*
 * Backs the registration SMS flow with two network calls: one sends a code to a mobile number and
 * the other checks a code for it. Both subscribe on an IO thread and deliver to the given observer
 * on the Android main thread.
 */
package com.dallafen.highlevel.ui.user.register.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.user.register.contract.IRegisterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterModel extends BaseModel implements IRegisterContract.Model {

    /**
     * The API is fetched once, when the model is built, and reused by both calls.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();


    @Override
    public void getSms(String mobile, BaseNoDataObserver observer) {
        netApi.sendSms(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Override
    public void checkSms(String mobile, String code, BaseNoDataObserver observer) {
        netApi.checkSms(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
