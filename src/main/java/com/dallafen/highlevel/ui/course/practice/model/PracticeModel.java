/*
 * Fetches practice questions for a filter map through the API's getPracticeList call; the request
 * is subscribed on the io scheduler and observed on the main thread, so the list observer can
 * update the UI directly.
 */
package com.dallafen.highlevel.ui.course.practice.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.course.practice.contract.IPracticeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PracticeModel extends BaseModel implements IPracticeContract.Model {
    @Override
    public void getQuestion(Map<String, String> map, BaseListObserver<QuestionBean> observer) {
        NetClient.getInstance().getNetApi().getPracticeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
