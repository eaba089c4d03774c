/*
 * Declares empty view, presenter and model roles that pair the types of the tabbed question-list
 * screen.
 */
package com.dallafen.highlevel.ui.course.ask.list.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IAskListContract {

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }

    interface Model extends IModel {
    }
}
