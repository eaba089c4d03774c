/*
 * Presenter of the main screen, with no logic beyond the base presenter's.
 */
package com.dallafen.highlevel.ui.main.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.main.contract.IMainContract;
import com.dallafen.highlevel.ui.main.model.MainModel;

public class MainPresenter extends BasePresenter<IMainContract.View, IMainContract.Model>
        implements IMainContract.Presenter {

    /**
     * Each call returns a new MainModel.
     */
    @Override
    protected IMainContract.Model createModel() {
        return new MainModel();
    }

}
