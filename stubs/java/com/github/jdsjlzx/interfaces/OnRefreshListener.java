// Stand-in for the LRecyclerView library, which Maven Central doesn't serve: the pull-to-refresh
// listener of LRecyclerView.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
