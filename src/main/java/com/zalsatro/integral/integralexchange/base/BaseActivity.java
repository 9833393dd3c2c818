/*
 * Abstract base for the app's screens. onCreate adds the activity to AppManager, lets the subclass
 * set its layout, binds views with ButterKnife, and requests camera and storage permissions if any
 * of them is missing. It then registers a local logout receiver and runs initUI, initData,
 * initEvent and startFunction in that order. The title-bar helpers look views up by id, so they
 * need a layout that contains those ids. onDestroy unregisters the receiver, calls AppManager's
 * finishActivity for this instance and dismisses any loading dialog.
 */
package com.zalsatro.integral.integralexchange.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.appmanager.AppManager;
import com.zalsatro.integral.integralexchange.ui.activity.LoginActivity;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;

/**
 * 所有activity的父类,用于activity基本设置
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Taken from the runtime class, so each subclass gets its own name, not "BaseActivity".
     */
    public final String TAG = this.getClass().getSimpleName();

    /**
     * Null until the first showProgressDialog call; after that one instance is reused and only its
     * message changes.
     */
    protected ProgressDialog progressDialog;

    /**
     * 6.0以后运行时权限
     */
    public static final int REQUEST_CALL_PERMISSION=10111;

    /**
     * Activity 被创建时回调此方法
     *
     * @param @param  savedInstanceState
     * @return void
     * @throws
     * @title onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate before any other setup here.
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

        // The layout must exist before ButterKnife.bind, or the bound fields would find no views.
        setContentView();
        ButterKnife.bind(this);

        // Only runs above API 21, so on 21 itself nothing is requested.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            // One missing permission is enough to request all three; the answer arrives in
            // onRequestPermissionsResult under REQUEST_EXTERNAL_STORAGE.
            int missingCount = 0;
            for (String permission : PERMISSIONS_STORAGE) {
                if (ActivityCompat.checkSelfPermission(BaseActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingCount++;
                }
            }
            if (missingCount > 0) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }

        /**
         * 当登陆返回题卡过期  过期时 退出程序
         */

        intentFilter = new IntentFilter();
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app
        // through that manager reach DynamicReceiver.
        intentFilter.addAction(MyApplication.have_new_login_out);
        dynamicReceiver = new DynamicReceiver();

        LocalBroadcastManager.getInstance(this).registerReceiver(dynamicReceiver, intentFilter);

        // Subclass hooks run after binding and receiver setup, and startFunction runs last, after
        // views, data and listeners are ready.
        initUI();
        initData();
        initEvent();
        startFunction();

    }

    /**
     * 跳转至通知管理页面
     * @param isOpened isOpened 通道是否已经开启 false 没开 true 开了
     */
    private void goToNotificationSetting(boolean isOpened) {

        // Does nothing when notifications are already on; otherwise it picks a settings screen by
        // API level.
        if (isOpened) {

            return;
        }
        Intent intent = new Intent();

        // 8.0 and later use the documented package extra; 5.0 to 7.x use the app_package and
        // app_uid extras; older systems fall back to the app details screen via a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(),null));
        }

        // Starts the settings screen as a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * 6.0之后运行时权限
     */

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Request code for the three-permission request made in onCreate. It differs from
     * REQUEST_CALL_PERMISSION so the result handler can tell the two requests apart.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied permission gives one toast. An empty grantResults array leaves
        // isAllGranted true, so it shows no toast.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            boolean isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (!isAllGranted) {
                ToastMessage("请开启相关权限");
            }

        }else if(requestCode==REQUEST_CALL_PERMISSION){
            // The call request asks for one permission, so only grantResults[0] matters. The
            // length check skips an empty, interrupted result.
            if (permissions.length != 0) {

                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(BaseActivity.this,"请允许权限后再试",Toast.LENGTH_SHORT).show();
                }

            }

        }


    }



    /**
     * 隐藏软键盘
     */
    protected void hideKeyboard(){
        // Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
        InputMethodManager manager = (InputMethodManager) ( this).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Activity 将要销毁时回调
     *
     * @param
     * @return void
     * @throws
     * @title onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver in onCreate, so a destroyed screen no longer reacts to
        // logout broadcasts.
        if (dynamicReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(dynamicReceiver);
        }
        //activity出栈
        AppManager.getAppManager().finishActivity(this);
        // A loading dialog still up would outlive its window.
        disProgressDialog();
    }

    /**
     * 设置布局
     *
     * @return void
     * @throws
     * @title setContentView
     */
    protected abstract void setContentView();

    /**
     * 初始化UI
     *
     * void
     * @throws
     * @title initUI
     */
    protected abstract void initUI();

    /**
     * 初始化数据
     *
     * void
     * @throws
     * @title initData
     */
    protected abstract void initData();

    /**
     * 初始化相关事件
     *
     * void
     * @throws
     * @title initEvent
     */
    protected abstract void initEvent();

    /**
     * 某些数据初始化 和 逻辑方法的  初始化
     */
    protected abstract void startFunction();


    /**
     * 弹出警告窗提示消息
     *
     * @param title    标题
     * @param msg      提示内容
     * @param listener 确定按钮监听事件
     * @return void
     * @throws
     * @title showAlertDialogMessage
     */
    protected void showAlertDialogMessage(String title, String msg,
                                          android.content.DialogInterface.OnClickListener listener) {
        // The positive button runs the caller's listener; the negative one only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
     * 销毁activity
     *
     * void
     * @throws
     * @title goBack
     */
    protected void goBack() {
        // showTitleBack routes its click here, so a subclass can override goBack to change what
        // the back button does.
        finish();
    }


    protected void showTitleBack() {
        // Needs lin_title_lelft and img_title_left in the current layout. findViewById returns
        // null without them, and the calls below would then throw NullPointerException.
        LinearLayout lin_title_lelft = getID(R.id.lin_title_lelft);
        // 设置返回键
        ImageView imgView = getID(R.id.img_title_left);
        imgView.setVisibility(View.VISIBLE);
        // The whole left container takes the tap, not just the icon, which gives a larger touch
        // area.
        lin_title_lelft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                goBack();
            }
        });
    }

    protected void showTitleBack(View.OnClickListener onClickListener) {
    }
    /**
     * 设置中间的视图
     *
     * @param v
     * @return
     */
    protected View setTitleCenter(View v) {
        // Removes whatever was in the centre slot first, so repeated calls replace rather than
        // stack. It returns the container, not v.
        LinearLayout linearlayout = getID(R.id.lin_title_center);
        linearlayout.removeAllViews();
        linearlayout.addView(v);
        return linearlayout;

    }

    /**
     * 设置标题栏右边图标
     *
     * @param imgId   图标图片资源Id
     * @param listener 点击事件监听
     * @return void
     * @throws
     * @title setTitleRightImg
     */
    protected void setTitleRightImg(int imgId, View.OnClickListener listener) {
        // 设置右上方图片
        LinearLayout lin_title_right = getID(R.id.lin_title_right);

        // Only the image and the container's listener change; visibility is left as the layout has
        // it.
        ImageView img_title_right = getID(R.id.img_title_right);
        img_title_right.setImageResource(imgId);
        lin_title_right.setOnClickListener(listener);
    }

    /**
     * 设置标题栏右边服务（文字图标可同时显示）
     *
     * @param s       图标文本
     * @param imgId   图标图片资源Id
     * @param listener 点击事件监听
     * @return void
     * @throws
     * @title setTitleRightText
     */
    protected void setTitleRightText(String s, int imgId, View.OnClickListener listener) {
        // 设置右上方图片和文本
        LinearLayout lin_title_right = getID(R.id.lin_title_right);
        // Unlike setTitleRightImg, this sets the icon as the view's background, and it forces both
        // the icon and the text visible.
        TextView app_title_right = getID(R.id.app_title_right);
        ImageView img_title_right = getID(R.id.img_title_right);
        img_title_right.setVisibility(View.VISIBLE);
        app_title_right.setVisibility(View.VISIBLE);


        app_title_right.setText(s);

        img_title_right.setBackgroundResource(imgId);
        lin_title_right.setOnClickListener(listener);
    }

    /**
     * 设置右上文本布局
     *
     * @param s
     * @param listener
     */
    protected void setTitleRightText(String s, View.OnClickListener listener) {

        // The listener goes on the text view itself, not on lin_title_right, so only taps on the
        // text fire it.
        TextView app_title_right = getID(R.id.app_title_right);

        app_title_right.setVisibility(View.VISIBLE);

        app_title_right.setText(s);

        app_title_right.setOnClickListener(listener);
    }

    /**
     * 设置titleRight 是否可见
     *
     * @param isVisble
     */

    protected void setTitleRightTextIsVisible(boolean isVisble) {

        // GONE also frees the text's space in the title bar, unlike INVISIBLE.
        TextView app_title_right = getID(R.id.app_title_right);
        if (isVisble) {
            app_title_right.setVisibility(View.VISIBLE);
        } else {
            app_title_right.setVisibility(View.GONE);
        }


    }
    /**
     * 设置title标题
     *
     * @param title 标题字符串
     * @return void
     * @throws
     * @title setTitleText
     */
    protected void setTitleText(String title) {
        TextView txtTextView = getID(R.id.app_title);
        txtTextView.setText(title);
    }

    /**
     * 设置标题栏右Text
     * @param s
     */
    public void setTitleRightTextName(String s) {

        // Changes only the text and visibility; any click listener set earlier stays.
        TextView app_title_right = getID(R.id.app_title_right);

        app_title_right.setVisibility(View.VISIBLE);

        app_title_right.setText(s);

    }

    public String getTitleRightText(){
        // Reads whatever text the view currently shows, including text from the layout if nothing
        // was set.
        TextView txtTextView = getID(R.id.app_title_right);
        return txtTextView.getText().toString();
    }
    /*
     * 设置标题栏右Text颜色
     */
    public void setTitleRightTextColor(int colour) {

        // Making the text visible here means a colour change also shows a hidden right title.
        TextView app_title_right = getID(R.id.app_title_right);
        app_title_right.setVisibility(View.VISIBLE);
        app_title_right.setTextColor(colour);
    }

    /**
     * 跳转Activity
     *
     * @param classz
     * @param isFinish 是否销毁当前Activity
     * @return void
     * @throws
     * @title showActivity
     */
    public void showActivity(Class<?> classz, boolean isFinish) {
        // The new activity is started before this one finishes, so the back stack goes straight
        // from the caller to the target.
        startActivity(new Intent(BaseActivity.this, classz));
        if (isFinish) {
            finish();
        }
    }

    /**
     * 使用 Toast.LENGTH_SHORT 方式显示 Toast消息
     *
     * @param msg 要显示的消息
     */
    protected void ToastMessage(String msg) {
        // Uses the application context so the toast does not hold this activity. If the
        // application instance is null, it returns without showing anything.
        if (MyApplication.getInstance() == null)
            return;
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 使用 Toast.LENGTH_LONG 方式显示 Toast消息
     *
     * @param msg 要显示的消息
     */
    protected void ToastMessageLong(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 提交时loading
     *
     * @param msg
     */
    protected void showProgressDialog(String msg) {
        // getProgressDialog returns the shared instance, so each call only replaces the message of
        // the one dialog.
        progressDialog = getProgressDialog();
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * 关闭loading
     */
    protected void disProgressDialog() {
        // Dismisses but keeps the instance, so the next showProgressDialog reuses it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    private ProgressDialog getProgressDialog() {
        // Built lazily on first use. Outside touches do not cancel it; the back key still can,
        // because cancelable is left on, and the cancel listener does nothing.
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });

        }
        return progressDialog;
    }

    /**
     * @param @param id
     * @param @return
     * @return T
     * @throws
     * @title getID
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getID(final int id) {
        // The cast is unchecked, so the caller's target type decides T. A mismatched view type
        // throws ClassCastException where the result is assigned, and a missing id returns null.
        return (T) findViewById(id);
    }


    /**
     * 跳转页面
     *
     * @param cls
     * @return void
     * @throws
     * @title mystartActivity
     */
    protected void mystartActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivity(intent);
    }

    /**
     * 跳转页面
     *
     * @param cls
     * @return void
     * @throws
     * @title mystartActivity
     */
    protected void mystartActivity(Class<?> cls, Bundle mBundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // A null bundle is allowed and starts the activity with no extras.
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        startActivity(intent);
    }
    /**
     * 跳转页面(打电话或者传短信)
     *

     * @return void
     * @throws
     * @title mystartActivity
     */
    protected void mystartActivity(String action,Uri uri) {
        // For example, Intent.ACTION_DIAL with a tel: URI opens the dialer with that number.
        Intent intent = new Intent(action,uri);
        startActivity(intent);
    }
    /**
     * 跳转页面的打开
     *
     * @param cls
     * @return void
     * @throws
     * @title mystartActivity
     */
    protected void mystartActivityForResult(Class<?> cls, int RequestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // The result comes back to onActivityResult with the same RequestCode.
        startActivityForResult(intent, RequestCode);
    }


    /**
     * 跳转页面的打开
     *
     * @param cls
     * @return void
     * @throws
     * @title mystartActivity
     */
    protected void mystartActivityForResult(Class<?> cls, Bundle mBundle, int RequestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        startActivityForResult(intent, RequestCode);
    }

    /**
     * context
     */
    protected FragmentActivity getActivity() {
        // Returns this activity as a FragmentActivity.
        return this;
    }

    /**
     * Kept as a field after onCreate builds it.
     */
    private IntentFilter intentFilter;
    //广播
    private DynamicReceiver dynamicReceiver;

    //自定义广播--处理退出登录通知
    class DynamicReceiver extends BroadcastReceiver {

        /**
         * Receives the logout action that onCreate registered for this activity.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            //当前是否处于登录状态 true
            LogUtil.e("Test","进来没有。。。");
            // Empty when no one is logged in; the cast relies on getParam returning a String for a
            // String default.
            String userToken = (String) SharedPreferencesUtils.getParam("userToken", "");
            // Acts only while a token is stored. The first broadcast clears the data, so a second
            // one finds an empty token and does nothing; this matters because every live screen
            // has its own receiver.
            if (intent != null && !TextUtils.isEmpty(userToken)) {
                SharedPreferencesUtils.ClearData();
                //跳转到登录页面
                AppManager.getAppManager().finishAllActivity();

                Intent loginIntent = new Intent(context, LoginActivity.class);
                // The receiver's context need not be an activity, and starting an activity from a
                // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginIntent);


            }


        }
    }


    /**
     * 检查用户是否授权，未授权则去申请授权，已授权则回调方法
     */
    public boolean checkReadPermission(String permission,int requestCode) {

        // Returns true only if the permission is already granted. Otherwise it starts the request
        // and returns false, so the action does not run on that call.
        boolean permissionGranted = true;
        //Android6.0需要动态获取权限
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionGranted = false;
            ActivityCompat.requestPermissions(this, new String[]{permission,},requestCode);
        }
        return permissionGranted;
    }


    public void call(String phone) {

            // Example: on the first tap without CALL_PHONE this returns false and nothing is
            // dialled. The user answers the prompt, onRequestPermissionsResult only toasts on
            // denial, and a second tap then places the call.
            if (checkReadPermission(Manifest.permission.CALL_PHONE,REQUEST_CALL_PERMISSION)) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is added to the tel: URI unencoded.
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }

    }



}
