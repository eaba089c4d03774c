/*
 * Connects the score screen to ScoreModel. getScoreDetail hands the parameters to the model along
 * with an observer. That observer shows the screen's loading state at the start, passes the
 * ScoreBean to the view on success and hides loading at the end. On failure it chooses between a
 * new login and the error screen.
 */
package com.dallafen.highlevel.ui.personal.score.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.personal.bean.ScoreBean;
import com.dallafen.highlevel.ui.personal.score.contract.IScoreContract;
import com.dallafen.highlevel.ui.personal.score.model.ScoreModel;

import java.util.Map;

public class ScorePresenter extends BasePresenter<IScoreContract.View, IScoreContract.Model> implements IScoreContract.Presenter {
    @Override
    protected IScoreContract.Model createModel() {
        // Supplies the model used as mModel below.
        return new ScoreModel();
    }

    @Override
    public void getScoreDetail(Map<String, String> map) {
        // Each call builds a new observer, so a refresh and a load-more each report on their own.
        // The view's page counter decides how a result is used.
        mModel.getScoreDetail(map, new BaseDataObserver<ScoreBean>() {

            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(ScoreBean scoreBean) {
                mView.setScoreDetail(scoreBean);
            }

            @Override
            public void onRequestEnd() {
                // The view's override of dismissUILoading also closes the refresh header and the
                // load-more footer.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // A "401" result leads to a new login; any other failure switches the screen to its
                // error state.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }
}
