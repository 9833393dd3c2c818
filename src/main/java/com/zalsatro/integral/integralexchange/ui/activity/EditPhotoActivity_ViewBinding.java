/*
 * Binds EditPhotoActivity's bank-name text and image grid, and routes clicks on the submit and
 * look buttons into its onViewClicked. The constructor looks up each required view and sets
 * debounced listeners; unbind clears the fields and listeners and may be called only once.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class EditPhotoActivity_ViewBinding implements Unbinder {
  private EditPhotoActivity target;

  private View tvLookBtnView;
  private View tvSubmitBtnView;

  @UiThread
  public EditPhotoActivity_ViewBinding(EditPhotoActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent from the layout or has the wrong type, so
    // a layout change surfaces here.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_btn, "method 'onViewClicked'");
    tvSubmitBtnView = view;
    // Both buttons share one handler; the debouncing listener drops rapid repeat taps before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_btn, "method 'onViewClicked'");
    tvLookBtnView = view;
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
    EditPhotoActivity target = this.target;
    // Nulling target first makes a second unbind fail with this exception instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.recy = null;

    // Clearing the listeners drops the anonymous classes that still reference the activity.
    tvSubmitBtnView.setOnClickListener(null);
    tvSubmitBtnView = null;
    tvLookBtnView.setOnClickListener(null);
    tvLookBtnView = null;
  }
}
