// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMMessageListener.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** 返回 true 表示已处理，不再交给后面的监听 */
    boolean onNewMessages(List<TIMMessage> msgs);
}
