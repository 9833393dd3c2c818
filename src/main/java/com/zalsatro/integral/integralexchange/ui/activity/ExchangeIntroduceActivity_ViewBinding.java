// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the intro screen's list and buy button, and routes clicks on three views to the activity's
 * onViewClicked. It keeps each clicked view so that unbind can detach its listener.
 */
public class ExchangeIntroduceActivity_ViewBinding implements Unbinder {
  private ExchangeIntroduceActivity target;

  private View tvBuyBtnView;

  private View tvAddressView;

  private View tvKfBtnView;

  @UiThread
  public ExchangeIntroduceActivity_ViewBinding(ExchangeIntroduceActivity target) {
    // Uses the window's decor view, so call it only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeIntroduceActivity_ViewBinding(final ExchangeIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // findRequiredView throws if tv_buy_btn is absent, and castView then throws if it is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_buy_btn, "field 'tvBuyBtn' and method 'onViewClicked'");
    target.tvBuyBtn = Utils.castView(view, R.id.tv_buy_btn, "field 'tvBuyBtn'", TextView.class);
    tvBuyBtnView = view;
    // All three listeners call the same onViewClicked, so the activity must tell them apart by the
    // passed view's id. DebouncingOnClickListener drops a click that arrives before the previous
    // click's re-enable post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a listener; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf_btn, "method 'onViewClicked'");
    tvKfBtnView = view;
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
    ExchangeIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.tvBuyBtn = null;

    // Removing the listeners drops the reference to the activity that they hold through the
    // captured target.
    tvBuyBtnView.setOnClickListener(null);
    tvBuyBtnView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvKfBtnView.setOnClickListener(null);
    tvKfBtnView = null;
  }
}
