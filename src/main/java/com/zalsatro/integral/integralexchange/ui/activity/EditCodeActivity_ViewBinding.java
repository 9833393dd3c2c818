/*
 * Fills EditCodeActivity's bank-name TextView and RecyclerView fields and sends taps on the add
 * and submit buttons through debounced listeners to the activity's onViewClicked(View), which
 * tells them apart by id. unbind clears the two fields and detaches both listeners, and it may run
 * only once.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class EditCodeActivity_ViewBinding implements Unbinder {
  private EditCodeActivity target;

  private View tvAddBtnView;

  private View tvSubmitBtnView;

  @UiThread
  public EditCodeActivity_ViewBinding(EditCodeActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCodeActivity_ViewBinding(final EditCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // The two buttons have no activity fields; their views are kept here only so unbind can remove
    // the listeners.
    view = Utils.findRequiredView(source, R.id.tv_add_btn, "method 'onViewClicked'");
    tvAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_btn, "method 'onViewClicked'");
    tvSubmitBtnView = view;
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
    EditCodeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.recy = null;

    tvAddBtnView.setOnClickListener(null);
    tvAddBtnView = null;
    tvSubmitBtnView.setOnClickListener(null);
    tvSubmitBtnView = null;
  }
}
