/*
 * ButterKnife binding for Morehot_dance_Activity: a constructor finds the required RecyclerView
 * with id recyclerview under the given root and stores it in the activity's recyclerview field,
 * and unbind clears that field and the target.
 */
package com.belnovia.anchengproject.morevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovia.anchengproject.R;

public class Morehot_dance_Activity_ViewBinding implements Unbinder {
  private Morehot_dance_Activity target;

  @UiThread
  public Morehot_dance_Activity_ViewBinding(Morehot_dance_Activity target) {
    // Without a root, searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Morehot_dance_Activity_ViewBinding(Morehot_dance_Activity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Morehot_dance_Activity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
