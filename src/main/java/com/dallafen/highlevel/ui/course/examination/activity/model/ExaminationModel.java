/*
 * Implements the exam Model by sending each of its three requests through the shared network API.
 * Every request runs on the RxJava io scheduler and delivers its events on the Android main thread
 * to the observer it is given. The Model keeps no state besides the API handle, and nothing is
 * cached between calls.
 */
package com.dallafen.highlevel.ui.course.examination.activity.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;
import com.dallafen.highlevel.ui.course.examination.activity.contract.IExaminationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class ExaminationModel extends BaseModel implements IExaminationContract.Model {
    /**
     * The API handle is taken once from the NetClient singleton when the Model is created, and all
     * three requests reuse it.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getExamDetail(String examId, BaseDataObserver<ExamDetailBean> observer) {
        // Observing on the main thread lets the presenter's observers touch views directly in
        // their callbacks.
        netApi.getExamDetail(examId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void submitExam(RequestBody requestBody, BaseNoDataObserver observer) {
        netApi.submitExam(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addScore(Map<String, String> map, BaseNoDataObserver observer) {
        // The map entries are passed through unchanged to the API call, and this method does not
        // check them.
        netApi.addScore(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
