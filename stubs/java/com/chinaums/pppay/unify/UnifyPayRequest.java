// Stand-in for ChinaUMS's com.chinaums.pppay.unify.UnifyPayRequest: the fields of a pay request.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
