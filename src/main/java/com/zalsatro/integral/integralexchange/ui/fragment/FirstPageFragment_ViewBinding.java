// Generated code from Butter Knife. Do not modify!
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalsatro.integral.integralexchange.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twenty view fields of FirstPageFragment to their layout ids inside the fragment's root
 * view. unbind() sets every one back to null, so the fragment holds no views once its view is
 * gone.
 */
public class FirstPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind(); a null value marks this binding as used up.
   */
  private FirstPageFragment target;

  /**
   * The root is passed in explicitly, and every lookup below searches only inside source.
   */
  @UiThread
  public FirstPageFragment_ViewBinding(FirstPageFragment target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with the stated view type. Otherwise it
    // throws, and the quoted field name appears in the message.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.imgLevelIcon = Utils.findRequiredViewAsType(source, R.id.img_level_icon, "field 'imgLevelIcon'", ImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.tvTotalCommission = Utils.findRequiredViewAsType(source, R.id.tv_total_commission, "field 'tvTotalCommission'", TextView.class);
    target.tvTotalMoneyOut = Utils.findRequiredViewAsType(source, R.id.tv_total_money_out, "field 'tvTotalMoneyOut'", TextView.class);
    // Field names and ids do not always match here: mLinTeam reads lin_my_team and
    // mLinCommissionQuery reads lin_commision_query. When renaming an id, change its use here as
    // well.
    target.mLinTeam = Utils.findRequiredViewAsType(source, R.id.lin_my_team, "field 'mLinTeam'", LinearLayout.class);
    target.mLinProfitQuery = Utils.findRequiredViewAsType(source, R.id.lin_profit_query, "field 'mLinProfitQuery'", LinearLayout.class);
    target.mLinCommissionQuery = Utils.findRequiredViewAsType(source, R.id.lin_commision_query, "field 'mLinCommissionQuery'", LinearLayout.class);
    target.mLinBalanceOut = Utils.findRequiredViewAsType(source, R.id.lin_balance_out, "field 'mLinBalanceOut'", LinearLayout.class);
    // Two separate RecyclerViews are bound: listView from list_view, and listView1 below from
    // list_view_1.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    // tvNotice is bound to the id tv_new_notice.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_new_notice, "field 'tvNotice'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.llMyInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_info_layout, "field 'llMyInfoLayout'", LinearLayout.class);
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.list_view_1, "field 'listView1'", RecyclerView.class);
    target.imgBottomAd = Utils.findRequiredViewAsType(source, R.id.img_bottom_ad, "field 'imgBottomAd'", ImageView.class);
    // layout is a CardView, found under the id R.id.layout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPageFragment target = this.target;
    // A second call to unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a field added above needs a matching line
    // below.
    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.imgLevelIcon = null;
    target.tvLevelName = null;
    target.tvTeamNum = null;
    target.tvTotalProfit = null;
    target.tvTotalCommission = null;
    target.tvTotalMoneyOut = null;
    target.mLinTeam = null;
    target.mLinProfitQuery = null;
    target.mLinCommissionQuery = null;
    target.mLinBalanceOut = null;
    target.listView = null;
    target.tvNotice = null;
    target.imgLogo = null;
    target.llMyInfoLayout = null;
    target.listView1 = null;
    target.imgBottomAd = null;
    target.layout = null;
  }
}
