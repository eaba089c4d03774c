/*
 * Presenter for the classroom chat screen that ties its contract's View and Model together;
 * createModel gives BasePresenter a new TICClassIMModel on each call.
 */
package com.dallafen.highlevel.ui.tic.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.tic.contract.ITICClassIMContract;
import com.dallafen.highlevel.ui.tic.model.TICClassIMModel;

public class TICClassIMPresenter extends BasePresenter<ITICClassIMContract.View, ITICClassIMContract.Model>
        implements ITICClassIMContract.Presenter {

    @Override protected ITICClassIMContract.Model createModel() {
        return new TICClassIMModel();
    }
}
