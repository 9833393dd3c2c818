/*
 * Shows a postcode, a contact phone number and an address fetched from the server, with buttons
 * that copy the phone or the address to the clipboard. Each call to show opens the dialog and
 * sends a new request with no parameters. A response with code 200 and data fills the three text
 * views. Code 201 shows the server's message, and any other outcome shows a generic failure toast.
 * The copy buttons read back whatever text the views hold at the moment of the click.
 */
package com.zalsatro.integral.integralexchange.dialog.photodialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.ReceivingInfoEntity;

import java.util.HashMap;

import okhttp3.Call;

public class CopyAddressDialog extends Dialog {
    TextView tvPostcode;
    TextView tvContactMobile;
    TextView tvAddress;
    TextView tvCopyMobile;
    TextView tvCopyAddress;

    public CopyAddressDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // 去掉Dialog的标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView, because Android refuses window
        // features once content has been added.
        this.setContentView(R.layout.dia_copy_address);
        tvPostcode = findViewById(R.id.tv_postcode);
        tvContactMobile = findViewById(R.id.tv_contact_mobile);
        tvAddress = findViewById(R.id.tv_address);
        tvCopyMobile = findViewById(R.id.tv_copy_mobile);
        tvCopyAddress = findViewById(R.id.tv_copy_address);

        // 获取Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.AlertChooserAnimation);
        // 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, height fitted to the content, centered on screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        // 设置Dialog背景为透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        // 点击Dialog外部时关闭
        this.setCanceledOnTouchOutside(true);

        // 初始化视图数据
        tvCopyMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful response the view is empty, so the click does
                // nothing and no toast appears.
                if (!TextUtils.isEmpty(tvContactMobile.getText().toString())){
                    // The clipboard comes from the application context, so this does not depend on
                    // the context the dialog was built with.
                    ClipboardManager manager = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setText(tvContactMobile.getText().toString());
                    Toast.makeText(MyApplication.getInstance(),"联系电话已复制到粘贴板",Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvCopyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tvAddress.getText().toString())){
                    ClipboardManager manager = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setText(tvAddress.getText().toString());
                    Toast.makeText(MyApplication.getInstance(),"详细地址已复制到粘贴板",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Closing this way and touching outside the dialog both dismiss it without clearing the
        // fields.
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The dialog appears first and the request follows, so on a reopening the previous values
        // stay visible until the new response replaces them.
        super.show();
        getData();
    }

    private void getData() {
        // The map stays empty, so the request carries no parameters of its own.
        HashMap<String,String> map = new HashMap<>();
        HttpUtils.getInstance().post(map, "main/receiving_info", new AllCallback<ReceivingInfoEntity>(ReceivingInfoEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(MyApplication.getInstance(),"请求失败，请稍候重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ReceivingInfoEntity entity) {
                if (entity != null){
                    // 200 means success with data and 201 means a message from the server; any
                    // other code, a missing entity or missing data all end in the same generic
                    // toast.
                    if (200 == entity.getCode()){
                        if (entity.getData() != null){
                            tvPostcode.setText(entity.getData().getPostcode());
                            tvContactMobile.setText(entity.getData().getContact_mobile());
                            tvAddress.setText(entity.getData().getAddress());
                        }else {
                            Toast.makeText(MyApplication.getInstance(),"请求失败，请稍候重试",Toast.LENGTH_SHORT).show();
                        }
                    }else if (201 == entity.getCode()){
                        // For 201 the toast shows the server's msg text as it arrives.
                        Toast.makeText(MyApplication.getInstance(),entity.getMsg(),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(MyApplication.getInstance(),"请求失败，请稍候重试",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(MyApplication.getInstance(),"请求失败，请稍候重试",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
