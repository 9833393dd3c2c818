/*
 * Binds four views of a FreeUpdateVipDialog into its fields and clears them again on unbind. The
 * one-argument constructor passes the dialog's window decor view to the two-argument constructor
 * as the root to search. Only one unbind call is allowed, because the first one nulls the target
 * and any later call throws.
 */
package com.zalsatro.integral.integralexchange.dialog.photodialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class FreeUpdateVipDialog_ViewBinding implements Unbinder {
  private FreeUpdateVipDialog target;

  @UiThread
  public FreeUpdateVipDialog_ViewBinding(FreeUpdateVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeUpdateVipDialog_ViewBinding(FreeUpdateVipDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the source view, and the field name in the
    // message identifies which one it was.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the field first is what makes a second unbind fail
    // with "Bindings already cleared."
    FreeUpdateVipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvIntroduce = null;
    target.progress = null;
    target.tvInviteNum = null;
  }
}
