/*
 * Binds the article list and the category strip of SoftTextListActivity to its fields. The views
 * are looked up once in the constructor, and unbind() nulls both fields and may be called only
 * once.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;

public class SoftTextListActivity_ViewBinding implements Unbinder {
  private SoftTextListActivity target;

  @UiThread
  public SoftTextListActivity_ViewBinding(SoftTextListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoftTextListActivity_ViewBinding(SoftTextListActivity target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", MyRecyclerView.class);
    target.classListView = Utils.findRequiredViewAsType(source, R.id.class_list_view, "field 'classListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoftTextListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw at the check above instead of repeating
    // the work.
    this.target = null;

    target.recy = null;
    target.classListView = null;
  }
}
