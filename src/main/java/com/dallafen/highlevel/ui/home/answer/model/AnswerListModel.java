/*
 * Runs the two network requests of the question list screen through NetApi. Each call is performed
 * on an RxJava I/O thread, and its result is delivered on the Android main thread to the observer
 * that the presenter passed in.
 */
package com.dallafen.highlevel.ui.home.answer.model;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.answer.contract.IAnswerListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AnswerListModel extends BaseModel implements IAnswerListContract.Model {

    private final NetApi netApi;

    public AnswerListModel() {
        // The API handle is fetched once per model and reused by both requests.
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getAskList(Map<String, String> map, BaseListObserver<AsklistBean> response) {
        // Observing on the main thread lets the observer callbacks update views directly, and
        // subscribing starts the request at once.
        netApi.getAskList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    @Override
    public void getSubject(BaseListNoPageObserver<SubjectBean> baseListObserver) {
        netApi.getSubjectList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseListObserver);
    }


}
