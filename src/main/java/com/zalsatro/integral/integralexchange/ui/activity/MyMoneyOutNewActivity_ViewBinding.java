/*
 * Connects MyMoneyOutNewActivity's annotated fields to views in its layout and routes clicks on
 * tv_ok and rel_choose_bank to its onViewClicked(View). The constructor looks up each view by id
 * and assigns it to the activity's field. unbind reverses this: it clears the fields and detaches
 * the two click listeners.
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

public class MyMoneyOutNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyMoneyOutNewActivity target;

  /**
   * Kept only so unbind can remove the listener installed in the constructor.
   */
  private View tvOkView;
  private View relChooseBankView;

  @UiThread
  public MyMoneyOutNewActivity_ViewBinding(MyMoneyOutNewActivity target) {
    // Uses the whole window as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyOutNewActivity_ViewBinding(final MyMoneyOutNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or has the wrong type, and the message names the
    // field, so a layout change fails here instead of later with a null field.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_moneys, "field 'etMoney'", EditText.class);
    target.tvLastMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'tvLastMoney'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // tv_ok serves as both the tvSureBtn field and a click target, hence the combined description.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvSureBtn' and method 'onViewClicked'");
    target.tvSureBtn = Utils.castView(view, R.id.tv_ok, "field 'tvSureBtn'", TextView.class);
    tvOkView = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself,
    // which keeps a double tap from firing two withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_choose_bank, "method 'onViewClicked'");
    relChooseBankView = view;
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
    MyMoneyOutNewActivity target = this.target;
    // unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvLastMoney = null;
    target.tvBankName = null;
    target.tvSureBtn = null;
    target.tvDes = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    relChooseBankView.setOnClickListener(null);
    relChooseBankView = null;
  }
}
