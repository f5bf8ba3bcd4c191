// Stand-in for the LRecyclerView library, which Maven Central doesn't serve: the click listener of
// LRecyclerViewAdapter. position is the position in the wrapped adapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
