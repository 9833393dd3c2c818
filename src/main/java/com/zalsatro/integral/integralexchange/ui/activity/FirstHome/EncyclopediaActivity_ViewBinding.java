/*
 * Binds EncyclopediaActivity's list view by id and clears it again on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must already be set, and
 * unbind throws if it is called twice.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;

public class EncyclopediaActivity_ViewBinding implements Unbinder {
  private EncyclopediaActivity target;

  @UiThread
  public EncyclopediaActivity_ViewBinding(EncyclopediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncyclopediaActivity_ViewBinding(EncyclopediaActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EncyclopediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
