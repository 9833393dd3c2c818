/*
 * Connects MyInfoActivity to its layout. The constructor looks up each annotated view in the
 * source view, stores it in the activity's field, and gives the five clickable rows a debouncing
 * listener that forwards to onViewClicked. unbind reverses this by clearing the fields and
 * listeners; it may run once, and a second call throws.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a repeated call.
   */
  private MyInfoActivity target;

  /**
   * The click targets are kept so unbind can detach their listeners.
   */
  private View rlImgHeadLayoutView;

  private View rlSexLayoutView;

  private View rlBirthdayLayoutView;

  private View rlGradeLayoutView;

  private View tvSaveBtnView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.edNickname = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'edNickname'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvGrade1 = Utils.findRequiredViewAsType(source, R.id.tv_grade1, "field 'tvGrade1'", TextView.class);
    target.tvBindTxt = Utils.findRequiredViewAsType(source, R.id.tv_bind_txt, "field 'tvBindTxt'", TextView.class);
    target.bindSwitch = Utils.findRequiredViewAsType(source, R.id.bind_switch, "field 'bindSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_img_head_layout, "method 'onViewClicked'");
    rlImgHeadLayoutView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before it re-enables itself,
    // so a quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex_layout, "method 'onViewClicked'");
    rlSexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday_layout, "method 'onViewClicked'");
    rlBirthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade_layout, "method 'onViewClicked'");
    rlGradeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_btn, "method 'onViewClicked'");
    tvSaveBtnView = view;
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
    MyInfoActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.edNickname = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvGrade1 = null;
    target.tvBindTxt = null;
    target.bindSwitch = null;

    // Detaching the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    rlImgHeadLayoutView.setOnClickListener(null);
    rlImgHeadLayoutView = null;
    rlSexLayoutView.setOnClickListener(null);
    rlSexLayoutView = null;
    rlBirthdayLayoutView.setOnClickListener(null);
    rlBirthdayLayoutView = null;
    rlGradeLayoutView.setOnClickListener(null);
    rlGradeLayoutView = null;
    tvSaveBtnView.setOnClickListener(null);
    tvSaveBtnView = null;
  }
}
