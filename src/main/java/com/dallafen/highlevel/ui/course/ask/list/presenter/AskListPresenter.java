/*
 * Presenter for the tabbed question-list screen; it adds nothing beyond handing its empty model to
 * the base presenter.
 */
package com.dallafen.highlevel.ui.course.ask.list.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.course.ask.list.contract.IAskListContract;
import com.dallafen.highlevel.ui.course.ask.list.model.AskListModel;

/**
 * AskListActivity
 */
public class AskListPresenter extends BasePresenter<IAskListContract.View, IAskListContract.Model> implements IAskListContract.Presenter {

    @Override
    protected IAskListContract.Model createModel() {
        return new AskListModel();
    }
}
