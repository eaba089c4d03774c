// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.1): a header view
// child of SmartRefreshLayout, told how far it is pulled out.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
}
