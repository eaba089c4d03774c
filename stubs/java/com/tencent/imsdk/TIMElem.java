// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMElem: one element of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
}
