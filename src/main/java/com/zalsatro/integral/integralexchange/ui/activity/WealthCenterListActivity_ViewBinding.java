/*
 * Binds the eight views of WealthCenterListActivity to its fields by id and clears them again on
 * unbind. Create it after the layout is set, and call unbind no more than once.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class WealthCenterListActivity_ViewBinding implements Unbinder {
  private WealthCenterListActivity target;

  @UiThread
  public WealthCenterListActivity_ViewBinding(WealthCenterListActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WealthCenterListActivity_ViewBinding(WealthCenterListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, rather than leaving
    // the field null.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvRemind1 = Utils.findRequiredViewAsType(source, R.id.tv_remind1, "field 'tvRemind1'", TextView.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvRemind2 = Utils.findRequiredViewAsType(source, R.id.tv_remind2, "field 'tvRemind2'", TextView.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", RecyclerView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthCenterListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so that the activity no longer holds its views after unbinding.
    target.tvTitle1 = null;
    target.tvRemind1 = null;
    target.recy1 = null;
    target.tvTitle2 = null;
    target.tvRemind2 = null;
    target.recy2 = null;
    target.layout1 = null;
    target.layout2 = null;
  }
}
