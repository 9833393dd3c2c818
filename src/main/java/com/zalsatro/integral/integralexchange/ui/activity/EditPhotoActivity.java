/*
 * Lets the user pick photos into a three-column grid and upload them, together with the goods id
 * from the launching intent. initUI reads the "goodsId" and "bankName" extras and builds the grid
 * from the shared `file` path list. Tapping a grid item opens the gallery picker, and a successful
 * pick replaces that list. The submit button turns each path into a multipart file and posts them
 * to main/exchange_integral. A 200 response with data opens SubmitSuccessActivity and closes this
 * screen. A voice clip starts in startFunction and stops whenever the screen pauses.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.ui.adapter.ImgAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.MediaPlayerUtils;
import com.zalsatro.integral.integralexchange.utils.SelectPicUtils;
import com.zalsatro.integral.integralexchange.utils.StringUtils;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class EditPhotoActivity extends BaseActivity implements ImgAdapter.ImgOnItemOnClickListener {
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * Selected image paths. The same instance is handed to ImgAdapter and to the picker, and
     * onSuccess refills it in place with clear/addAll instead of reassigning it, then calls
     * notifyDataSetChanged.
     */
    private ArrayList<String> file = new ArrayList<>();
    private ImgAdapter adapter;
    /**
     * Stays empty until initUI reads the extra; it is sent as "id" on upload and forwarded to
     * LookExampleImgsActivity.
     */
    private String goodsId = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_edit_photo);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("积分兑换");
        // Requires the launching intent to carry extras; getExtras() returning null would throw
        // here.
        goodsId = getIntent().getExtras().getString("goodsId");
        tvBankName.setText(getIntent().getExtras().getString("bankName"));
        recy.setLayoutManager(new GridLayoutManager(this, 3));
        // This activity is passed as the item-click listener, so grid taps arrive in onItemClick
        // below.
        adapter = new ImgAdapter(EditPhotoActivity.this, file, R.mipmap.icon_fual_upload_img, this);
        recy.setAdapter(adapter);
    }

    @Override
    protected void startFunction() {
        //开始播放
        MediaPlayerUtils.getInstance().play("a_4.mp3");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面不可见，停止语音播放
        MediaPlayerUtils.getInstance().stop();
    }

    @OnClick({R.id.tv_look_btn, R.id.tv_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_btn:
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                mystartActivity(LookExampleImgsActivity.class, bundle);
                break;
            case R.id.tv_submit_btn:
                // Submission goes ahead only when StringUtils.isClickAllowed() returns true.
                // Otherwise the tap is ignored and nothing is sent.
                if (!StringUtils.isClickAllowed()) {
                    return;
                }
                // With an empty selection nothing is sent and only a toast is shown.
                if (file != null && file.size() > 0) {
                    HashMap<String, File> files = new HashMap<>();
                    for (int i = 0; i < file.size(); i++) {
                        // Keys are numbered by list position, e.g. two picked paths become
                        // "imgs_0" and "imgs_1".
                        files.put("imgs_" + i, new File(file.get(i)));
                    }
                    Map<String, String> param = new HashMap<>();
                    param.put("id", goodsId);
                    startSubmitData(param, files);
                } else {
                    ToastMessage("请至少添加一张图片");
                }
                break;
        }
    }

    /**
     * 提交数据数据
     */
    private void startSubmitData(Map<String, String> map, HashMap<String, File> files) {
        // Both callbacks below dismiss this dialog before handling the result.
        showProgressDialog("上传中");
        HttpUtils.getInstance().postFile(map, files, 80, "main/exchange_integral", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call request, Exception e) {
                EditPhotoActivity.this.disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                EditPhotoActivity.this.disProgressDialog();
                if (null != response) {
                    // A 200 response with data goes to the success screen, and 200 without data
                    // shows a retry toast. A 201 response shows the server's own message, and any
                    // other code shows a generic failure and logs the message.
                    if (200 == response.getCode()) {
                        if (null != response.getData()) {
                            Bundle bundle = new Bundle();
                            // Re-reads goodsId from the intent rather than the field, and forwards
                            // it under the key "bank_id".
                            bundle.putString("bank_id", EditPhotoActivity.this.getIntent().getExtras().getString("goodsId"));
                            EditPhotoActivity.this.mystartActivity(SubmitSuccessActivity.class, bundle);
                            // Finishing removes this screen, so back navigation from the success
                            // screen skips it.
                            EditPhotoActivity.this.finish();
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
                        }
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("提交失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        GalleryConfig galleryConfig;
        // The current selection and 10 are passed to initSelectPic; the callback below only acts
        // on success.
        galleryConfig = SelectPicUtils.getInstance(this).initSelectPic(file, 10, new IHandlerCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                // The picker result replaces the previous selection entirely rather than appending
                // to it.
                file.clear();
                file.addAll(photoList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError() {
            }
        });
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }
}
