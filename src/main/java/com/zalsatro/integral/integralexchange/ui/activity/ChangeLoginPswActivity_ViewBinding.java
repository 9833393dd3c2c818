/*
 * Connects a ChangeLoginPswActivity to its layout: it finds six views under a root view, fills
 * five activity fields, and forwards clicks on the get-code and join views to onViewClicked, which
 * tells them apart by view id. unbind clears those fields and detaches both listeners, and it may
 * run only once.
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

public class ChangeLoginPswActivity_ViewBinding implements Unbinder {
  private ChangeLoginPswActivity target;

  private View tvGetCodeView;

  private View joinBtnView;

  @UiThread
  public ChangeLoginPswActivity_ViewBinding(ChangeLoginPswActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPswActivity_ViewBinding(final ChangeLoginPswActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // One lookup serves both the tvGetCode field and its click listener; the view is also kept in
    // tvGetCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'edPsw'", EditText.class);
    target.edPswSure = Utils.findRequiredViewAsType(source, R.id.ed_psw_sure, "field 'edPswSure'", EditText.class);
    // tv_join_btn is bound only for clicks, and joinBtnView is its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_join_btn, "method 'onViewClicked'");
    joinBtnView = view;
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
    ChangeLoginPswActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.edPsw = null;
    target.edPswSure = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    joinBtnView.setOnClickListener(null);
    joinBtnView = null;
  }
}
