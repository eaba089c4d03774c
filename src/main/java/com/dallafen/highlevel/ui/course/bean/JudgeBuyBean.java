/*
 * Holds a BelongToBean under shoppingList together with lists of OrderBean and SectionOrderBean
 * entries. The accessors store and return the references as given, without copying or null checks.
 */
package com.dallafen.highlevel.ui.course.bean;

import com.dallafen.highlevel.ui.order.bean.OrderBean;

import java.util.List;

public class JudgeBuyBean {

    private BelongToBean shoppingList;
    private List<OrderBean> orders;
    private List<SectionOrderBean> orderDetailService;

    public BelongToBean getShoppingList() {
        return shoppingList;
    }

    public void setShoppingList(BelongToBean shoppingList) {
        this.shoppingList = shoppingList;
    }

    public List<OrderBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderBean> orders) {
        this.orders = orders;
    }

    public List<SectionOrderBean> getOrderDetailService() {
        return orderDetailService;
    }

    public void setOrderDetailService(List<SectionOrderBean> orderDetailService) {
        this.orderDetailService = orderDetailService;
    }
}
