/*
 * Binds the business-card edit screen by looking up its EditText, TextView, ImageView,
 * LinearLayout and RecyclerView children by resource id and storing them in the activity's fields.
 * It also attaches debounced click listeners to five views, and all five call the activity's
 * single onViewClicked(View), which must tell the taps apart by view id. The constructor must run
 * after the layout is inflated, because every lookup is required and fails when an id is absent or
 * has another type. unbind reverses this work once: it nulls the activity's fields and detaches
 * the five listeners.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class EditAndSettingBusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that null also guards against a second
   * unbind call.
   */
  private EditAndSettingBusinessCardActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the four View fields below serve
   * the same purpose for their views.
   */
  private View tvCityView;

  private View tvClassOneView;

  private View llClassTwoLayoutView;

  private View llUploadWecghatCodeLayoutView;

  private View tvSubmitBtnView;

  @UiThread
  public EditAndSettingBusinessCardActivity_ViewBinding(EditAndSettingBusinessCardActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAndSettingBusinessCardActivity_ViewBinding(final EditAndSettingBusinessCardActivity target,
                                                        View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is of another type, and the
    // quoted description names the field in the error.
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
    target.edIdcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'edIdcard'", EditText.class);
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", EditText.class);
    target.edUserPhone = Utils.findRequiredViewAsType(source, R.id.ed_user_phone, "field 'edUserPhone'", EditText.class);
    target.edWechat = Utils.findRequiredViewAsType(source, R.id.ed_wechat, "field 'edWechat'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // Every listener forwards the tapped view, so onViewClicked must branch on the id to separate
    // the city, first class, second class layout, upload and submit taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.imgWechatCode = Utils.findRequiredViewAsType(source, R.id.img_wechat_code, "field 'imgWechatCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_one, "field 'tvClassOne' and method 'onViewClicked'");
    target.tvClassOne = Utils.castView(view, R.id.tv_class_one, "field 'tvClassOne'", TextView.class);
    tvClassOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field edClassTwoTitle is filled from R.id.ed_title and typed as TextView, so the view at
    // that id must stay a TextView or a subclass.
    target.edClassTwoTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edClassTwoTitle'", TextView.class);
    target.tvClassTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_two_title, "field 'tvClassTwoTitle'", TextView.class);
    target.tvClassTwo = Utils.findRequiredViewAsType(source, R.id.tv_class_two, "field 'tvClassTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_two_layout, "field 'llClassTwoLayout' and method 'onViewClicked'");
    target.llClassTwoLayout = Utils.castView(view, R.id.ll_class_two_layout, "field 'llClassTwoLayout'", LinearLayout.class);
    llClassTwoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edRate = Utils.findRequiredViewAsType(source, R.id.ed_rate, "field 'edRate'", EditText.class);
    target.llClassTwoEdLayout = Utils.findRequiredViewAsType(source, R.id.ll_class_two_ed_layout, "field 'llClassTwoEdLayout'", LinearLayout.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.imgRecy = Utils.findRequiredViewAsType(source, R.id.img_recy, "field 'imgRecy'", RecyclerView.class);
    target.edSign = Utils.findRequiredViewAsType(source, R.id.ed_sign, "field 'edSign'", EditText.class);
    // The upload layout and the submit button have no field in the activity; only their listeners
    // are bound, and the views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_upload_wecghat_code_layout, "method 'onViewClicked'");
    llUploadWecghatCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_btn, "method 'onViewClicked'");
    tvSubmitBtnView = view;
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
    EditAndSettingBusinessCardActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUsername = null;
    target.edIdcard = null;
    target.edCompanyName = null;
    target.edUserPhone = null;
    target.edWechat = null;
    target.tvCity = null;
    target.edAddress = null;
    target.imgWechatCode = null;
    target.tvClassOne = null;
    target.edClassTwoTitle = null;
    target.tvClassTwoTitle = null;
    target.tvClassTwo = null;
    target.llClassTwoLayout = null;
    target.edRate = null;
    target.llClassTwoEdLayout = null;
    target.edDescribe = null;
    target.imgRecy = null;
    target.edSign = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvClassOneView.setOnClickListener(null);
    tvClassOneView = null;
    llClassTwoLayoutView.setOnClickListener(null);
    llClassTwoLayoutView = null;
    llUploadWecghatCodeLayoutView.setOnClickListener(null);
    llUploadWecghatCodeLayoutView = null;
    tvSubmitBtnView.setOnClickListener(null);
    tvSubmitBtnView = null;
  }
}
