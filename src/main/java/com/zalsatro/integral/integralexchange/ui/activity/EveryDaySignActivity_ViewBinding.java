/*
 * Binds the sign-in activity's views by resource id from a root view into the activity's fields,
 * and sends clicks on four views (the reward toggle, previous, next and share) to the activity's
 * single onViewClicked handler. Each lookup is required, so the constructor throws if the layout
 * lacks any of these ids. unbind reverses the work: it nulls the activity's fields and detaches
 * the kept click listeners, and it may run only once per binding.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;
import com.haibin.calendarview.CalendarView;

public class EveryDaySignActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which marks the
   * bindings as cleared.
   */
  private EveryDaySignActivity target;

  /**
   * The four click views are held here only so unbind can detach their listeners; of them, only
   * the reward view also has a field on the activity.
   */
  private View cheSignRewardView;

  private View imgToPreView;

  private View imgToNextView;

  private View imgShareBtnView;

  @UiThread
  public EveryDaySignActivity_ViewBinding(EveryDaySignActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout; the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDaySignActivity_ViewBinding(final EveryDaySignActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is not found, naming both
    // the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.che_sign_reward, "field 'cheSignReward' and method 'onViewClicked'");
    target.cheSignReward = Utils.castView(view, R.id.che_sign_reward, "field 'cheSignReward'", CheckedTextView.class);
    cheSignRewardView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.cal = Utils.findRequiredViewAsType(source, R.id.cal, "field 'cal'", CalendarView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.mLinShare = Utils.findRequiredViewAsType(source, R.id.lin_share, "field 'mLinShare'", LinearLayout.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    target.tvListDes = Utils.findRequiredViewAsType(source, R.id.tv_list_des, "field 'tvListDes'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // These three views are bound only for their clicks; the shared handler tells them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.img_to_pre, "method 'onViewClicked'");
    imgToPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_to_next, "method 'onViewClicked'");
    imgToNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_btn, "method 'onViewClicked'");
    imgShareBtnView = view;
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
    EveryDaySignActivity target = this.target;
    // A second call fails here instead of reaching the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cheSignReward = null;
    target.tvMonth = null;
    target.cal = null;
    target.imgLogo = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.img = null;
    target.mLinShare = null;
    target.tvListTitle = null;
    target.tvListDes = null;
    target.tvExplain = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable through them.
    cheSignRewardView.setOnClickListener(null);
    cheSignRewardView = null;
    imgToPreView.setOnClickListener(null);
    imgToPreView = null;
    imgToNextView.setOnClickListener(null);
    imgToNextView = null;
    imgShareBtnView.setOnClickListener(null);
    imgShareBtnView = null;
  }
}
