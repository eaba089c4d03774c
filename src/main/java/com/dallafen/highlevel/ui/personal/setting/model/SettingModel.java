/*
 * Empty model for the settings screen, so that the settings presenter has a model to create.
 */
package com.dallafen.highlevel.ui.personal.setting.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.ui.personal.setting.contract.ISettingContract;

public class SettingModel extends BaseModel implements ISettingContract.Model {

}
