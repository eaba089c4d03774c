/*
 * Presenter for the classroom screen that ties its contract's View and Model together; createModel
 * gives BasePresenter a new TICClassModel on each call.
 */
package com.dallafen.highlevel.ui.tic.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.tic.contract.ITICClassContract;
import com.dallafen.highlevel.ui.tic.model.TICClassModel;

public class TICClassPresenter extends BasePresenter<ITICClassContract.View, ITICClassContract.Model>
        implements ITICClassContract.Presenter {

    @Override protected ITICClassContract.Model createModel() {
        return new TICClassModel();
    }
}
