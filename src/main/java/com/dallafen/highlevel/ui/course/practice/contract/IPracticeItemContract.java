/*
 * Declares the roles for submitting a score: the presenter forwards a parameter map to the model,
 * and the view hears only of success, through a call that carries no data.
 */
package com.dallafen.highlevel.ui.course.practice.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import java.util.Map;

public interface IPracticeItemContract {

    interface Model extends IModel {
        void addScore(Map<String, String> map, BaseNoDataObserver observer);
    }

    interface View extends IView {
        void addScoreSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void addScore(Map<String, String> map);
    }
}
