/*
 * Performs the two login-screen network requests through the shared NetApi. Each call runs the
 * request on the RxJava IO scheduler and delivers results to the caller's observer on the Android
 * main thread.
 */
package com.dallafen.highlevel.ui.user.login.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.user.bean.LoginBean;
import com.dallafen.highlevel.ui.user.login.contract.ILoginContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Describe: 登录 model。网络请求
 */
public class LoginModel extends BaseModel implements ILoginContract.Model {

    private NetApi netApi;

    /**
     * The NetApi is looked up once per model and reused by both requests.
     */
    public LoginModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void login(RequestBody requestBody, BaseDataObserver<LoginBean> observer) {
        // Because results are observed on the main thread, observer callbacks may touch views
        // directly.
        netApi.login(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getSms(String tel, BaseNoDataObserver observer) {
        netApi.sendSms(tel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
