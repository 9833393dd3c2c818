/*
 * Binds FinancialCircleListFragment's MyRecyclerView to R.id.list_view inside the given fragment
 * view and sets it to null on unbind(). The fragment's request callbacks test this field for null
 * to tell that the view is gone.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;

public class FinancialCircleListFragment_ViewBinding implements Unbinder {
  private FinancialCircleListFragment target;

  @UiThread
  public FinancialCircleListFragment_ViewBinding(FinancialCircleListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialCircleListFragment target = this.target;
    // Only one unbind() per binding: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
