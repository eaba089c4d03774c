// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMConversationType.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
