/*
 * Base class for fragments that builds its view once and reuses it. The first onCreateView runs
 * the subclass's setContentView() and binds views with ButterKnife. It then calls initUI,
 * initData, initEvent and startFunction in that order. Later calls detach the saved view from its
 * old parent, rebind only if onDestroy released the binding, and return it. The class also holds
 * shared helpers for the title bar, toasts, dialogs, the loading dialog, and starting activities,
 * SMS and calls.
 */
package com.zalsatro.integral.integralexchange.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
 * 视图只创建一次，Fragment再次显示时（如切换页面后回来）直接使用原来的视图，只重新绑定 ButterKnife，不再重复调用以上方法。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 当前Fragment的布局
     */
    private View mRootView;

    /**
     * Saved only for setContentView(int), so that method works only while setContentView() runs
     * inside onCreateView.
     */
    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    /**
     * Null means no live binding; onCreateView checks this to decide whether to rebind.
     */
    private Unbinder unbinder;

    /**
     * Created on first use and reused afterwards.
     */
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null) {
            // 已经创建过，从原来的父布局移除后直接使用
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            // A view can have only one parent, so the old attachment is removed before the
            // fragment returns the view again.
            if (parent != null) {
                parent.removeView(mRootView);
            }
            // 上次的绑定已在 onDestroy 中解除时（如被 replace 掉后又加回来），重新绑定
            if (unbinder == null) {
                unbinder = ButterKnife.bind(this, mRootView);
            }
            return mRootView;
        }
        mInflater = inflater;
        mContainer = container;

        // The subclass's setContentView() must call setContentView(int), which is what sets
        // mRootView.
        setContentView();
        // 绑定需要视图，所以必须在 setContentView() 之后
        unbinder = ButterKnife.bind(this, mRootView);

        // 固定顺序，initUI 里可以使用绑定的控件
        initUI();
        // These init methods run once per fragment instance, because the reuse branch returns
        // before reaching them.
        initData();
        initEvent();
        startFunction();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissWaitingDialog();
        // The binding is released here rather than when the view is destroyed, so a fragment whose
        // view is recreated keeps its binding until onDestroy runs.
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so the next onCreateView knows to bind again.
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
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // system adds the view itself.
        mRootView = mInflater.inflate(layoutResID, mContainer, false);
    }

    /**
     * 查找布局中的控件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getID(final int id) {
        // The cast is unchecked, so a wrong target type throws ClassCastException where the result
        // is assigned.
        return (T) mRootView.findViewById(id);
    }

    /**
     * 设置title标题
     *
     * @param title 标题字符串
     */
    protected void setTitleText(String title) {
        // The layout must contain R.id.app_title.
        TextView txtTextView = getID(R.id.app_title);
        txtTextView.setText(title);
    }

    /**
     * 显示返回键，点击关闭所在的Activity
     */
    protected void showTitleBack() {
        LinearLayout lin_title_lelft = getID(R.id.lin_title_lelft);
        ImageView imgView = getID(R.id.img_title_left);
        imgView.setVisibility(View.VISIBLE);
        lin_title_lelft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * 使用 Toast.LENGTH_SHORT 方式显示 Toast消息
     *
     * @param msg 要显示的消息
     */
    protected void ToastMessage(String msg) {
        // The application context lets the toast show even if the fragment has been detached.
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
        // Needs an attached activity, because the dialog is built on getActivity().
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
        // Built once, with touch-outside cancelling off; later calls only show it again.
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
        if (progressDialog != null) {
            // Safe to call before the dialog exists, as onDestroy does.
            progressDialog.dismiss();
        }
    }

    /**
     * 跳转页面
     */
    protected void mystartActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * 跳转页面（带参数）
     */
    protected void mystartActivity(Class<?> cls, Bundle mBundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * 拨打电话（由所在的BaseActivity申请权限并拨打）
     */
    public void call(String phone) {
        ((BaseActivity) getActivity()).call(phone);
    }

    /**
     * 打开短信编辑页面，收件人和内容已填好
     *
     * @param phone   收件人
     * @param content 短信内容
     */
    public void doSendSMS(String phone, String content) {
        // The smsto: URI opens a messaging app addressed to phone, and sms_body fills in the text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", content);
        startActivity(intent);
    }
}
