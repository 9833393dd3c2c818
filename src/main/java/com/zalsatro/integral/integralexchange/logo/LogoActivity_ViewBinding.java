/*
 * Binds the splash screen's image view from the activity's decor view into bgImg, and nulls it on
 * unbind. Unbinding twice throws because the first call clears the target.
 */
package com.zalsatro.integral.integralexchange.logo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class LogoActivity_ViewBinding implements Unbinder {
  private LogoActivity target;

  @UiThread
  public LogoActivity_ViewBinding(LogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoActivity_ViewBinding(LogoActivity target, View source) {
    this.target = target;

    // This throws, naming bgImg, if the layout has no view with this id.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'bgImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
  }
}
