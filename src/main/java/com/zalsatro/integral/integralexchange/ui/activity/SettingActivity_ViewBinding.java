/*
 * Connects SettingActivity to its layout: the constructor looks up the label and switch into the
 * activity's fields and gives four rows a click listener that forwards to onViewClicked, and
 * unbind undoes all of it. The row views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View loginPswView;

  private View phoneView;

  private View exitLoginView;

  private View bankCardView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without a separate source view, lookups run against the window's decor view, so
    // setContentView must already have run when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, using the
    // given text to name the field in the error.
    target.tvBindTxt = Utils.findRequiredViewAsType(source, R.id.tv_bind_txt, "field 'tvBindTxt'", TextView.class);
    target.bindSwitch = Utils.findRequiredViewAsType(source, R.id.bind_switch, "field 'bindSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_login_psw, "method 'onViewClicked'");
    loginPswView = view;
    // DebouncingOnClickListener drops a further tap until the current one has been handled, so a
    // double tap cannot, for example, post two logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onViewClicked'");
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'onViewClicked'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind is an error rather than a no-op; clearing target first is what marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindTxt = null;
    target.bindSwitch = null;

    loginPswView.setOnClickListener(null);
    loginPswView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
  }
}
