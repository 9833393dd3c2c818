/*
 * Attaches FinancialCircleActivity's tabs, pager and floating button to views found under a source
 * view, which defaults to the window's decor view. The button's clicks pass through a debouncing
 * listener to onViewClicked. unbind clears those fields and the listener, and it can run only
 * once: a second call throws IllegalStateException.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.view.DragFloatingActionButton;
import com.gxz.PagerSlidingTabStrip;

public class FinancialCircleActivity_ViewBinding implements Unbinder {
  private FinancialCircleActivity target;

  /**
   * Kept here so that unbind can still remove the click listener after target.floatingBtn has been
   * nulled.
   */
  private View floatingBtnView;

  @UiThread
  public FinancialCircleActivity_ViewBinding(FinancialCircleActivity target) {
    // Searches the whole window, so the layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialCircleActivity_ViewBinding(final FinancialCircleActivity target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Looked up once and then cast, because the same view backs both the floatingBtn field and the
    // click binding.
    view = Utils.findRequiredView(source, R.id.floating_btn, "field 'floatingBtn' and method 'onViewClicked'");
    target.floatingBtn = Utils.castView(view, R.id.floating_btn, "field 'floatingBtn'", DragFloatingActionButton.class);
    floatingBtnView = view;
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
    FinancialCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
    target.floatingBtn = null;

    // Removing the listener drops its reference to the activity held through target.
    floatingBtnView.setOnClickListener(null);
    floatingBtnView = null;
  }
}
