package com.dallafen.highlevel.ui.course.ask.list.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.ui.course.ask.list.contract.IAskListContract;

/**
 * AskListActivity
 */
public class AskListModel extends BaseModel implements IAskListContract.Model {
}
