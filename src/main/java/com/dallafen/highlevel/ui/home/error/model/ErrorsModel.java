/*
 * Runs the error screen's three network requests through the shared API client. Each request runs
 * on an IO scheduler thread, and its result reaches the caller's observer on the Android main
 * thread, so observers may touch views directly.
 */
package com.dallafen.highlevel.ui.home.error.model;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.error.contract.IErrorsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ErrorsModel extends BaseModel implements IErrorsContract.Model {

    /**
     * Fetched once from the NetClient singleton when the model is built, then used by every
     * request.
     */
    private final NetApi netApi;

    public ErrorsModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getSubject(BaseListNoPageObserver<SubjectBean> observer) {
        netApi.getSubjectList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getErrorList(Map<String, String> map, BaseListObserver<QuestionBean> observer) {
        // The map is sent unchanged as the request's parameters, so the caller decides the filters
        // and paging.
        netApi.getErrorList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void delError(String errorId, BaseNoDataObserver observer) {
        // The delete reply carries no data, so the observer learns only success or failure.
        netApi.delError(errorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
