/*
 * Empty model for the error item screen that adds no requests of its own to BaseModel.
 */
package com.dallafen.highlevel.ui.home.error.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.ui.home.error.contract.IErrorItemContract;

public class ErrorItemModel extends BaseModel implements IErrorItemContract.Model {

    public ErrorItemModel() {

    }
}
