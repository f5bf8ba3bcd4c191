/*
 * ButterKnife binding for Search1_Activity: the constructor looks up four views by id under the
 * given root and assigns them to the activity's fields, and unbind clears them again. Each lookup
 * throws if its view is missing or has the wrong type.
 */
package com.belnovia.anchengproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovia.anchengproject.R;
import com.androidkun.PullToRefreshRecyclerView;

public class Search1_Activity_ViewBinding implements Unbinder {
  private Search1_Activity target;

  @UiThread
  public Search1_Activity_ViewBinding(Search1_Activity target) {
    // With no root given, the activity window's decor view is searched; it holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Search1_Activity_ViewBinding(Search1_Activity target, View source) {
    this.target = target;

    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_ett, "field 'searchEt'", EditText.class);
    target.hotsearch_ly = Utils.findRequiredViewAsType(source, R.id.hotsearch_ly, "field 'hotsearch_ly'", LinearLayout.class);
    target.activityHotsearchListview = Utils.findRequiredViewAsType(source, R.id.activity_hotsearch_listview, "field 'activityHotsearchListview'", GridView.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pulltorefreshrecyclerview, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Search1_Activity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to its views after unbinding.
    target.searchEt = null;
    target.hotsearch_ly = null;
    target.activityHotsearchListview = null;
    target.pullToRefreshRecyclerView = null;
  }
}
