/*
 * Declares empty view, model and presenter roles for the settings screen, so that it fits the
 * shared MVP base types with no screen-specific calls.
 */
package com.dallafen.highlevel.ui.personal.setting.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface ISettingContract {
    interface View extends IView {

    }
    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {

    }
}
