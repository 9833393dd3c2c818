/*
 * Lets the user pick one image from the gallery, reports the outcome through a static callback,
 * and then finishes. Tapping the album view opens the GalleryPick picker in single-select mode. A
 * chosen path is decoded at reduced size in handlePicture. An empty pick, a picker error or an
 * unreadable file all go through failure. Both the success and failure paths end in finish.
 * Tapping cancel or the area outside finishes without calling the callback.
 */
package com.zalsatro.integral.integralexchange.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.utils.SelectPicUtils;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片：从相册选一张图片，通过静态回调把图片交给打开本页面的界面，然后关闭。
 * Callers register with setOnResultCallback before starting it (MyInfoActivity for the avatar,
 * EditAndSettingBusinessCardActivity for the WeChat QR code); the last registration wins.
 */
public class PictureActivity extends BaseActivity {

    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_outside)
    View viewOutside;

    /**
     * The field is static, so the callback is shared by every instance and stays registered until
     * it is replaced.
     */
    private static OnHanlderResultCallback onResultCallback;

    /**
     * 设置选择结果回调
     */
    public static void setOnResultCallback(OnHanlderResultCallback callback) {
        onResultCallback = callback;
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(Bitmap bitmap, File file);

        void onHanlderFailure(String errorMsg);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_picture);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        tvCancel.setOnClickListener(cancel);
        viewOutside.setOnClickListener(cancel);
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 打开相册（单选）
     */
    private void openGallery() {
        // An empty starting selection and a limit of 1 make the picker single-choice.
        GalleryConfig galleryConfig = SelectPicUtils.getInstance(this).initSelectPic(new ArrayList<String>(), 1, new IHandlerCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                if (photoList != null && photoList.size() > 0) {
                    handlePicture(photoList.get(0));
                } else {
                    failure("没有选择图片");
                }
            }

            // Cancelling the picker leaves this screen open and reports nothing.
            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError() {
                failure("图片选择失败");
            }
        });
        // The config is set on the GalleryPick singleton before open, so the picker uses this
        // callback and limit.
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }

    /**
     * 读取所选图片，交给回调后关闭页面
     */
    private void handlePicture(String path) {
        File file = new File(path);
        Bitmap bitmap = null;
        if (file.exists()) {
            // Read at a reduced size: the caller only shows it as an avatar or a small preview.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the image dimensions and allocates no pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int sample = 1;
            // Doubles the sample while the halved size still reaches 800 on either side. For a
            // 4000×3000 image, 2000 and then 1000 are at least 800, so sample becomes 4, while 500
            // stops the loop; the image is decoded at about 1000×750.
            while (bounds.outWidth / (sample * 2) >= 800 || bounds.outHeight / (sample * 2) >= 800) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        // A missing file and a failed decode both end here.
        if (bitmap == null) {
            failure("图片读取失败");
            return;
        }
        if (onResultCallback != null) {
            // The callback gets the original file alongside the reduced Bitmap, so the caller
            // still has the full-size source.
            onResultCallback.onHanlderSuccess(bitmap, file);
        }
        finish();
    }

    private void failure(String msg) {
        // The same text is shown to the user and then passed to the callback before the screen
        // closes.
        ToastMessage(msg);
        if (onResultCallback != null) {
            onResultCallback.onHanlderFailure(msg);
        }
        finish();
    }
}
