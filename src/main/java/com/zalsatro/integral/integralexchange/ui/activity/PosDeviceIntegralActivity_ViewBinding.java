/*
 * Connects PosDeviceIntegralActivity's four fields to views in its layout. It installs no click
 * listeners, so unbind only has to null those fields.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.yzl.semicircleprgiress.library.SemicircleProgress;

import com.zalsatro.integral.integralexchange.R;

public class PosDeviceIntegralActivity_ViewBinding implements Unbinder {
  private PosDeviceIntegralActivity target;

  @UiThread
  public PosDeviceIntegralActivity_ViewBinding(PosDeviceIntegralActivity target) {
    // Searches the whole window, which requires the activity's content to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosDeviceIntegralActivity_ViewBinding(PosDeviceIntegralActivity target, View source) {
    this.target = target;

    // Each lookup throws with the named field in the message when the id is missing or has an
    // unexpected type.
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.tvAwardAmount = Utils.findRequiredViewAsType(source, R.id.tv_award_amount, "field 'tvAwardAmount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The progress field is typed as the library's SemicircleProgress, so a different view class
    // under pg_integral fails here.
    target.progress = Utils.findRequiredViewAsType(source, R.id.pg_integral, "field 'progress'", SemicircleProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosDeviceIntegralActivity target = this.target;
    // unbind may run only once; the target set to null by the first call marks it as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalIntegral = null;
    target.tvAwardAmount = null;
    target.tvContent = null;
    target.progress = null;
  }
}
