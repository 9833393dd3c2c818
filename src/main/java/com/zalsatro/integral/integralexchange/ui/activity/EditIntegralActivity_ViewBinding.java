/*
 * Binds EditIntegralActivity's bank-name TextView and amount EditText, and wires a debounced
 * listener on the submit button to the activity's no-argument onViewClicked(). unbind clears those
 * fields and the listener, and it throws if called again.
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

public class EditIntegralActivity_ViewBinding implements Unbinder {
  private EditIntegralActivity target;

  private View tvSubmitBtnView;

  @UiThread
  public EditIntegralActivity_ViewBinding(EditIntegralActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditIntegralActivity_ViewBinding(final EditIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.edIntegralNum = Utils.findRequiredViewAsType(source, R.id.ed_integral_num, "field 'edIntegralNum'", EditText.class);
    // The submit button has no activity field; its view is kept only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit_btn, "method 'onViewClicked'");
    tvSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditIntegralActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.edIntegralNum = null;

    tvSubmitBtnView.setOnClickListener(null);
    tvSubmitBtnView = null;
  }
}
