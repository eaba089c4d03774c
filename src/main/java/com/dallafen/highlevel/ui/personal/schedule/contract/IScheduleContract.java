/*
 * Declares a view, presenter and model trio for the schedule screen; none of the three adds
 * methods beyond its base interface.
 */
package com.dallafen.highlevel.ui.personal.schedule.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IScheduleContract {
    /**
     * View
     */
    interface View extends IView {

    }

    /**
     * Presenter
     */
    interface Presenter extends IPresenter<View> {

    }

    /**
     * Model
     */
    interface Model extends IModel {

    }
}
