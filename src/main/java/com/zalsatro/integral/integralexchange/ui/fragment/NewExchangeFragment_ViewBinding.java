/*
 * Connects NewExchangeFragment to its inflated layout. The constructor looks up each view by id
 * under source, stores it in the fragment's matching field, and attaches debounced click listeners
 * that forward to onViewClicked for the four clickable ids. unbind reverses this by nulling those
 * fields and detaching the listeners, after which the object cannot be unbound again.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class NewExchangeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private NewExchangeFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners, including the two that
   * have no field in the fragment.
   */
  private View imgGoProcessView;
  private View tvAddUpBtnView;
  private View llChooseBankLayoutView;
  private View imgPhoneBtnView;

  @UiThread
  public NewExchangeFragment_ViewBinding(final NewExchangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the described field and method when the id is
    // absent from the layout. A layout change that drops a bound id therefore fails at bind time
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.img_go_process, "field 'imgGoProcess' and method 'onViewClicked'");
    target.imgGoProcess = Utils.castView(view, R.id.img_go_process, "field 'imgGoProcess'", ImageView.class);
    imgGoProcessView = view;
    // The debouncing listener ignores a click that arrives right after one it just handled, so a
    // double tap does not start two requests or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tvExchangeIntro = Utils.findRequiredViewAsType(source, R.id.tv_exchange_intro, "field 'tvExchangeIntro'", TextView.class);
    target.tvChooseBank = Utils.findRequiredViewAsType(source, R.id.tv_choose_bank, "field 'tvChooseBank'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.recommendRecy = Utils.findRequiredViewAsType(source, R.id.recommend_recy, "field 'recommendRecy'", RecyclerView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.edIntegral = Utils.findRequiredViewAsType(source, R.id.ed_integral, "field 'edIntegral'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_up_btn, "field 'tvAddUpBtn' and method 'onViewClicked'");
    target.tvAddUpBtn = Utils.castView(view, R.id.tv_add_up_btn, "field 'tvAddUpBtn'", TextView.class);
    tvAddUpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", RecyclerView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    // This view and img_phone_btn are looked up only to attach the listener; the fragment keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.ll_choose_bank_layout, "method 'onViewClicked'");
    llChooseBankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone_btn, "method 'onViewClicked'");
    imgPhoneBtnView = view;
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
    NewExchangeFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoProcess = null;
    target.tv_1 = null;
    target.tvExchangeIntro = null;
    target.tvChooseBank = null;
    target.tv1 = null;
    target.tv2 = null;
    target.recommendRecy = null;
    target.tv3 = null;
    target.tv4 = null;
    target.edIntegral = null;
    target.tvAddUpBtn = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tabView = null;
    target.linTab = null;

    // Removing the listeners stops these views from holding a reference back to the fragment
    // through the forwarding callbacks.
    imgGoProcessView.setOnClickListener(null);
    imgGoProcessView = null;
    tvAddUpBtnView.setOnClickListener(null);
    tvAddUpBtnView = null;
    llChooseBankLayoutView.setOnClickListener(null);
    llChooseBankLayoutView = null;
    imgPhoneBtnView.setOnClickListener(null);
    imgPhoneBtnView = null;
  }
}
