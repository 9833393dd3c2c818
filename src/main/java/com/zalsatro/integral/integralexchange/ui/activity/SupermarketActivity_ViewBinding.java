/*
 * Connects SupermarketActivity's recy field to the R.id.recy view and releases it again. The
 * one-argument constructor searches the window's decor view. unbind may run only once.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class SupermarketActivity_ViewBinding implements Unbinder {
  private SupermarketActivity target;

  @UiThread
  public SupermarketActivity_ViewBinding(SupermarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupermarketActivity_ViewBinding(SupermarketActivity target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupermarketActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
  }
}
