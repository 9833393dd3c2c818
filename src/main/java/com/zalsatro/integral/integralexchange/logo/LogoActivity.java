/*
 * A splash screen that asks the server for a start-page image and then routes onward. Three
 * seconds after the request finishes, whether it succeeded or failed, it opens the main screen if
 * a user token is saved and the login screen otherwise. The image view stays hidden until a
 * callback reveals it, and a returned image URL is loaded into it with Glide. The delay is a
 * Handler message with what 200, and onDestroy removes that message.
 */
package com.zalsatro.integral.integralexchange.logo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.LogoImgEntity;
import com.zalsatro.integral.integralexchange.ui.activity.LoginActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MainActivity;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;

import okhttp3.Call;

public class LogoActivity extends AppCompatActivity {
    @BindView(R.id.img)
    ImageView bgImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLogoImg();

        //去除title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The no-title and fullscreen requests above must come before this call, because window
        // features cannot be changed once content is added.
        setContentView(R.layout.aty_logo);

        ButterKnife.bind(this);

        // The image stays hidden until either network callback makes it visible.
        bgImg.setVisibility(View.INVISIBLE);

    }

    /**
     * This handler is created during instance initialisation on the main thread, so its messages
     * run there; it routes only on what 200 and ignores any other message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                doStartActivity();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // A splash left before the three seconds are up opens nothing afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //处理跳转界面逻辑
    private void doStartActivity() {

        // The token is read as a String with "" as the default, so a missing or empty token leads
        // to login. Both branches finish this activity, so Back does not return to the splash.
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam("userToken", ""))) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Scales a drawable resource to the screen width, keeping its aspect ratio. On layout it crops
     * equal strips from the top and bottom so the image matches the view's measured height, then
     * sets the result as the view's background. It returns quietly if the resource cannot be
     * decoded.
     */
    private void scaleImage(final View view, int resId) {
        Point screenSize = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getSize(screenSize);
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (originalBitmap == null) {
            return;
        }

        // For example, a 1080x1920 bitmap on a 720-pixel-wide screen gives round(1920 * 720 /
        // 1080) = 1280.
        int screenHeight = Math.round(originalBitmap.getHeight() * screenSize.x * 1.0F / originalBitmap.getWidth());

        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, screenSize.x, screenHeight, false);

        // The listener is never removed, so the crop is recomputed on every global layout of the
        // view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                int bgHeight = view.getMeasuredHeight();
                // With a 1280-pixel bitmap and a 1200-pixel view, heightDiff is 40 and the crop
                // keeps rows 40 to 1239, which is exactly 1200. For a 1201-pixel view, integer
                // division gives 39 and the crop is 1202 rows, one more than the view.
                int heightDiff = (scaledBitmap.getHeight() - bgHeight) / 2;
                Bitmap dstBitmap = Bitmap.createBitmap(scaledBitmap, 0, heightDiff, scaledBitmap.getWidth(), scaledBitmap.getHeight() - heightDiff * 2);
                view.setBackground(new BitmapDrawable(getResources(), dstBitmap));
            }
        });
    }

    private void getLogoImg() {
        // Both callbacks schedule the jump before anything else. A network error, a null bean or a
        // non-200 code therefore still routes after three seconds, with the layout's own image
        // shown.
        HttpUtils.getInstance().post(null, "start_page", new AllCallback<LogoImgEntity>(LogoImgEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                bgImg.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(200, 3000);
            }

            @Override
            public void onResponse(LogoImgEntity bean) {
                bgImg.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(200, 3000);
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getImg())) {
                            // The layout's image is cleared first so it does not stay under the
                            // remote one. Glide is given the application, so the load is not tied
                            // to this activity's lifecycle.
                            bgImg.setImageResource(0);
                            Glide.with(MyApplication.getInstance()).load(bean.getData().getImg()).into(bgImg);
                        }
                    }
                }

            }

        });
    }
}
