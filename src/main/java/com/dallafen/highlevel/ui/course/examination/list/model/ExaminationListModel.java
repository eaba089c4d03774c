/*
 * Sends the create-exam request for a section id to the network API. It subscribes on the IO
 * scheduler and observes on the Android main thread, so the observer can update views directly.
 */
package com.dallafen.highlevel.ui.course.examination.list.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;
import com.dallafen.highlevel.ui.course.examination.list.contract.IExaminationListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExaminationListModel extends BaseModel implements IExaminationListContract.Model {
    @Override
    public void createExam(String sectionId, BaseDataObserver<ExamDetailBean> observer) {
        NetClient.getInstance().getNetApi().createExam(sectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
