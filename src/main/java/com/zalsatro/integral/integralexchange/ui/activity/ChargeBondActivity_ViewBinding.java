/*
 * ButterKnife binding for ChargeBondActivity: the constructor finds five views by id and assigns
 * them to the activity's fields, and unbind nulls them again. No click listeners are set here; the
 * activity attaches its own. unbind may run once, and a second call throws.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class ChargeBondActivity_ViewBinding implements Unbinder {
  private ChargeBondActivity target;

  @UiThread
  public ChargeBondActivity_ViewBinding(ChargeBondActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeBondActivity_ViewBinding(ChargeBondActivity target, View source) {
    this.target = target;

    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeBondActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipName = null;
    target.etMoney = null;
    target.cbAli = null;
    target.cbWechat = null;
    target.tvOk = null;
  }
}
