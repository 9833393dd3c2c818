/*
 * Binds GoodsListActivity's two RecyclerView fields to the recy_bank and recy_goods ids, and nulls
 * them in unbind.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // The decor view is the root that gets searched, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a RecyclerView, makes this throw with the quoted field
    // name.
    target.recyBank = Utils.findRequiredViewAsType(source, R.id.recy_bank, "field 'recyBank'", RecyclerView.class);
    target.recyGoods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recyGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyBank = null;
    target.recyGoods = null;
  }
}
