/*
 * Binds the fourteen views used by the withdrawal form into MyMoneyOutActivity's fields and clears
 * them again on unbind. Each field is looked up by its layout id under a given root view, so the
 * layout must contain every one of these ids.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class MyMoneyOutActivity_ViewBinding implements Unbinder {
  private MyMoneyOutActivity target;

  @UiThread
  public MyMoneyOutActivity_ViewBinding(MyMoneyOutActivity target) {
    // With no root given, the search starts from the window's decor view, which covers the whole
    // screen content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyOutActivity_ViewBinding(MyMoneyOutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change that drops one of these ids breaks the screen at bind
    // time.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_moneys, "field 'etMoney'", EditText.class);
    target.tvLastMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'tvLastMoney'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.relChooseBank = Utils.findRequiredViewAsType(source, R.id.rel_choose_bank, "field 'relChooseBank'", RelativeLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.etBranchName = Utils.findRequiredViewAsType(source, R.id.et_branch_name, "field 'etBranchName'", EditText.class);
    target.etHouseholdName = Utils.findRequiredViewAsType(source, R.id.et_household_name, "field 'etHouseholdName'", EditText.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.llBankInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_bank_info_layout, "field 'llBankInfoLayout'", LinearLayout.class);
    // Here the field names follow a different pattern from the ids: the two account views are
    // found by ids of their own but stored as tvAccountName and etAccountName.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_or_wechat_name, "field 'tvAccountName'", TextView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_alipay_or_wechat_num, "field 'etAccountName'", EditText.class);
    target.llAccountLayout = Utils.findRequiredViewAsType(source, R.id.ll_alipay_or_wechat_layout, "field 'llAccountLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyOutActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no handler may touch them once the
    // activity is unbound.
    target.etMoney = null;
    target.tvLastMoney = null;
    target.tvBankName = null;
    target.relChooseBank = null;
    target.etIdCard = null;
    target.tvOk = null;
    target.tvDes = null;
    target.etBranchName = null;
    target.etHouseholdName = null;
    target.tvChooseTitle = null;
    target.llBankInfoLayout = null;
    target.tvAccountName = null;
    target.etAccountName = null;
    target.llAccountLayout = null;
  }
}
