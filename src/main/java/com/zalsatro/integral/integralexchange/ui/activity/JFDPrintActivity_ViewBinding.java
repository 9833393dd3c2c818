/*
 * Binds JFDPrintActivity's slip title, slip content and print button TextViews to their layout ids
 * when constructed. unbind() sets those three fields back to null, and it may run only once per
 * binding.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class JFDPrintActivity_ViewBinding implements Unbinder {
  private JFDPrintActivity target;

  @UiThread
  public JFDPrintActivity_ViewBinding(JFDPrintActivity target) {
    // With no root given, views are searched in the activity window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JFDPrintActivity_ViewBinding(JFDPrintActivity target, View source) {
    this.target = target;

    target.tvSlipTitle = Utils.findRequiredViewAsType(source, R.id.tv_slip_title, "field 'tvSlipTitle'", TextView.class);
    target.tvSlipContent = Utils.findRequiredViewAsType(source, R.id.tv_slip_content, "field 'tvSlipContent'", TextView.class);
    target.tvPrintBtn = Utils.findRequiredViewAsType(source, R.id.tv_print_btn, "field 'tvPrintBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JFDPrintActivity target = this.target;
    // target is set to null on the first call, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSlipTitle = null;
    target.tvSlipContent = null;
    target.tvPrintBtn = null;
  }
}
