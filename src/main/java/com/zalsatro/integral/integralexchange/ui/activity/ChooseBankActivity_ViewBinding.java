/*
 * Connects ChooseBankActivity to its views: it assigns the recycler field and attaches a debounced
 * click listener to the add button that calls onViewClicked. unbind clears these references and
 * the listener.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class ChooseBankActivity_ViewBinding implements Unbinder {
  private ChooseBankActivity target;

  private View tvAddBtnView;

  @UiThread
  public ChooseBankActivity_ViewBinding(ChooseBankActivity target) {
    // The window's decor view is used as the search root, so both ids must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBankActivity_ViewBinding(final ChooseBankActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the field name appears in the message.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_btn, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener.
    tvAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;

    tvAddBtnView.setOnClickListener(null);
    tvAddBtnView = null;
  }
}
