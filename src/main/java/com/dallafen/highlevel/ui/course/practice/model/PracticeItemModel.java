/*
 * Sends a score map to the network API's addScore call with RxJava, subscribing on the io
 * scheduler and delivering results on the Android main thread, so the caller's observer may touch
 * views from its callbacks.
 */
package com.dallafen.highlevel.ui.course.practice.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.practice.contract.IPracticeItemContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PracticeItemModel extends BaseModel implements IPracticeItemContract.Model {
    @Override
    public void addScore(Map<String, String> map, BaseNoDataObserver observer) {
        NetClient.getInstance().getNetApi().addScore(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
