/*
 * Looks up the eight views of the add-bank-card screen in a view tree, stores them in the
 * activity's fields, and clears those fields again on unbind. Each lookup throws if its id is
 * missing or the view has another type, and the message names the field.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class AddNewBankCardActivity_ViewBinding implements Unbinder {
  private AddNewBankCardActivity target;

  @UiThread
  public AddNewBankCardActivity_ViewBinding(AddNewBankCardActivity target) {
    // Searches the window's decor view, so it finds the ids only once setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewBankCardActivity_ViewBinding(AddNewBankCardActivity target, View source) {
    this.target = target;

    target.rlChooseBank = Utils.findRequiredViewAsType(source, R.id.rl_choose_bank, "field 'rlChooseBank'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    target.tvNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tvNumberTitle'", TextView.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.llBranchLayout = Utils.findRequiredViewAsType(source, R.id.ll_branch_layout, "field 'llBranchLayout'", LinearLayout.class);
    target.etBranchName = Utils.findRequiredViewAsType(source, R.id.et_branch_name, "field 'etBranchName'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewBankCardActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that runs later must not touch
    // them.
    target.rlChooseBank = null;
    target.tvBankName = null;
    target.etTrueName = null;
    target.tvNumberTitle = null;
    target.etBankNumber = null;
    target.llBranchLayout = null;
    target.etBranchName = null;
    target.tvOk = null;
  }
}
