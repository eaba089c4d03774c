// Stand-in for WeChat OpenSDK's com.tencent.mm.opensdk.modelpay.PayReq: the fields of a pay request.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
