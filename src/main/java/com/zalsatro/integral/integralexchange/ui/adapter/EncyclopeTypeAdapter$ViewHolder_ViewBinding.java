/*
 * Links the two views of an EncyclopeTypeAdapter row holder to its fields by id, and fails at once
 * if either is missing or of the wrong type. unbind nulls those fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class EncyclopeTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EncyclopeTypeAdapter.ViewHolder target;

  @UiThread
  public EncyclopeTypeAdapter$ViewHolder_ViewBinding(EncyclopeTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_1, "field 'tvBtn1'", TextView.class);
    target.imgJintou1 = Utils.findRequiredViewAsType(source, R.id.img_jintou_1, "field 'imgJintou1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EncyclopeTypeAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtn1 = null;
    target.imgJintou1 = null;
  }
}
