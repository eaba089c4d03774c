/*
 * Drives the series-course list: it forwards the query map to a SeriesCourseModel and turns the
 * observer's callbacks into view calls. Request start and end show and hide loading, success
 * passes the rows and total on, and failure shows either a token-expiry or a generic error state.
 */
package com.dallafen.highlevel.ui.course.series.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.course.series.contract.ISeriesCourseContract;
import com.dallafen.highlevel.ui.course.series.model.SeriesCourseModel;

import java.util.List;
import java.util.Map;

public class SeriesCoursePresenter extends BasePresenter<ISeriesCourseContract.View, ISeriesCourseContract.Model> implements ISeriesCourseContract.Presenter {
    @Override
    protected ISeriesCourseContract.Model createModel() {
        return new SeriesCourseModel();
    }

    @Override
    public void getSeriesCourse(Map<String, String> map) {
        mModel.getSeriesCourse(map, new BaseListObserver<SeriesCourseBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<SeriesCourseBean> seriesCourse, int totalNum) {
                mView.setSeriesCourse(seriesCourse, totalNum);
            }

            @Override
            public void onRequestEnd() {
                // The view also closes its refresh and load-more indicators here, so this runs
                // after success and failure alike.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // The exception is reduced to a string; only "401" is treated as a failed token,
                // and every other failure shows the error UI.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }
}
