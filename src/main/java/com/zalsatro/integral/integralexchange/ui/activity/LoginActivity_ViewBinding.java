/*
 * Connects LoginActivity's fields to views in its layout and sends clicks on seven views to
 * onViewClicked. The constructor must run after the layout is set, because every lookup is
 * required and a missing id fails at once. unbind undoes the wiring and may run only once. Each
 * View field keeps a clicked view so that unbind can remove its listener.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the click listener; the other view fields below follow the same
   * pattern.
   */
  private View checkIsSeePswView;

  private View tvUserAgreeView;

  private View tvLoginBtnView;

  private View tvForgetPswBtnView;

  private View tvRegisterBtnView;

  private View imgWechatLoginView;

  private View tvUserAgree2View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'edPsw'", EditText.class);
    // This view is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.check_is_see_psw, "field 'checkIsSeePsw' and method 'onViewClicked'");
    target.checkIsSeePsw = Utils.castView(view, R.id.check_is_see_psw, "field 'checkIsSeePsw'", CheckedTextView.class);
    checkIsSeePswView = view;
    // The debouncing listener ignores a repeat click that arrives too quickly, which can keep a
    // fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agree, "field 'tvUserAgree' and method 'onViewClicked'");
    target.tvUserAgree = Utils.castView(view, R.id.tv_user_agree, "field 'tvUserAgree'", TextView.class);
    tvUserAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views have no field on the activity; they are stored here only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "method 'onViewClicked'");
    tvLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw_btn, "method 'onViewClicked'");
    tvForgetPswBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_btn, "method 'onViewClicked'");
    tvRegisterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat_login, "method 'onViewClicked'");
    imgWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agree_2, "method 'onViewClicked'");
    tvUserAgree2View = view;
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
    LoginActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views can no longer be reached through it after
    // unbinding.
    target.edName = null;
    target.edPsw = null;
    target.checkIsSeePsw = null;
    target.tvUserAgree = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    checkIsSeePswView.setOnClickListener(null);
    checkIsSeePswView = null;
    tvUserAgreeView.setOnClickListener(null);
    tvUserAgreeView = null;
    tvLoginBtnView.setOnClickListener(null);
    tvLoginBtnView = null;
    tvForgetPswBtnView.setOnClickListener(null);
    tvForgetPswBtnView = null;
    tvRegisterBtnView.setOnClickListener(null);
    tvRegisterBtnView = null;
    imgWechatLoginView.setOnClickListener(null);
    imgWechatLoginView = null;
    tvUserAgree2View.setOnClickListener(null);
    tvUserAgree2View = null;
  }
}
