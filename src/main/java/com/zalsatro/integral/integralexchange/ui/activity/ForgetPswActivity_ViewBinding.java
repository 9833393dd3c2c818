/*
 * Attaches ForgetPswActivity's phone field, code field, both password fields and get-code label to
 * views found under a source view, which defaults to the window's decor view. The get-code label
 * and the submit button both send clicks, through debouncing listeners, to the same onViewClicked,
 * which tells them apart by view id. unbind nulls the fields, detaches both listeners and throws
 * if it is called a second time.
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

public class ForgetPswActivity_ViewBinding implements Unbinder {
  private ForgetPswActivity target;

  /**
   * Kept alongside target.tvGetCode because unbind nulls that field before it detaches the
   * listener.
   */
  private View tvGetCodeView;

  private View tvJoinBtnView;

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Uses the whole window as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // Found once and then used both as the tvGetCode field and as a click source.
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
    // The lookup is still required even though no field holds the view, so a layout without
    // tv_join_btn fails the binding here.
    view = Utils.findRequiredView(source, R.id.tv_join_btn, "method 'onViewClicked'");
    // tv_join_btn has no field on the activity, so tvJoinBtnView is the only reference unbind can use to
    // detach its listener.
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
    ForgetPswActivity target = this.target;
    // Nulling target before the fields are cleared is what makes a second call reach this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.edPsw = null;
    target.edPswSure = null;

    // Listeners are removed through the references this binding kept, after the activity fields
    // have already been nulled.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvJoinBtnView.setOnClickListener(null);
    tvJoinBtnView = null;
  }
}
