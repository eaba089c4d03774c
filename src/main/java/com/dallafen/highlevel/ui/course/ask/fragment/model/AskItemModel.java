/*
 * Fetches one page of questions from the network API for the given parameter map and hands the
 * result to the caller's list observer.
 */
package com.dallafen.highlevel.ui.course.ask.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.ask.fragment.contract.IAskItemContract;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * AskItemFragment
 */
public class AskItemModel extends BaseModel implements IAskItemContract.Model {

    @Override
    public void getAskList(Map<String, String> map, BaseListObserver<AsklistBean> listener) {
        // The request runs on RxJava's IO scheduler and callbacks arrive on the Android main
        // thread, so the observer can update views.
        NetClient.getInstance().getNetApi()
                .getAskList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

}
