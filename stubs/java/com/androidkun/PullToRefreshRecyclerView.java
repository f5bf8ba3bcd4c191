// Stand-in for the PullToRefreshRecyclerView library, which Maven Central doesn't serve: a
// RecyclerView whose adapter is shown behind one leading refresh row (an empty, zero-height view,
// as there is no pull gesture here; the LRecyclerView stand-in's adapter does the wrapping), and
// which calls onLoadMore() when scrolled down to its last row.
package com.androidkun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.androidkun.callback.PullToRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class PullToRefreshRecyclerView extends RecyclerView {

    private boolean loadingMoreEnabled = true;
    private boolean pullRefreshEnabled = true;
    private boolean loading;
    private PullToRefreshListener listener;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreComplete() {
        loading = false;
    }

    // The adapter's rows come after the refresh row, an empty one as there is no pull gesture here.
    @Override
    public void setAdapter(Adapter adapter) {
        View refreshRow = new View(getContext());
        refreshRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(adapter);
        wrapper.addHeaderView(refreshRow);
        super.setAdapter(wrapper);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // scrolled down to the end: the next page
        if (dy > 0 && !canScrollVertically(1) && loadingMoreEnabled && !loading && listener != null) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
