/*
 * Groups the empty model, view and presenter interfaces of the main screen, with the presenter
 * typed to this screen's view.
 */
package com.dallafen.highlevel.ui.main.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IMainContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }

    interface Presenter extends IPresenter<IMainContract.View> {
    }
}
