/*
 * MVP contract whose model, view and presenter add nothing to the base IModel, IView and
 * IPresenter interfaces.
 */
package com.dallafen.highlevel.ui.tic.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface ITICClassIMContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
