/*
 * Binds RegisterActivity's seven view fields by id and routes clicks on the get-code label and the
 * join button to onViewClicked. The get-code view is looked up once and serves both as the
 * tvGetCode field and as the click source. unbind nulls every field and listener and can run only
 * once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvGetCodeView;

  private View tvJoinBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Takes the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edRecoPhone = Utils.findRequiredViewAsType(source, R.id.ed_reco_phone, "field 'edRecoPhone'", EditText.class);
    target.edReco = Utils.findRequiredViewAsType(source, R.id.ed_reco, "field 'edReco'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // One lookup serves two bindings, so the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it, and fails with the
    // field name otherwise.
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener ignores a rapid second tap, which keeps a double tap from sending
    // two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'edPsw'", EditText.class);
    target.edPswSure = Utils.findRequiredViewAsType(source, R.id.ed_psw_sure, "field 'edPswSure'", EditText.class);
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
    RegisterActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRecoPhone = null;
    target.edReco = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.edPsw = null;
    target.edPswSure = null;

    // Removing the listeners drops their hold on the activity, which they reach through the final
    // target parameter.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvJoinBtnView.setOnClickListener(null);
    tvJoinBtnView = null;
  }
}
