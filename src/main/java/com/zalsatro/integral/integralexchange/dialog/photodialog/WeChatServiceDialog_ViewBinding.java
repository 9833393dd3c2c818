/*
 * Binds the WeChatServiceDialog's close icon, QR image, account text and copy button from its
 * window decor view, and nulls them again on unbind. The one-argument constructor delegates to the
 * two-argument one using the decor view. A second unbind throws because the target has already
 * been cleared.
 */
package com.zalsatro.integral.integralexchange.dialog.photodialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class WeChatServiceDialog_ViewBinding implements Unbinder {
  private WeChatServiceDialog target;

  @UiThread
  public WeChatServiceDialog_ViewBinding(WeChatServiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatServiceDialog_ViewBinding(WeChatServiceDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source view.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvBtnCopy = Utils.findRequiredViewAsType(source, R.id.tv_btn_copy, "field 'tvBtnCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgQr = null;
    target.tvAccount = null;
    target.tvBtnCopy = null;
  }
}
