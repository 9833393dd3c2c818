// Generated code from Butter Knife. Do not modify!
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalsatro.integral.integralexchange.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects MySelfFragment to its layout. Fifteen target fields are looked up from the source view,
 * and fifteen views get click listeners that all call target.onViewClicked. Two views, img_avatar
 * and tv_agency_center, are both a field and a click target, and unbind reverses every step.
 */
public class MySelfFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind; unbind treats a null here as proof that
   * it already ran.
   */
  private MySelfFragment target;

  /**
   * Each View field below holds one click target so unbind can remove its listener; views bound
   * only as fields need no such slot.
   */
  private View imgAvatarView;

  private View tvAgencyCenterView;

  private View tvSettingView;

  private View linProfitQueryView;

  private View linMyTeamView;

  private View linCommisionQueryView;

  private View linBalanceOutView;

  private View tvAboutUsView;

  private View llKfLayoutView;

  private View tvExitLoginView;

  private View tvJoinView;

  private View tvFeedBackView;

  private View tvTouchKfLayoutView;

  private View tvActivityView;

  private View tvRecommendView;

  /**
   * Must run on the UI thread with a source view that contains every id below; a missing id or a
   * wrong view class makes the Utils lookup throw, so the layout and this list must change
   * together.
   */
  @UiThread
  public MySelfFragment_ViewBinding(final MySelfFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn, and stored into the matching View field before it is
    // reassigned.
    View view;
    // The description string only appears in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned to the field.
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    // The anonymous listener captures the final target, so the view keeps the fragment reachable
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls this one method, so the fragment must tell clicks apart by the
        // id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Fields from here to tvUserJob are looked up and cast in one step and get no listener.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.imgLevelIcon = Utils.findRequiredViewAsType(source, R.id.img_level_icon, "field 'imgLevelIcon'", ImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.vipBgLayout = Utils.findRequiredViewAsType(source, R.id.vip_bg_layout, "field 'vipBgLayout'", LinearLayout.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.tvTotalCommission = Utils.findRequiredViewAsType(source, R.id.tv_total_commission, "field 'tvTotalCommission'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    target.tvTotalMoneyOut = Utils.findRequiredViewAsType(source, R.id.tv_total_money_out, "field 'tvTotalMoneyOut'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvPosStatus = Utils.findRequiredViewAsType(source, R.id.tv_pos_status, "field 'tvPosStatus'", TextView.class);
    // The field tvPosDevice is filled from the id tv_pos_details; the two names differ, so a
    // rename on either side must keep this pairing.
    target.tvPosDevice = Utils.findRequiredViewAsType(source, R.id.tv_pos_details, "field 'tvPosDevice'", TextView.class);
    target.tvUserJob = Utils.findRequiredViewAsType(source, R.id.tv_user_job, "field 'tvUserJob'", TextView.class);
    // Bound both ways like img_avatar: a field assignment plus a click listener.
    view = Utils.findRequiredView(source, R.id.tv_agency_center, "field 'tvAgencyCenter' and method 'onViewClicked'");
    target.tvAgencyCenter = Utils.castView(view, R.id.tv_agency_center, "field 'tvAgencyCenter'", TextView.class);
    tvAgencyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only; no fragment field receives them, and only
    // this binding keeps them.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_profit_query, "method 'onViewClicked'");
    linProfitQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_team, "method 'onViewClicked'");
    linMyTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_commision_query, "method 'onViewClicked'");
    linCommisionQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_balance_out, "method 'onViewClicked'");
    linBalanceOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kf_layout, "method 'onViewClicked'");
    llKfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_exit_login is wired exactly like the others; what it does is decided inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onViewClicked'");
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onViewClicked'");
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onViewClicked'");
    tvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_touch_kf_layout, "method 'onViewClicked'");
    tvTouchKfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "method 'onViewClicked'");
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click target, and its view is kept in tvRecommendView, which unbind clears
    // last.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onViewClicked'");
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called once at teardown; it clears the fragment's fields first, then detaches and forgets each
   * click target.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below be cleared after the shared reference is nulled.
    MySelfFragment target = this.target;
    // A second call throws here because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment drops its references to the layout's views.
    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.imgLevelIcon = null;
    target.tvLevelName = null;
    target.vipBgLayout = null;
    target.tvTotalProfit = null;
    target.tvTotalCommission = null;
    target.tvTeamNum = null;
    target.tvTotalMoneyOut = null;
    target.tvIntro = null;
    target.tvPosStatus = null;
    target.tvPosDevice = null;
    target.tvUserJob = null;
    target.tvAgencyCenter = null;

    // Removing each listener drops the anonymous class that captured the target, so the views stop
    // referencing the fragment; imgAvatarView and tvAgencyCenterView are cleared here even though
    // their fields were nulled above.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    tvAgencyCenterView.setOnClickListener(null);
    tvAgencyCenterView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    linProfitQueryView.setOnClickListener(null);
    linProfitQueryView = null;
    linMyTeamView.setOnClickListener(null);
    linMyTeamView = null;
    linCommisionQueryView.setOnClickListener(null);
    linCommisionQueryView = null;
    linBalanceOutView.setOnClickListener(null);
    linBalanceOutView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    llKfLayoutView.setOnClickListener(null);
    llKfLayoutView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
    tvTouchKfLayoutView.setOnClickListener(null);
    tvTouchKfLayoutView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
  }
}
