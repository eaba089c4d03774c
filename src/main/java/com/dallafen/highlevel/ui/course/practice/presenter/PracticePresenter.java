/*
 * Loads practice questions for a filter map through PracticeModel and reports to the view. The
 * in-page loading state wraps the request, success passes the list with its total count, and a
 * failure splits into the token case or the view's error state.
 */
package com.dallafen.highlevel.ui.course.practice.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.course.practice.contract.IPracticeContract;
import com.dallafen.highlevel.ui.course.practice.model.PracticeModel;

import java.util.List;
import java.util.Map;

public class PracticePresenter extends BasePresenter<IPracticeContract.View, IPracticeContract.Model> implements IPracticeContract.Presenter {
    @Override
    protected IPracticeContract.Model createModel() {
        return new PracticeModel();
    }

    @Override
    public void getQuestion(Map<String, String> map) {
        mModel.getQuestion(map, new BaseListObserver<QuestionBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<QuestionBean> list, int totalCount) {
                // PracticeActivity builds its pages from this totalCount, not from the list's
                // size.
                mView.setQuestionList(list, totalCount);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Unlike PracticeListPresenter, a failure other than "401" shows errorUI without
                // passing a message.
                if(ExceptionManager.handleException(throwable).equals("401")){
                    mView.onTokenFail();
                }else{
                    mView.errorUI();
                }
            }
        });
    }
}
