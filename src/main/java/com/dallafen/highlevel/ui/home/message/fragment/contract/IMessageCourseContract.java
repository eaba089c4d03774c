/*
 * Declares empty view, presenter and model roles for course messages, adding nothing to the base
 * MVP interfaces.
 */
package com.dallafen.highlevel.ui.home.message.fragment.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IMessageCourseContract {

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }

    interface Model extends IModel {
    }
}
