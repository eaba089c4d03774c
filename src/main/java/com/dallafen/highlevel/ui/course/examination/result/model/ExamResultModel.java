/*
 * Fetches one exam's detail from the network API by its id and delivers it to the caller's
 * observer.
 */
package com.dallafen.highlevel.ui.course.examination.result.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;
import com.dallafen.highlevel.ui.course.examination.result.contract.IExamResultContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamResultModel extends BaseModel implements IExamResultContract.Model {
    @Override
    public void getExamDetail(String examId, BaseDataObserver<ExamDetailBean> observer) {
        // The request is subscribed on the IO scheduler and observed on the Android main thread,
        // so the observer's callbacks can update views directly.
        NetClient.getInstance().getNetApi()
                .getExamDetail(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
