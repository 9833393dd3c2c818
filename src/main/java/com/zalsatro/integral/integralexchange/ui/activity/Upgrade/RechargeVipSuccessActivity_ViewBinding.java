/*
 * Finds the single tv_ok TextView of RechargeVipSuccessActivity in a given root, or in the
 * window's decor view by default, and stores it in tvOk. Unbind clears it and may run only once.
 */
package com.zalsatro.integral.integralexchange.ui.activity.Upgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class RechargeVipSuccessActivity_ViewBinding implements Unbinder {
  private RechargeVipSuccessActivity target;

  @UiThread
  public RechargeVipSuccessActivity_ViewBinding(RechargeVipSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeVipSuccessActivity_ViewBinding(RechargeVipSuccessActivity target, View source) {
    this.target = target;

    // A missing tv_ok, or a view there that is not a TextView, throws an IllegalStateException
    // naming tvOk.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeVipSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
  }
}
