/*
 * Presenter for the classroom video screen that ties its contract's View and Model together;
 * createModel gives BasePresenter a new TICVideoModel on each call.
 */
package com.dallafen.highlevel.ui.tic.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.tic.contract.ITICVideoContract;
import com.dallafen.highlevel.ui.tic.model.TICVideoModel;

public class TICVideoPresenter extends BasePresenter<ITICVideoContract.View, ITICVideoContract.Model>
        implements ITICVideoContract.Presenter {

    @Override protected ITICVideoContract.Model createModel() {
        return new TICVideoModel();
    }
}
