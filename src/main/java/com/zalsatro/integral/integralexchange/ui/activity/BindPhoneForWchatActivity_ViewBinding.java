/*
 * Connects a BindPhoneForWchatActivity to its layout: it looks up seven views under a root view,
 * stores six of them in the activity's fields, and routes clicks on the get-code and confirm views
 * to the activity's onViewClicked. The two click views are also kept here so that unbind can
 * detach their listeners and clear every field it set, after which the binding cannot be used
 * again.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class BindPhoneForWchatActivity_ViewBinding implements Unbinder {
  private BindPhoneForWchatActivity target;

  private View tvGetCodeView;

  private View tvSureBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public BindPhoneForWchatActivity_ViewBinding(BindPhoneForWchatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneForWchatActivity_ViewBinding(final BindPhoneForWchatActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found under source; the quoted text names the
    // field or method in that error.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    // Held only so that unbind can remove this listener later.
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pswLayout = Utils.findRequiredViewAsType(source, R.id.psw_layout, "field 'pswLayout'", LinearLayout.class);
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'edPsw'", EditText.class);
    target.edPswSure = Utils.findRequiredViewAsType(source, R.id.ed_psw_sure, "field 'edPswSure'", EditText.class);
    target.edRecoPhone = Utils.findRequiredViewAsType(source, R.id.ed_reco_phone, "field 'edRecoPhone'", EditText.class);
    // The confirm view gets no activity field, so this class keeps the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_sure_btn, "method 'onViewClicked'");
    tvSureBtnView = view;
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
    BindPhoneForWchatActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.pswLayout = null;
    target.edPsw = null;
    target.edPswSure = null;
    target.edRecoPhone = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvSureBtnView.setOnClickListener(null);
    tvSureBtnView = null;
  }
}
