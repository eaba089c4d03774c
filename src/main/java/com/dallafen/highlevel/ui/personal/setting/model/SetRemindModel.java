/*
 * Runs the two reminder requests through the shared network client. setRemind posts the caller's
 * request body, and getTime fetches the available reminder times. Both run on an IO thread and
 * report to the given observer on the Android main thread.
 */
package com.dallafen.highlevel.ui.personal.setting.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.personal.bean.TimeBean;
import com.dallafen.highlevel.ui.personal.setting.contract.ISetRemindContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SetRemindModel extends BaseModel implements ISetRemindContract.Model {

    @Override
    public void setRemind(RequestBody requestBody, BaseNoDataObserver observer) {
        NetClient.getInstance().getNetApi()
                .setRemindWay(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getTime(BaseListObserver<TimeBean> observer) {
        // No parameters are sent. The list and its total arrive through the BaseListObserver.
        NetClient.getInstance().getNetApi()
                .getRemindTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
