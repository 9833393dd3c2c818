/*
 * Binds LookExampleImgsActivity's RecyclerView field to R.id.recy, and sets it back to null on
 * unbind().
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class LookExampleImgsActivity_ViewBinding implements Unbinder {
  private LookExampleImgsActivity target;

  @UiThread
  public LookExampleImgsActivity_ViewBinding(LookExampleImgsActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookExampleImgsActivity_ViewBinding(LookExampleImgsActivity target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookExampleImgsActivity target = this.target;
    // Only one unbind() per binding: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
  }
}
