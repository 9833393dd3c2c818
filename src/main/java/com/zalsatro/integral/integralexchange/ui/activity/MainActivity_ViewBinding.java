/*
 * Binds MainActivity's five bottom-tab TextViews to their layout ids and sets them back to null on
 * unbind(). MainActivity builds its tabs array from these fields, so each id must exist in
 * aty_main.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    target.tvTabExchange = Utils.findRequiredViewAsType(source, R.id.tv_tab_exchange, "field 'tvTabExchange'", TextView.class);
    target.tvTabUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_tab_upgrade, "field 'tvTabUpgrade'", TextView.class);
    target.tvTabShare = Utils.findRequiredViewAsType(source, R.id.tv_tab_share, "field 'tvTabShare'", TextView.class);
    target.tvTabMyself = Utils.findRequiredViewAsType(source, R.id.tv_tab_myself, "field 'tvTabMyself'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Only one unbind() per binding: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabHome = null;
    target.tvTabExchange = null;
    target.tvTabUpgrade = null;
    target.tvTabShare = null;
    target.tvTabMyself = null;
  }
}
