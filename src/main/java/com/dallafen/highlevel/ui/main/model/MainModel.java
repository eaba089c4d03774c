/*
 * Model of the main screen; it adds nothing to the base model.
 */
package com.dallafen.highlevel.ui.main.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.ui.main.contract.IMainContract;

public class MainModel extends BaseModel implements IMainContract.Model {
}
