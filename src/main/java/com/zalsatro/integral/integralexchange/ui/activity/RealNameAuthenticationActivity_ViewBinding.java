/*
 * Binds RealNameAuthenticationActivity's annotated fields to views in its layout and routes clicks
 * on the bank row and the add button to onViewClicked. Each id is looked up in the given source
 * view, so the layout must already be in place. unbind reverses every assignment and listener.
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

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  private View relChooseBankView;

  private View tvAddBtnView;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, quoting the field name, if the id is missing or the view has the
    // wrong type.
    target.edTrueName = Utils.findRequiredViewAsType(source, R.id.ed_true_name, "field 'edTrueName'", EditText.class);
    target.edIdcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'edIdcard'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.edBankNum = Utils.findRequiredViewAsType(source, R.id.ed_bank_num, "field 'edBankNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_choose_bank, "method 'onViewClicked'");
    relChooseBankView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not fire two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_btn, "method 'onViewClicked'");
    tvAddBtnView = view;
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
    RealNameAuthenticationActivity target = this.target;
    // A second unbind call throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTrueName = null;
    target.edIdcard = null;
    target.tvBankName = null;
    target.edBankNum = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // callback into the activity.
    relChooseBankView.setOnClickListener(null);
    relChooseBankView = null;
    tvAddBtnView.setOnClickListener(null);
    tvAddBtnView = null;
  }
}
