/*
 * Shows invite progress toward a free upgrade: an explanation text, an "invited/total" label and a
 * progress bar. The constructor only lays out the window and binds the views. getInfo then
 * supplies the data and the pager that the close button acts on. getInfo must therefore run before
 * the close button is tapped. Closing turns infinite looping on for that pager and then dismisses
 * the dialog.
 */
package com.zalsatro.integral.integralexchange.dialog.photodialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.FreeUpgradeInfoBean;
import com.tmall.ultraviewpager.UltraViewPager;

public class FreeUpdateVipDialog extends Dialog {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    private UltraViewPager ultraViewpager;
    private FreeUpgradeInfoBean.FreeUpgradeInfoEntity data;
    private int inviteNum;
    private int totalNum;

    public FreeUpdateVipDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FreeUpdateVipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected FreeUpdateVipDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        // 去掉Dialog的标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dia_update_vip);
        // Binding must follow setContentView, because the @BindView fields are looked up in that
        // layout and stay null until this call.
        ButterKnife.bind(this);

        // 获取Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.AlertChooserAnimation);
        // 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is sized from the application's stored mWidth and mHeight, with the height
        // one pixel less than mHeight.
        lp.height = MyApplication.mHeight-1;
        lp.width = MyApplication.mWidth;
        lp.gravity = Gravity.CENTER;
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        // 设置Dialog背景为透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        // 点击Dialog外部时关闭
        this.setCanceledOnTouchOutside(true);

        // 初始化视图数据
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ultraViewpager is set only by getInfo, so getInfo has to run before this click.
                ultraViewpager.setInfiniteLoop(true);
                dismiss();
            }
        });
    }

    /**
     * Keeps the two references and shows data (it can only come after construction, so it is
     * read here, not in initView); the close button uses the pager.
     */
    public void getInfo(UltraViewPager ultraViewpager, FreeUpgradeInfoBean.FreeUpgradeInfoEntity data) {
        this.ultraViewpager = ultraViewpager;
        this.data = data;
        // A null or empty explanation writes "", so a reused dialog does not keep the text from an
        // earlier call.
        if (!TextUtils.isEmpty(data.getExplain())){
            tvIntroduce.setText(data.getExplain());
        }else{
            tvIntroduce.setText("");
        }
        inviteNum = data.getRecommend_nuber();
        totalNum = data.getTotal_number();
        // Example: 3 recommended out of a total of 10 gives the label "3/10" and a bar maximum of
        // 10.
        tvInviteNum.setText(inviteNum+"/"+totalNum);
        progress.setMax(totalNum);
        // This adds inviteNum to the bar's current progress rather than setting it. Starting from
        // 0, the example gives 3 of 10, but a second call with 3 would reach 6.
        progress.incrementProgressBy(inviteNum);
    }
}
