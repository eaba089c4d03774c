/*
 * Empty MVP contract for the course screen; its Presenter is typed against this contract's View
 * and declares no methods beyond the base interfaces.
 */
package com.dallafen.highlevel.ui.course.fragment.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

/**
 * CourseContract
 */
public interface ICourseContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {

    }

}
