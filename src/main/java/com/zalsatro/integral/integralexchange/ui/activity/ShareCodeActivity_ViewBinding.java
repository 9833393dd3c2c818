/*
 * Binds the views of ShareCodeActivity's layout to that activity's fields and routes clicks on the
 * left arrow, right arrow and download images to its onViewClicked(View), each through a
 * DebouncingOnClickListener that drops rapid repeat clicks. The constructor must run before the
 * activity touches those fields. unbind() must be called at most once: it nulls every bound field
 * and detaches the three click listeners, and a second call throws.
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

public class ShareCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses the null value to detect that it has
   * already run.
   */
  private ShareCodeActivity target;

  private View imgLeftArrowView;
  private View imgRightArrowView;
  private View imgDownloadView;

  @UiThread
  public ShareCodeActivity_ViewBinding(ShareCodeActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCodeActivity_ViewBinding(final ShareCodeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only names the field in ButterKnife's error when the id is not found
    // or the view has the wrong type.
    target.imageSwitcher = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageSwitcher'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_left_arrow, "field 'imgLeftArrow' and method 'onViewClicked'");
    target.imgLeftArrow = Utils.castView(view, R.id.img_left_arrow, "field 'imgLeftArrow'", ImageView.class);
    // The clickable views are also kept here because unbind() nulls the activity's fields first
    // and can only reach these views afterwards to remove their listeners.
    imgLeftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_arrow, "field 'imgRightArrow' and method 'onViewClicked'");
    target.imgRightArrow = Utils.castView(view, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
    imgRightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_download, "field 'imgDownload' and method 'onViewClicked'");
    target.imgDownload = Utils.castView(view, R.id.img_download, "field 'imgDownload'", ImageView.class);
    imgDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSwitcher = null;
    target.imgLeftArrow = null;
    target.imgRightArrow = null;
    target.imgDownload = null;
    target.tvName = null;
    target.tvPhone = null;

    // Removing the listener drops the reference to the activity held by the anonymous listener, so
    // a view that outlives the activity cannot keep it alive.
    imgLeftArrowView.setOnClickListener(null);
    imgLeftArrowView = null;
    imgRightArrowView.setOnClickListener(null);
    imgRightArrowView = null;
    imgDownloadView.setOnClickListener(null);
    imgDownloadView = null;
  }
}
