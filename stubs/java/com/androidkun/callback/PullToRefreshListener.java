// Stand-in for the PullToRefreshRecyclerView library, which Maven Central doesn't serve: the
// listener of PullToRefreshRecyclerView.
package com.androidkun.callback;

public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
