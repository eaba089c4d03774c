/*
 * Submits a password-change body through NetApi. The request runs on the RxJava io scheduler, and
 * the result goes to the given observer on the Android main thread.
 */
package com.dallafen.highlevel.ui.user.password.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.user.password.contract.IPasswordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PasswordModel extends BaseModel implements IPasswordContract.Model {
    @Override
    public void changePassword(RequestBody body, BaseNoDataObserver observer) {
        // NetApi is looked up from NetClient on each call rather than kept in a field.
        NetClient.getInstance().getNetApi()
                .changePassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
