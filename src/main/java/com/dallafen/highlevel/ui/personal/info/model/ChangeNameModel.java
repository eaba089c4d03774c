/*
 * Sends a user change request over the shared NetApi and delivers the reply to the caller's
 * observer.
 */
package com.dallafen.highlevel.ui.personal.info.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.personal.info.contract.IChangeNameContract;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ChangeNameModel extends BaseModel implements IChangeNameContract.Model {

    @Override
    public void changeUser(RequestBody requestBody, BaseDataObserver<UserBean> dataObserver) {
        // The request runs on the io scheduler, and results are observed on the Android main
        // thread, so the observer may touch views.
        NetClient.getInstance().getNetApi()
                .changeUserDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }
}
