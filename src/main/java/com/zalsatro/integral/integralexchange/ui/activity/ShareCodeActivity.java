/*
 * Shows the user's share QR images one at a time and lets the user page through them with wrapping
 * arrows, share the current image to WeChat Moments, WeChat or QQ, or save it to the gallery.
 * getCodeImg fills drawableList from the server, and index and position track the image on screen.
 * Saving runs on a worker thread that downloads, writes and registers the image. That thread
 * reports each stage through mHandler to the UI thread, which disables and re-enables the download
 * button.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.CodeImgListBean;
import com.zalsatro.integral.integralexchange.utils.CommonDialogUtils;
import com.zalsatro.integral.integralexchange.utils.DialogUtils;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.ShareUtils;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShareCodeActivity extends BaseActivity {

    @BindView(R.id.img_left_arrow)
    ImageView imgLeftArrow;
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * A plain ImageView; each page change reloads it through GlideImageLoadUtils.
     */
    @BindView(R.id.img)
    ImageView imageSwitcher;
    /**
     * Filled by getCodeImg. index is the image that is displayed; the arrows wrap it at both ends
     * and keep position, the one that is shared or saved, equal to it.
     */
    List<CodeImgListBean.DataEntity.ListEntity> drawableList = new ArrayList<>();
    private int index = 0;
    private int position=0;
    /**
     * Message codes for mHandler: BEGIN disables the download button, and SUCCESS and FAILURE
     * enable it again.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;

    /**
     * Created during construction on the UI thread without a looper argument, so it runs on the
     * main looper and handleMessage may touch views even when messages come from the save thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    imgDownload.setClickable(true);
                    ToastMessage("图片保存成功,请到相册查找");
                    break;

                case SAVE_FAILURE:
                    imgDownload.setClickable(true);
                    ToastMessage("图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                   imgDownload.setClickable(false);
                    ToastMessage("开始保存图片...");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_share_code);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("分享二维码");
        // The share button is only added when getBrandAndModel returns false; otherwise the screen
        // has no share entry.
        if (!MyApplication.getInstance().getBrandAndModel()) {
            setTitleRightImg(R.mipmap.icon_share_friend, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping share before any images have arrived does nothing.
                    if(drawableList.size()<=0)
                        return;
                    // position is wrapped into 0..size-1 before use: with three images, -1 becomes
                    // 2 and 3 becomes 0.
                    if(position<0){
                        position=drawableList.size()-1;
                    }else if(position>=drawableList.size()){
                        position=0;
                    }
                    final String img=drawableList.get(position).getImg();
                    // An is_show_popup of 1 marks an image whose daily share reward is used up;
                    // the user must confirm in a dialog before sharing, and the second button only
                    // closes it.
                    if (1==drawableList.get(position).getIs_show_popup()) {
                        DialogUtils.showDialog("温馨提示", "我知道了", "取消", "尊敬的用户您好！\n您今日的分享奖励已达上限，\n继续分享将不再获得奖励！",
                                ShareCodeActivity.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareImg(img);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                    } else {
                        shareImg(img);
                    }

                }
            });
        }
    }

    /**
     * Offers three targets in one dialog; each button shares the same image URL with a fixed
     * title, to WeChat Moments, WeChat chat or QQ respectively.
     */
    private void shareImg(final String img) {
        CommonDialogUtils.showShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareImg(ShareCodeActivity.this,"积分全民兑",img, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareImg(ShareCodeActivity.this,"积分全民兑",img, SHARE_MEDIA.WEIXIN);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareImg(ShareCodeActivity.this,"积分全民兑",img, SHARE_MEDIA.QQ);
            }
        });
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initData() {
        getCodeImg();
    }

    @OnClick({R.id.img_left_arrow, R.id.img_download, R.id.img_right_arrow})
    public void onViewClicked(View view) {

        // Nothing can be paged or saved until images have loaded.
        if (drawableList.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_left_arrow://左箭头
                // index is stepped, wrapped, then read, so it is always the image being shown.
                index--;
                // With three images, index 0 stepped left becomes -1 and wraps to 2.
                if (index < 0) {
                    index = drawableList.size() - 1;
                }
                // position follows index so that share and save act on the image on screen.
                position = index;
                GlideImageLoadUtils.showImageView(this, 0, drawableList.get(index).getImg(), imageSwitcher);
                break;
            case R.id.img_right_arrow://右箭头
                index++;
                // Stepping right from 2 with three images gives 3, which wraps to 0.
                if (index >= drawableList.size()) {
                    index = 0;
                }
                position = index;
                GlideImageLoadUtils.showImageView(this, 0, drawableList.get(index).getImg(), imageSwitcher);
                break;
            case R.id.img_download:
                // Disabled at once, before the worker thread gets to send SAVE_BEGIN, so a second
                // tap in between cannot start another save.
                imgDownload.setClickable(false);
                if(position<0){
                    position=drawableList.size()-1;
                }else if(position>=drawableList.size()){
                    position=0;
                }
                // Download and file writes run off the UI thread; the image URL is read from
                // drawableList when the thread starts running.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                        Bitmap bmp = returnBitMap(drawableList.get(position).getImg());
                        saveImageToPhotos(ShareCodeActivity.this, bmp);
                    }
                }).start();
            break;
        }

    }
    private void getCodeImg() {
        // Posts with no parameters; the reply supplies the name, mobile number and image list, and
        // name and mobile are only set when non-empty.
        HttpUtils.getInstance().post(null, "user/my_share_qrcode", new AllCallback<CodeImgListBean>(CodeImgListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(CodeImgListBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            if (!TextUtils.isEmpty(bean.getData().getName()))
                                tvName.setText(bean.getData().getName() + "");
                            if (!TextUtils.isEmpty(bean.getData().getMobile()))
                                tvPhone.setText(bean.getData().getMobile() + "");
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                // Appended to the list; a reply with no images leaves drawableList
                                // empty, which keeps the arrows, share and download inert.
                                drawableList.addAll(bean.getData().getList());
                                // Shows the first image; index stays 0. With a single image, both
                                // arrows are hidden.
                                GlideImageLoadUtils.showImageView(MyApplication.getInstance(), 0, drawableList.get(index).getImg(), imageSwitcher);
                                if (1 == drawableList.size()) {
                                    imgLeftArrow.setVisibility(View.INVISIBLE);
                                    imgRightArrow.setVisibility(View.INVISIBLE);
                                } else {
                                    imgLeftArrow.setVisibility(View.VISIBLE);
                                    imgRightArrow.setVisibility(View.VISIBLE);
                                }
                            }

                        }

                    } else if (201 == bean.getCode()) {
                        // Code 201 shows the server's message as is; other codes show a generic
                        // failure and log the message.
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }
    /**
     * Runs on the save thread; each path that returns sends either SUCCESS or FAILURE, which is
     * what re-enables the download button.
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // 下载失败时没有图片可保存
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp names the file, and the same name becomes the gallery title
        // below.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // A write error counts as failure, and nothing goes to the gallery.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting, so the saved copy loses as little as JPEG
            // allows.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }

        // 其次把图片插入到系统图库
        // Inserts the bitmap in hand rather than decoding the file again; a null answer counts as
        // failure.
        if (MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, fileName, null) == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }
    /**
     * 获取网络图片
     */
    public static final Bitmap returnBitMap(String imageUrl) {
        // Downloads and decodes synchronously, so it must not run on the UI thread. It returns
        // null for a malformed URL, an I/O error, or data BitmapFactory cannot decode, and
        // saveImageToPhotos treats null as failure.
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
            return bitmap;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Passes the authorization result on to UMShareAPI.
     *
     * @param requestCode request code on success or error
     * @param resultCode result code on success or error
     * @param data the data of activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

}
