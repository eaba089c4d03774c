/*
 * A course message model that adds nothing to BaseModel; it only fills the contract's empty model
 * role.
 */
package com.dallafen.highlevel.ui.home.message.fragment.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.ui.home.message.fragment.contract.IMessageCourseContract;

public class MessageCourseModel extends BaseModel implements IMessageCourseContract.Model {

}
