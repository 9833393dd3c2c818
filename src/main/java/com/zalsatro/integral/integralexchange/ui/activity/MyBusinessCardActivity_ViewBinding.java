/*
 * Connects MyBusinessCardActivity to its layout through Butter Knife. The constructor finds each
 * required view in the source view, stores it in the matching activity field, and gives seven
 * clickable views debouncing listeners that all call onViewClicked. It keeps those clickable views
 * so that unbind can later detach their listeners and null the activity fields. unbind works only
 * once, and a second call throws.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class MyBusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private MyBusinessCardActivity target;
  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View imgEditView;
  private View imgTitleLeftView;
  private View imgShareView;
  private View tvCopyBtnView;
  private View tvCodeBtnView;
  private View tvPhoneBtnView;
  private View tvShareBtnView;

  @UiThread
  public MyBusinessCardActivity_ViewBinding(MyBusinessCardActivity target) {
    // With no explicit source, views are searched in the activity window's decor view, so the
    // content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessCardActivity_ViewBinding(final MyBusinessCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it; the description string goes into
    // the error that Butter Knife raises when the view is missing or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // img_edit is both a field and a click target, so it is found once, then cast into the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    // Butter Knife's debouncing listener drops a quick repeat tap; each click is passed on to
    // onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    target.imgIsTopping = Utils.findRequiredViewAsType(source, R.id.img_is_topping, "field 'imgIsTopping'", ImageView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_layout, "field 'signLayout'", LinearLayout.class);
    // The remaining clickable views have no field in the activity; they are held only here.
    view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onViewClicked'");
    imgTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_btn, "method 'onViewClicked'");
    tvCopyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_btn, "method 'onViewClicked'");
    tvCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_btn, "method 'onViewClicked'");
    tvPhoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_btn, "method 'onViewClicked'");
    tvShareBtnView = view;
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
    MyBusinessCardActivity target = this.target;
    // Fails fast on a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard trips even if a later step throws.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; using them after unbind
    // would hit null.
    target.tvTitle = null;
    target.imgEdit = null;
    target.tvName = null;
    target.tvType = null;
    target.tvPhone = null;
    target.tvWechat = null;
    target.tvCompanyName = null;
    target.imgHead = null;
    target.tvViewNum = null;
    target.imgIsTopping = null;
    target.tvSignature = null;
    target.tvDescribe = null;
    target.recy = null;
    target.signLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    imgTitleLeftView.setOnClickListener(null);
    imgTitleLeftView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvCopyBtnView.setOnClickListener(null);
    tvCopyBtnView = null;
    tvCodeBtnView.setOnClickListener(null);
    tvCodeBtnView = null;
    tvPhoneBtnView.setOnClickListener(null);
    tvPhoneBtnView = null;
    tvShareBtnView.setOnClickListener(null);
    tvShareBtnView = null;
  }
}
