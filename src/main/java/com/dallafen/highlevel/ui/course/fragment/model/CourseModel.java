package com.dallafen.highlevel.ui.course.fragment.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.ui.course.fragment.contract.ICourseContract;

/**
 * CourseModel
 */
public class CourseModel extends BaseModel implements ICourseContract.Model {
}
