/*
 * Submits a registration body to the network API. It subscribes on an IO thread and observes on
 * the Android main thread, so the caller's observer gets the result where it can touch views.
 */
package com.dallafen.highlevel.ui.user.register.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.user.register.contract.IRegisterInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RegisterInfoModel extends BaseModel implements IRegisterInfoContract.Model {

    @Override
    public void register(RequestBody body, BaseNoDataObserver observer) {
        NetClient.getInstance().getNetApi().register(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
