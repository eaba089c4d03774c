/*
 * Fetches one page of the exam list from the network API, using the query map it is given. The
 * request runs on the IO scheduler and the list observer is notified on the Android main thread,
 * so its callbacks can update views directly.
 */
package com.dallafen.highlevel.ui.course.examination.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.ExamListBean;
import com.dallafen.highlevel.ui.course.examination.fragment.contract.IExamItemContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ExamItemModel extends BaseModel implements IExamItemContract.Model {
    @Override
    public void getExamList(Map<String, String> map, BaseListObserver<ExamListBean> observer) {
        NetClient.getInstance().getNetApi().getExamList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
