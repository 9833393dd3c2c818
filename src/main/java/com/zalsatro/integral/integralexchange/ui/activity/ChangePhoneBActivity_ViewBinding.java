/*
 * ButterKnife binding for ChangePhoneBActivity: the constructor finds the two input fields and the
 * code button by id, assigns them to the activity, and sends clicks on the code and submit buttons
 * to onViewClicked through debouncing listeners that drop rapid repeat taps. unbind reverses this,
 * nulling the activity's fields and detaching both listeners; it may run once, and a second call
 * throws.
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

public class ChangePhoneBActivity_ViewBinding implements Unbinder {
  private ChangePhoneBActivity target;

  private View tvGetCodeView;

  private View tvJoinBtnView;

  @UiThread
  public ChangePhoneBActivity_ViewBinding(ChangePhoneBActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneBActivity_ViewBinding(final ChangePhoneBActivity target, View source) {
    this.target = target;

    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    View view;
    // The code button is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field; it is kept in tvJoinBtnView only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_join_btn, "method 'onViewClicked'");
    tvJoinBtnView = view;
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
    ChangePhoneBActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edCode = null;
    target.tvGetCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvJoinBtnView.setOnClickListener(null);
    tvJoinBtnView = null;
  }
}
