// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh) api.RefreshLayout.
package com.scwang.smartrefresh.layout.api;

/** What refresh/load-more listeners and callers can do to a refresh container. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean autoRefresh();
}
