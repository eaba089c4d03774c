/*
 * Fetches a course's data through the API's judgeCourseBuy call and passes the resulting
 * JudgeBuyBean to the given observer; the request is subscribed on the RxJava io scheduler and its
 * results are observed on the Android main thread.
 */
package com.dallafen.highlevel.ui.course.practice.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.practice.contract.IPracticeListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PracticeListModel extends BaseModel implements IPracticeListContract.Model {

    @Override
    public void getSectionList(String courseId, BaseDataObserver<JudgeBuyBean> observer) {
        NetClient.getInstance().getNetApi().judgeCourseBuy(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
