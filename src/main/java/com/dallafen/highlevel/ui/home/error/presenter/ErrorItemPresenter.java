/*
 * Presenter for the error item screen that only hands its model to the base presenter and adds no
 * behaviour.
 */
package com.dallafen.highlevel.ui.home.error.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.home.error.contract.IErrorItemContract;
import com.dallafen.highlevel.ui.home.error.model.ErrorItemModel;

public class ErrorItemPresenter extends BasePresenter<IErrorItemContract.View,IErrorItemContract.Model> implements IErrorItemContract.Presenter {
    /**
     * Returns a new ErrorItemModel, which has no requests of its own.
     */
    @Override
    protected IErrorItemContract.Model createModel() {
        return new ErrorItemModel();
    }
}
