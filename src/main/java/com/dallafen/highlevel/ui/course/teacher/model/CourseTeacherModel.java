/*
 * Turns each contract call into one request on the shared NetApi and hands the result to the
 * caller's observer. Every method has the same shape: the request runs on the RxJava IO scheduler
 * and its events are delivered on the Android main thread, so observers may touch views directly.
 * The class keeps no state besides the NetApi reference and does no mapping of its own, so the
 * observer decides what success and failure mean.
 */
package com.dallafen.highlevel.ui.course.teacher.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.RewardBean;
import com.dallafen.highlevel.ui.course.teacher.contract.ICourseTeacherContract;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.order.bean.PayBean;
import com.dallafen.highlevel.ui.order.bean.PayResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class CourseTeacherModel extends BaseModel implements ICourseTeacherContract.Model {

    /**
     * Taken once from the NetClient singleton when the model is built; every method below reuses
     * it.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getTeacherDetail(String id, BaseDataObserver<TeacherBean> observer) {
        // subscribeOn moves the network work off the main thread and observeOn brings the
        // callbacks back to it; dropping either one would block the UI or touch views from a
        // background thread.
        netApi.getTeacherDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void createReward(RequestBody requestBody, BaseDataObserver<RewardBean> observer) {
        netApi.rewardTeacher(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void payReward(String id, BaseNoDataObserver observer) {
        // Goes through payRewardWithYL, a different endpoint from the two-argument overload, and
        // reports a result with no data.
        netApi.payRewardWithYL(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void payReward(String id, String types, BaseDataObserver<PayBean> observer) {
        netApi.payReward(id, types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getRewardList(String id, String size, BaseListObserver<RewardBean> observer) {
        netApi.getRewardList(id, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void queryPay(Map<String, String> map, BaseDataObserver<PayResultBean> observer) {
        netApi.queryPayStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
