/*
 * Declares the score-detail screen's three roles. The view receives a ScoreBean. The model runs
 * the request with an observer handed to it. The presenter takes only the request parameters and
 * supplies that observer itself.
 */
package com.dallafen.highlevel.ui.personal.score.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.personal.bean.ScoreBean;

import java.util.Map;

public interface IScoreContract {
    interface View extends IView {
        void setScoreDetail(ScoreBean scoreBean);
    }

    interface Model extends IModel {
        void getScoreDetail(Map<String,String> map, BaseDataObserver<ScoreBean> observer);
    }

    interface Presenter extends IPresenter<View> {
        void getScoreDetail(Map<String,String> map);
    }
}
