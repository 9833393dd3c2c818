/*
 * Binds the QR image and explanation text of the face-to-face screen to the activity's fields and
 * nulls them on unbind. A missing id or a wrong view type throws, with the field named in the
 * message.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class FaceToFaceOpenAccounActivity_ViewBinding implements Unbinder {
  private FaceToFaceOpenAccounActivity target;

  @UiThread
  public FaceToFaceOpenAccounActivity_ViewBinding(FaceToFaceOpenAccounActivity target) {
    // The decor view only contains these ids after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceToFaceOpenAccounActivity_ViewBinding(FaceToFaceOpenAccounActivity target, View source) {
    this.target = target;

    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceToFaceOpenAccounActivity target = this.target;
    // Unbinding a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQrcode = null;
    target.tvExplain = null;
  }
}
