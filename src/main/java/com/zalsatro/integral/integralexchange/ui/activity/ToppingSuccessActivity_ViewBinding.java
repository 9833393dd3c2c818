/*
 * Assigns ToppingSuccessActivity's time label and routes clicks on tv_ok to its no-argument
 * onViewClicked. unbind reverses both and throws if called twice.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class ToppingSuccessActivity_ViewBinding implements Unbinder {
  private ToppingSuccessActivity target;

  private View tvOkView;

  @UiThread
  public ToppingSuccessActivity_ViewBinding(ToppingSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToppingSuccessActivity_ViewBinding(final ToppingSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_ok has no field, so its view is kept only so the listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToppingSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    // Clearing the listener drops the view's reference to the activity through the anonymous
    // class.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
