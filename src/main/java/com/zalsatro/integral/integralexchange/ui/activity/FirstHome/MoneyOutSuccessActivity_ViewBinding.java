/*
 * Binds the OK text view of MoneyOutSuccessActivity from its layout and clears it again on unbind.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class MoneyOutSuccessActivity_ViewBinding implements Unbinder {
  private MoneyOutSuccessActivity target;

  @UiThread
  public MoneyOutSuccessActivity_ViewBinding(MoneyOutSuccessActivity target) {
    // With no root given, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyOutSuccessActivity_ViewBinding(MoneyOutSuccessActivity target, View source) {
    this.target = target;

    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyOutSuccessActivity target = this.target;
    // Clearing the target first makes a second unbind call fail here instead of nulling the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
  }
}
