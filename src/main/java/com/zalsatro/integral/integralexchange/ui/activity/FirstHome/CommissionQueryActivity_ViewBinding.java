/*
 * Binds the views of CommissionQueryActivity's layout into its fields by resource id, and routes
 * clicks on four views to the activity's single onViewClicked handler. The constructor looks up
 * every view at once, and a required id missing from the layout makes it throw. It also keeps its
 * own references to the four clickable views. unbind later uses those references to clear the
 * activity's fields and remove the listeners, so the two must stay in step: any view wired here
 * needs a matching release there.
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

public class CommissionQueryActivity_ViewBinding implements Unbinder {
  private CommissionQueryActivity target;

  private View relBtn1View;

  private View relBtn2View;

  private View relBtn3View;

  private View tvBtn4View;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity has set
   * its content view; otherwise the required lookups throw.
   */
  @UiThread
  public CommissionQueryActivity_ViewBinding(CommissionQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionQueryActivity_ViewBinding(final CommissionQueryActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyRecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_1, "field 'tvBtn1'", TextView.class);
    target.imgIcon1 = Utils.findRequiredViewAsType(source, R.id.img_icon_1, "field 'imgIcon1'", ImageView.class);
    // The same View is first stored in the activity field and then kept here so unbind can detach
    // its listener after the activity field has been cleared.
    view = Utils.findRequiredView(source, R.id.rel_btn_1, "field 'relBtn1' and method 'onViewClicked'");
    target.relBtn1 = Utils.castView(view, R.id.rel_btn_1, "field 'relBtn1'", RelativeLayout.class);
    relBtn1View = view;
    // All four listeners share ButterKnife's debouncing base, which drops a second click arriving
    // before the first has been handled, so quick double taps call onViewClicked once; the handler
    // has to tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_2, "field 'tvBtn2'", TextView.class);
    target.imgIcon2 = Utils.findRequiredViewAsType(source, R.id.img_icon_2, "field 'imgIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_btn_2, "field 'relBtn2' and method 'onViewClicked'");
    target.relBtn2 = Utils.castView(view, R.id.rel_btn_2, "field 'relBtn2'", RelativeLayout.class);
    relBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_btn_3, "field 'tvBtn3'", TextView.class);
    target.imgIcon3 = Utils.findRequiredViewAsType(source, R.id.img_icon_3, "field 'imgIcon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_btn_3, "field 'relBtn3' and method 'onViewClicked'");
    target.relBtn3 = Utils.castView(view, R.id.rel_btn_3, "field 'relBtn3'", RelativeLayout.class);
    relBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    // tv_btn_4 is wired for clicks only and has no field on the activity, so this binding's
    // tvBtn4View is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_btn_4, "method 'onViewClicked'");
    tvBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run once only: target is nulled first, so a second call throws IllegalStateException.
   * Activity fields are cleared before listeners are detached, and the click views are released
   * through this class's own references.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommissionQueryActivity target = this.target;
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
