package com.zalsatro.integral.integralexchange.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;

/**
 * 所有Fragment的父类（与BaseActivity对应）
 * 创建视图时依次调用：setContentView() -> ButterKnife绑定 -> initUI() -> initData() -> initEvent() -> startFunction()。
 * 视图只创建一次，Fragment再次显示时（如切换页面后回来）直接使用原来的视图，不再重复调用以上方法。
 */
public abstract class BaseFragment extends Fragment {
    public final String TAG = this.getClass().getSimpleName();

    /**
     * 6.0以后运行时权限（打电话）
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    /**
     * 当前Fragment的布局
     */
    protected View mRootView;

    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private Unbinder unbinder;

    protected ProgressDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null) {
            // 已经创建过，从原来的父布局移除后直接使用
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        mInflater = inflater;
        mContainer = container;

        setContentView();
        // 绑定需要视图，所以必须在 setContentView() 之后
        unbinder = ButterKnife.bind(this, mRootView);

        // 固定顺序，initUI 里可以使用绑定的控件
        initUI();
        initData();
        initEvent();
        startFunction();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disWaitingDialogSafely();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 设置布局
     */
    protected abstract void setContentView();

    /**
     * 初始化UI
     */
    protected abstract void initUI();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化相关事件
     */
    protected abstract void initEvent();

    /**
     * 某些数据初始化 和 逻辑方法的  初始化
     */
    protected abstract void startFunction();

    /**
     * 在 setContentView() 里调用，加载布局
     *
     * @param layoutResID 布局id
     */
    protected void setContentView(int layoutResID) {
        LayoutInflater inflater = mInflater != null ? mInflater : LayoutInflater.from(getActivity());
        mRootView = inflater.inflate(layoutResID, mContainer, false);
    }

    /**
     * 查找布局中的控件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getID(final int id) {
        if (mRootView == null) {
            return null;
        }
        return (T) mRootView.findViewById(id);
    }

    /**
     * 设置title标题
     *
     * @param title 标题字符串
     */
    protected void setTitleText(String title) {
        TextView txtTextView = getID(R.id.app_title);
        if (txtTextView != null) {
            txtTextView.setText(title);
        }
    }

    /**
     * 显示返回键，点击关闭所在的Activity
     */
    protected void showTitleBack() {
        LinearLayout lin_title_lelft = getID(R.id.lin_title_lelft);
        ImageView imgView = getID(R.id.img_title_left);
        if (imgView != null) {
            imgView.setVisibility(View.VISIBLE);
        }
        if (lin_title_lelft != null) {
            lin_title_lelft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * 使用 Toast.LENGTH_SHORT 方式显示 Toast消息
     *
     * @param msg 要显示的消息
     */
    protected void ToastMessage(String msg) {
        if (MyApplication.getInstance() == null)
            return;
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出警告窗提示消息
     *
     * @param title    标题
     * @param msg      提示内容
     * @param listener 确定按钮监听事件
     */
    protected void showAlertDialogMessage(String title, String msg,
                                          DialogInterface.OnClickListener listener) {
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("好", listener);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 请求数据时的加载框
     */
    protected void showWaitingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    /**
     * 关闭加载框
     */
    protected void dismissWaitingDialog() {
        disWaitingDialogSafely();
    }

    private void disWaitingDialogSafely() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 窗口已随Activity销毁
            }
        }
    }

    /**
     * 跳转页面
     */
    protected void mystartActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * 跳转页面（带参数）
     */
    protected void mystartActivity(Class<?> cls, Bundle mBundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        startActivity(intent);
    }

    /**
     * 检查是否有权限，没有时申请（申请结果在 onRequestPermissionsResult），返回 false
     */
    private boolean checkReadPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PERMISSION && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastMessage("请允许权限后再试");
        }
    }

    /**
     * 拨打电话（需要打电话权限，没有权限时先申请，授权后需要再点一次）
     */
    public void call(String phone) {
        if (getActivity() == null) {
            return;
        }
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    /**
     * 打开短信编辑页面，收件人和内容已填好
     *
     * @param phone   收件人
     * @param content 短信内容
     */
    public void doSendSMS(String phone, String content) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", content);
        startActivity(intent);
    }
}
