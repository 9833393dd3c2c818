/*
 * Connects the fragment's annotated fields and click handler to its inflated view hierarchy. The
 * constructor looks up each id in the source view, assigns it to the matching fragment field, and
 * routes the four clickable views to onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and it can run only once per binding.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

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
import com.zalsatro.integral.integralexchange.view.NotifyTextView;

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  private View imgGoProcessView;

  private View llChooseBankLayoutView;

  private View tvAddUpBtnView;

  private View tvExchangeBtnView;

  /**
   * Each required lookup fails with an exception naming the field or method if the id is missing
   * from the source view or has the wrong type.
   */
  @UiThread
  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.target = target;

    View view;
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", NotifyTextView.class);
    target.tvChooseBank = Utils.findRequiredViewAsType(source, R.id.tv_choose_bank, "field 'tvChooseBank'", TextView.class);
    target.tvExcIntroduce1 = Utils.findRequiredViewAsType(source, R.id.tv_exchange_introduce1, "field 'tvExcIntroduce1'", TextView.class);
    target.tvExcIntroduce2 = Utils.findRequiredViewAsType(source, R.id.tv_exchange_introduce2, "field 'tvExcIntroduce2'", TextView.class);
    target.edIntegralNum = Utils.findRequiredViewAsType(source, R.id.ed_exchange_integral_num, "field 'edIntegralNum'", EditText.class);
    target.tvEarnsIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_earns_integral, "field 'tvEarnsIntegralNum'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_go_process, "method 'onViewClicked'");
    imgGoProcessView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not fire two
    // requests or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_bank_layout, "method 'onViewClicked'");
    llChooseBankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_up_btn, "method 'onViewClicked'");
    tvAddUpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_btn, "method 'onViewClicked'");
    tvExchangeBtnView = view;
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
    ExchangeFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.tvChooseBank = null;
    target.tvExcIntroduce1 = null;
    target.tvExcIntroduce2 = null;
    target.edIntegralNum = null;
    target.tvEarnsIntegralNum = null;
    target.layout = null;

    // Listeners are detached so the views no longer hold references back to the fragment.
    imgGoProcessView.setOnClickListener(null);
    imgGoProcessView = null;
    llChooseBankLayoutView.setOnClickListener(null);
    llChooseBankLayoutView = null;
    tvAddUpBtnView.setOnClickListener(null);
    tvAddUpBtnView = null;
    tvExchangeBtnView.setOnClickListener(null);
    tvExchangeBtnView = null;
  }
}
