/*
 * Sends a question body to askForCourse through the shared NetClient and passes the result to the
 * caller's observer.
 */
package com.dallafen.highlevel.ui.course.ask.send.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.ask.send.contract.ISendAskContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SendAskModel extends BaseModel implements ISendAskContract.Model {


    @Override
    public void sendAsk(RequestBody requestBody, BaseNoDataObserver observer) {
        NetClient.getInstance().getNetApi().askForCourse(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
