/*
 * Presenter for the course screen; it issues no requests of its own and only supplies a
 * CourseModel when the base presenter asks for its model.
 */
package com.dallafen.highlevel.ui.course.fragment.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.course.fragment.contract.ICourseContract;
import com.dallafen.highlevel.ui.course.fragment.model.CourseModel;

/**
 * CoursePresenter
 */
public class CoursePresenter extends BasePresenter<ICourseContract.View, ICourseContract.Model> implements ICourseContract.Presenter {

    @Override
    protected ICourseContract.Model createModel() {
        return new CourseModel();
    }


}
