// Stand-in for WeChat OpenSDK's com.tencent.mm.opensdk.openapi.IWXAPI.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** 发送请求；返回 false 表示没有发出去 */
    boolean sendReq(PayReq req);
}
