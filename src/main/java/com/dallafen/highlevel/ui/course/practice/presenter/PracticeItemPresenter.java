/*
 * Passes a score map to PracticeItemModel and tells the view only when the request succeeds; the
 * start, end and failure callbacks are empty, so no loading state or error reaches the view.
 */
package com.dallafen.highlevel.ui.course.practice.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dallafen.highlevel.ui.course.practice.contract.IPracticeItemContract;
import com.dallafen.highlevel.ui.course.practice.model.PracticeItemModel;

import java.util.Map;

public class PracticeItemPresenter extends BasePresenter<IPracticeItemContract.View, IPracticeItemContract.Model> implements IPracticeItemContract.Presenter {
    @Override
    protected IPracticeItemContract.Model createModel() {
        return new PracticeItemModel();
    }

    @Override
    public void addScore(Map<String, String> map) {
        mModel.addScore(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(NoDataModel model) {
                // This runs on the main thread, because the model observes the request on
                // AndroidSchedulers.mainThread().
                mView.addScoreSuccess();
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }
}
