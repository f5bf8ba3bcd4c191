// Stand-in for the LRecyclerView library, which Maven Central doesn't serve: called when the list
// is scrolled down to its last row.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
