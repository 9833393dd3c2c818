/*
 * Connects TeamMemberDetailsActivity's nine view fields to their layout ids and routes clicks on
 * img_mobile to onViewClicked; unbind undoes both. Lookups go through ButterKnife's required-view
 * helpers, which throw if an id is missing or the view has another type. The one-argument
 * constructor binds against the activity window's decor view, so the content view must already be
 * set.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class TeamMemberDetailsActivity_ViewBinding implements Unbinder {
  private TeamMemberDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View imgMobileView;

  @UiThread
  public TeamMemberDetailsActivity_ViewBinding(TeamMemberDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMemberDetailsActivity_ViewBinding(final TeamMemberDetailsActivity target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgVipImg = Utils.findRequiredViewAsType(source, R.id.img_vip_img, "field 'imgVipImg'", ImageView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tv_exchange_num, "field 'tvExchangeNum'", TextView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_mobile, "method 'onViewClicked'");
    imgMobileView = view;
    // DebouncingOnClickListener ignores a click that follows another before the next frame, so a
    // fast double tap calls onViewClicked once.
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
    TeamMemberDetailsActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgVipImg = null;
    target.tvVipName = null;
    target.tvPhone = null;
    target.tvIncome = null;
    target.tvExchangeNum = null;
    target.tvMemberNum = null;
    target.tvRegisterTime = null;

    // Removing the listener drops the anonymous listener, which still holds the final target
    // captured in the constructor.
    imgMobileView.setOnClickListener(null);
    imgMobileView = null;
  }
}
