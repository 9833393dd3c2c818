/*
 * A full-screen dialog that fetches a staff member's WeChat number, lets the user copy it and then
 * opens WeChat. show(staff_id) displays the dialog at once and posts a request whose endpoint
 * depends on the id. On success the callback writes the number into both the account field and the
 * text view. The copy button reads that shared field, puts it on the clipboard and launches
 * WeChat. While account is empty, the button only shows a toast.
 */
package com.zalsatro.integral.integralexchange.dialog.photodialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.WechatSubjectDetailsBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WeChatServiceDialog extends Dialog {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_btn_copy)
    TextView tvBtnCopy;

    /**
     * This field is empty until a successful response carries a number, and it is reset to empty
     * when a response has none; the copy button checks it before doing anything.
     */
    private String account = "";

    private Context context;

    public WeChatServiceDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public WeChatServiceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView(context);
    }

    protected WeChatServiceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dia_wechat_service);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout, and it must precede the listener setup below, which uses imgClose and tvBtnCopy.
        ButterKnife.bind(this);
        // 设置窗口大小及透明度
        Window window = getWindow();
        // 动画
        window.setWindowAnimations(R.style.AlertChooserAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The size comes from the screen dimensions stored in MyApplication: full width, and one
        // pixel short of full height.
        lp.height = MyApplication.mHeight - 1;
        lp.width = MyApplication.mWidth;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable());//去除边框
        setCanceledOnTouchOutside(true);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        addListener();
    }

    private void addListener() {
        tvBtnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no number nothing is copied and WeChat is not opened.
                if (!TextUtils.isEmpty(account)) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(account);
                    Toast.makeText(context, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                    // WeChat is opened only after the clipboard is set, so the number is ready to
                    // paste there.
                    getWechatApi();
                } else {
                    Toast.makeText(context, "没有微信号可复制", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The endpoint is chosen by the id. For example, show("12") posts {id=12} to
     * main/weixin_staff, while show(null), show("") and show("0") post an empty map to
     * main/colligate_staff. The account field is not reset here, so a reused dialog keeps its
     * previous number until the new response arrives.
     */
    public void show(String staff_id) {
        super.show();
        Map<String, String> map = new HashMap<>();
        String url = "";
        if (TextUtils.isEmpty(staff_id) || "0".equals(staff_id)) {
            url = "main/colligate_staff";
        } else {
            url = "main/weixin_staff";
            map.put("id", staff_id + "");
        }
        getWechatSubjectDetailsData(map, url);
    }

    private void getWechatSubjectDetailsData(Map<String, String> map, String url) {
        // Outcomes: a network error shows a toast and logs; code 200 with data fills in the
        // number; code 200 without data changes nothing; code 201 shows the server's message; any
        // other code shows a generic toast and logs the message; a null bean shows its own toast.
        HttpUtils.getInstance().post(map, url, new AllCallback<WechatSubjectDetailsBean>(WechatSubjectDetailsBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(context, "世界上最遥远的距离就是没网", Toast.LENGTH_LONG).show();
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(WechatSubjectDetailsBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {//请求成功
                        if (bean.getData() != null) {
                            setWechatSubjectDetailsData(bean.getData());
                        }
                    } else if (201 == bean.getCode()) {
                        Toast.makeText(context, bean.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "获取数据失败，请稍后重试", Toast.LENGTH_LONG).show();
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    Toast.makeText(context, "暂时没有获取到数据", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void setWechatSubjectDetailsData(WechatSubjectDetailsBean.WechatSubjectDetailsEntity data) {
        // An empty number clears both the field and the view, so copying is refused afterwards.
        if (!TextUtils.isEmpty(data.getWx_number())) {
            account = data.getWx_number();
            tvAccount.setText(data.getWx_number());
        } else {
            account = "";
            tvAccount.setText("");
        }
    }

    /**
     * 跳转到微信
     */
    private void getWechatApi() {
        try {
            // This explicitly targets WeChat's launcher activity. FLAG_ACTIVITY_NEW_TASK lets the
            // start succeed even when context is not an Activity. If WeChat is not installed,
            // startActivity throws ActivityNotFoundException, which is turned into a toast.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }
}
