/*
 * Empty model for the order screen, adding nothing to what BaseModel provides.
 */
package com.dallafen.highlevel.ui.order.fragment.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.ui.order.fragment.contract.IOrderContract;

public class OrderModel extends BaseModel implements IOrderContract.Model {

}
