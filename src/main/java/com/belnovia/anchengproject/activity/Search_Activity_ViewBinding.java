/*
 * Connects Search_Activity's view fields to views found by id and later clears them. The
 * one-argument constructor uses the activity window's decor view as the root, and the two-argument
 * constructor looks up each id, failing when a view is missing or has the wrong type. unbind sets
 * the same nine fields to null and can succeed only once for each binding.
 */
package com.belnovia.anchengproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovia.anchengproject.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class Search_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null marks a binding that has already been cleared.
   */
  private Search_Activity target;

  @UiThread
  public Search_Activity_ViewBinding(Search_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Search_Activity_ViewBinding(Search_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given class; the
    // quoted field name is used in that error message.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searListivew = Utils.findRequiredViewAsType(source, R.id.sear_listivew, "field 'searListivew'", ListView.class);
    target.activityHotsearchListview = Utils.findRequiredViewAsType(source, R.id.activity_hotsearch_listview, "field 'activityHotsearchListview'", GridView.class);
    target.activityHistorysearchListview = Utils.findRequiredViewAsType(source, R.id.activity_historysearch_listview, "field 'activityHistorysearchListview'", ListView.class);
    target.hotsearchLy = Utils.findRequiredViewAsType(source, R.id.hotsearch_ly, "field 'hotsearchLy'", LinearLayout.class);
    target.historyLy = Utils.findRequiredViewAsType(source, R.id.history_ly, "field 'historyLy'", LinearLayout.class);
    target.historyTv = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'historyTv'", TextView.class);
    target.searchResultTv = Utils.findRequiredViewAsType(source, R.id.search_result_tv, "field 'searchResultTv'", TextView.class);
    target.sear_lrecyclerView = Utils.findRequiredViewAsType(source, R.id.sear_lrecyclerView, "field 'sear_lrecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Search_Activity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity even before
    // the fields are reset.
    this.target = null;

    target.searchEt = null;
    target.searListivew = null;
    target.activityHotsearchListview = null;
    target.activityHistorysearchListview = null;
    target.hotsearchLy = null;
    target.historyLy = null;
    target.historyTv = null;
    target.searchResultTv = null;
    target.sear_lrecyclerView = null;
  }
}
