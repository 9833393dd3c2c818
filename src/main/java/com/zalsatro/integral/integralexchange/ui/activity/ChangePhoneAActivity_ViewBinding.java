/*
 * Connects a ChangePhoneAActivity to its layout: it fills the tvPhone, edCode and tvCode fields
 * from a root view and forwards clicks on the get-code and confirm views to onViewClicked. unbind
 * undoes this once, nulling the fields and removing both listeners; a second call throws.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class ChangePhoneAActivity_ViewBinding implements Unbinder {
  private ChangePhoneAActivity target;

  private View getCodeView;

  private View sureBtnView;

  @UiThread
  public ChangePhoneAActivity_ViewBinding(ChangePhoneAActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneAActivity_ViewBinding(final ChangePhoneAActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.aty_change_phone_code, "field 'edCode'", EditText.class);
    // The get-code view is fetched once, cast into tvCode and also saved as getCodeView so that
    // its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.aty_change_phone_get_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.aty_change_phone_get_code, "field 'tvCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view has no field in the activity; sureBtnView holds it only for unbind.
    view = Utils.findRequiredView(source, R.id.aty_change_phone_sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edCode = null;
    target.tvCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
