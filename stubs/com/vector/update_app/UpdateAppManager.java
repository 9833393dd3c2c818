// Stand-in for update-app's UpdateAppManager (com.vector.update_app, not served by any registry).
// The Builder collects the settings; checkNewApp fetches the update check URL through the given
// HttpManager (GET, or POST when setPost(true)), hands the text to UpdateCallback.parseJson and,
// when the bean says update, calls hasNewApp (whose usual answer is showDialogFragment: the offer
// with the new version and its notes). Downloading and installing the APK is a device action: the
// offer's update button stops there and only says so.
package com.vector.update_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.Map;

public class UpdateAppManager {

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private final Map<String, String> params;
    private final int topPic;
    private final int themeColor;
    private final IUpdateDialogFragmentListener dialogListener;

    private UpdateAppBean updateApp;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UpdateAppManager(Builder builder) {
        this.activity = builder.activity;
        this.httpManager = builder.httpManager;
        this.updateUrl = builder.updateUrl;
        this.post = builder.post;
        this.params = builder.params;
        this.topPic = builder.topPic;
        this.themeColor = builder.themeColor;
        this.dialogListener = builder.dialogListener;
    }

    /** Asks the update URL whether there is a new version; the steps go to callback. */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAfter();
                        handleAnswer(result, callback);
                    }
                });
            }

            @Override
            public void onError(final String error) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAfter();
                        callback.noNewApp(error);
                    }
                });
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, answer);
        } else {
            httpManager.asyncGet(updateUrl, params, answer);
        }
    }

    private void handleAnswer(String result, UpdateCallback callback) {
        UpdateAppBean bean = callback.parseJson(result);
        if (bean.isUpdate()) {
            updateApp = bean;
            callback.hasNewApp(bean, this);
        } else {
            callback.noNewApp("没有新版本");
        }
    }

    /** Shows the offer for the version found by checkNewApp. */
    public void showDialogFragment() {
        if (activity.isFinishing()) {
            return;
        }
        final UpdateAppBean bean = updateApp;
        // This stub builds a plain Dialog in code, while the library's showDialogFragment shows
        // its own DialogFragment with a layout from its resources.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        ImageView top = new ImageView(activity);
        top.setImageResource(topPic);
        top.setAdjustViewBounds(true);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(activity);
        title.setText(TextUtils.isEmpty(bean.getNewVersion()) ? "发现新版本" : "是否升级到" + bean.getNewVersion() + "版本？");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.BLACK);
        title.setPadding(dp(16), dp(16), dp(16), dp(8));
        root.addView(title);

        TextView log = new TextView(activity);
        log.setText(bean.getUpdateLog() == null ? "" : bean.getUpdateLog());
        log.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        log.setTextColor(Color.DKGRAY);
        log.setPadding(dp(16), 0, dp(16), dp(16));
        root.addView(log);

        TextView ok = new TextView(activity);
        ok.setText("升级");
        ok.setGravity(Gravity.CENTER);
        ok.setTextColor(Color.WHITE);
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        GradientDrawable okBackground = new GradientDrawable();
        okBackground.setColor(themeColor);
        okBackground.setCornerRadius(dp(4));
        ok.setBackground(okBackground);
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40));
        okParams.setMargins(dp(16), 0, dp(16), dp(16));
        root.addView(ok, okParams);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloading and installing the new APK is a device action; it stops here.
                Toast.makeText(activity, "新版本的下载安装在设备上进行，此处不下载", Toast.LENGTH_SHORT).show();
                if (!bean.isConstraint()) {
                    dialog.dismiss();
                }
            }
        });

        if (!bean.isConstraint()) {
            TextView later = new TextView(activity);
            later.setText("以后再说");
            later.setGravity(Gravity.CENTER);
            later.setTextColor(Color.GRAY);
            later.setPadding(0, 0, 0, dp(16));
            root.addView(later);
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    dialogListener.onUpdateNotifyDialogCancel(bean);
                }
            });
        }
        dialog.setCancelable(!bean.isConstraint());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void onMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params;
        private int topPic;
        private int themeColor;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** No step of the stand-in's check throws, so the handler is never told anything. */
        public Builder handleException(ExceptionHandler exceptionHandler) {
            return this;
        }

        /** true: the check URL is posted to; false: fetched with GET. */
        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** Drawable resource shown at the top of the offer. */
        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        /** Colour of the offer's update button. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
