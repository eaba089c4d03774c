/*
 * Declares empty model, view and presenter roles for an error item screen, adding nothing to the
 * shared base interfaces.
 */
package com.dallafen.highlevel.ui.home.error.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IErrorItemContract {

    interface Model extends IModel {

    }

    interface View extends IView {

    }

    interface Presenter extends IPresenter<IErrorItemContract.View> {

    }
}
