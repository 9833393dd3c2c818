/*
 * Connects WealthCenterDetailsActivity's four view fields to its layout. The constructors look up
 * each id under a source view and store the result, and unbind sets the fields back to null.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class WealthCenterDetailsActivity_ViewBinding implements Unbinder {
  private WealthCenterDetailsActivity target;

  @UiThread
  public WealthCenterDetailsActivity_ViewBinding(WealthCenterDetailsActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WealthCenterDetailsActivity_ViewBinding(WealthCenterDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvApplyBtn = Utils.findRequiredViewAsType(source, R.id.tv_apply_btn, "field 'tvApplyBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthCenterDetailsActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvApplyBtn = null;
  }
}
