// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.1), only the members the app uses.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout resetNoMoreData();
}
