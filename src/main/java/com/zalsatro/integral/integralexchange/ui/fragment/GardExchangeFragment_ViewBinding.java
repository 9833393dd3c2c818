/*
 * Binds the recy_bank RecyclerView into GardExchangeFragment.recyBank on the UI thread and
 * releases it again in unbind; a missing view or one of the wrong class makes the constructor
 * throw.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class GardExchangeFragment_ViewBinding implements Unbinder {
  private GardExchangeFragment target;

  @UiThread
  public GardExchangeFragment_ViewBinding(GardExchangeFragment target, View source) {
    this.target = target;

    target.recyBank = Utils.findRequiredViewAsType(source, R.id.recy_bank, "field 'recyBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GardExchangeFragment target = this.target;
    // unbind may run only once, because the first call nulls target and any repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyBank = null;
  }
}
