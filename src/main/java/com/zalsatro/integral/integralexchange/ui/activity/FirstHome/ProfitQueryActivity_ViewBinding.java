/*
 * Connects ProfitQueryActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on the three filter rows and tv_btn_4 to
 * the activity's onViewClicked, which switches on the view id. unbind reverses all of this and may
 * run only once for each binding.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;

public class ProfitQueryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ProfitQueryActivity target;

  /**
   * Views that were given click listeners are kept so unbind can detach them.
   */
  private View relBtn1View;

  private View relBtn2View;

  private View relBtn3View;

  private View tvBtn4View;

  @UiThread
  public ProfitQueryActivity_ViewBinding(ProfitQueryActivity target) {
    // Views are looked up under the activity's decor view, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitQueryActivity_ViewBinding(final ProfitQueryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw with the quoted field name, so
    // the layout must contain every bound id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyRecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_1, "field 'tvBtn1'", TextView.class);
    target.imgIcon1 = Utils.findRequiredViewAsType(source, R.id.img_icon_1, "field 'imgIcon1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_btn_1, "field 'relBtn1' and method 'onViewClicked'");
    target.relBtn1 = Utils.castView(view, R.id.rel_btn_1, "field 'relBtn1'", RelativeLayout.class);
    relBtn1View = view;
    // The debouncing listener passes each accepted click to the shared onViewClicked and holds
    // back rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_2, "field 'tvBtn2'", TextView.class);
    target.imgIcon2 = Utils.findRequiredViewAsType(source, R.id.img_icon_2, "field 'imgIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_btn_2, "field 'relBtn2' and method 'onViewClicked'");
    target.relBtn2 = Utils.castView(view, R.id.rel_btn_2, "field 'relBtn2'", RelativeLayout.class);
    relBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_btn_3, "field 'tvBtn3'", TextView.class);
    target.imgIcon3 = Utils.findRequiredViewAsType(source, R.id.img_icon_3, "field 'imgIcon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_btn_3, "field 'relBtn3' and method 'onViewClicked'");
    target.relBtn3 = Utils.castView(view, R.id.rel_btn_3, "field 'relBtn3'", RelativeLayout.class);
    relBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    // tv_btn_4 has no field, only a click binding, so it is kept only in tvBtn4View.
    view = Utils.findRequiredView(source, R.id.tv_btn_4, "method 'onViewClicked'");
    tvBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitQueryActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvTotalMoney = null;
    target.tvBtn1 = null;
    target.imgIcon1 = null;
    target.relBtn1 = null;
    target.tvBtn2 = null;
    target.imgIcon2 = null;
    target.relBtn2 = null;
    target.tvBtn3 = null;
    target.imgIcon3 = null;
    target.relBtn3 = null;
    target.noDataLayout = null;

    // Listeners are removed so these views no longer refer back to the activity.
    relBtn1View.setOnClickListener(null);
    relBtn1View = null;
    relBtn2View.setOnClickListener(null);
    relBtn2View = null;
    relBtn3View.setOnClickListener(null);
    relBtn3View = null;
    tvBtn4View.setOnClickListener(null);
    tvBtn4View = null;
  }
}
