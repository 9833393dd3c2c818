/*
 * Shows one business card fetched from the server and lets the user act on it. initUI reads the
 * card id and sets up a three-column image grid, and initData starts the detail request. When a
 * response arrives, setDetailsData fills the views and keeps phone, detailsEntity and imgList in
 * step with it. Clicks come in through onViewClicked and lead to editing, sharing, copying the
 * WeChat id, calling, or a QR-code dialog. The back arrow and the back key both return result 101,
 * and a 101 result from the edit screen triggers a fresh load.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.base.BaseDialog;
import com.zalsatro.integral.integralexchange.bean.CardDetailsBean;
import com.zalsatro.integral.integralexchange.bean.FinancialShareBean;
import com.zalsatro.integral.integralexchange.ui.adapter.MyBusinessCardImgAdapter;
import com.zalsatro.integral.integralexchange.utils.CommonDialogUtils;
import com.zalsatro.integral.integralexchange.utils.DialogUtils;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.ShareUtils;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.utils.lookBigImage.PhotoViewActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyBusinessCardActivity extends BaseActivity {

    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_view_num)
    TextView tvViewNum;
    @BindView(R.id.img_is_topping)
    ImageView imgIsTopping;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sign_layout)
    LinearLayout signLayout;
    /**
     * Image URLs for the grid, handed to the adapter in initUI and to the photo viewer on tap;
     * setDetailsData clears and refills it in place.
     */
    private List<String> imgList = new ArrayList<>();
    private MyBusinessCardImgAdapter adapter;
    /**
     * Read from the launching intent in initUI and sent as the "id" parameter of every detail
     * request.
     */
    private String cardId = "";
    /**
     * Stays null until the first successful detail response; the QR-code dialog returns early
     * while it is null, and the edit screen receives whatever is held here.
     */
    private CardDetailsBean.CardDetailsEntity detailsEntity;
    /**
     * Mirrors the phone text shown in tvPhone and is what the call button dials; it is "" before
     * loading and when the card has no mobile.
     */
    private String phone="";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_my_business_card);
    }

    @Override
    protected void initUI() {
        // The caller must put a "cardId" string into the intent extras.
        cardId = getIntent().getExtras().getString("cardId");
        recy.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MyBusinessCardImgAdapter(R.layout.item_card_img, imgList);
        recy.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Only starts the request; the views are filled later, when setDetailsData runs from the
        // response callback.
        getCardIdDetails();
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped grid position becomes the viewer's starting index into the same URL
                // list.
                statPhotoViewActivity(position,imgList);
            }
        });
    }

    @OnClick({R.id.img_title_left, R.id.img_edit, R.id.img_share, R.id.tv_copy_btn, R.id.tv_code_btn, R.id.tv_phone_btn, R.id.tv_share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_left:
                // Gives the same result code as the back key in onKeyDown, so the caller sees one
                // outcome for both ways out.
                setResult(101);
                finish();
                break;
            case R.id.img_edit:
                Bundle bundle = new Bundle();
                bundle.putString("cardId", cardId);
                // If the user taps edit before the details have loaded, this passes null.
                bundle.putSerializable("detailsData", detailsEntity);
                // Request code 101; when the edit screen finishes with result 101,
                // onActivityResult reloads this card.
                mystartActivityForResult(EditAndSettingBusinessCardActivity.class, bundle, 101);
                break;
            case R.id.img_share:
                // The toolbar share icon and the share button below both go through the same share
                // request.
                getShareUrl();
                break;
            case R.id.tv_copy_btn://复制微信号
                // Copies the trimmed text currently shown rather than the entity value, so it
                // matches what the user sees; an empty view only shows a toast.
                String copyWechat = tvWechat.getText().toString().trim();
                if (!TextUtils.isEmpty(copyWechat)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(copyWechat);
                    ToastMessage("已复制到粘贴板");
                } else {
                    ToastMessage("没有微信号可复制");
                }
                break;
            case R.id.tv_code_btn://查看二维码
                showCodeDia();
                break;
            case R.id.tv_phone_btn://拨打电话
                // Uses the field kept by setDetailsData, which can still be "" if details have not
                // loaded.
                call(phone);
                break;
            case R.id.tv_share_btn://立即分享
                getShareUrl();
                break;
        }
    }

    //获取分享文案
    private void getShareUrl() {
        // Sends no parameters; the reply carries the share link, title and description, plus a
        // flag that decides whether a warning comes first.
        HttpUtils.getInstance().post(null, "finance/share_finance", new AllCallback<FinancialShareBean>(FinancialShareBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候再试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(final FinancialShareBean response) {
                // A null response and a network error show the same toast, a non-200 code shows
                // the server message, and a 200 reply with null data does nothing.
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            int is_show_popup = response.getData().getIs_show_popup();
                            final String url = response.getData().getUrl();
                            final String title = response.getData().getTitle();
                            final String describe = response.getData().getDescribe();
                            // With is_show_popup 0 the share sheet opens at once; with any other
                            // value the limit warning shows, its confirm button still shares, and
                            // its cancel listener is empty.
                            if (is_show_popup == 0) {//是否显示弹窗 1是 0否
                                startShare(url, title, describe);
                            } else {
                                //分享奖励已达上限提示
                                DialogUtils.showDialog("温馨提示", "我知道了", "取消", "尊敬的用户您好！\n您今日的分享奖励已达上限，\n继续分享将不再获得奖励！",
                                        MyBusinessCardActivity.this, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //开始分享
                                                startShare(url, title, describe);
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                            }

                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("请求失败，请稍候再试");
                }
            }
        });
    }

    //执行分享
    private void startShare(final String url, final String title, final String describe) {
        // The two listeners are passed in order: the first shares to WeChat Moments
        // (WEIXIN_CIRCLE) and the second to a WeChat chat (WEIXIN), both with the same link,
        // title, description and app logo.
        CommonDialogUtils.showShareDialogNoQQ(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareImgHaveSuccessDiaToUrl(getActivity(), url, title, describe, "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareImgHaveSuccessDiaToUrl(getActivity(), url, title, describe, "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN);
            }
        });
    }

    //查看二维码
    private void showCodeDia() {
        //详情尚未加载
        if (detailsEntity == null) {
            return;
        }
        // The views are looked up on the dialog, so these locals hide the activity fields of the
        // same name, such as imgHead and tvPhone, and only the dialog's copies change.
        final AlertDialog dia = BaseDialog.creatDialog(this, R.layout.dia_business_card_code, Gravity.CENTER);
        ImageView imgHead = dia.findViewById(R.id.img_head);
        TextView tvIntro = dia.findViewById(R.id.tv_intro);
        TextView tvPhone = dia.findViewById(R.id.tv_phone);
        ImageView imgCode = dia.findViewById(R.id.img_code);
        ImageView imgClose = dia.findViewById(R.id.img_close);
        // Placeholder 0 here, unlike the default-head placeholder used for the page avatar.
        GlideImageLoadUtils.showImageViewToCircle(this, 0, detailsEntity.getAvatar(), imgHead);
        // An empty name or mobile leaves the layout's own text in place.
        if (!TextUtils.isEmpty(detailsEntity.getName())) {
            tvIntro.setText(detailsEntity.getName());
        }
        if (!TextUtils.isEmpty(detailsEntity.getMobile())) {
            tvPhone.setText(detailsEntity.getMobile());
        }
        GlideImageLoadUtils.showImageView(this, 0, detailsEntity.getWx_qrcode(), imgCode);
        // Only the close icon dismisses the dialog from this code.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });

    }

    //获取我的名片详情
    private void getCardIdDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("id", cardId);
        // Also runs from onActivityResult, so an edit is followed by a full refetch that
        // overwrites detailsEntity and the views.
        HttpUtils.getInstance().post(map, "finance/detail", new AllCallback<CardDetailsBean>(CardDetailsBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候再试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(final CardDetailsBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // Stored before the views are filled, so the QR dialog and the edit
                            // screen always see the latest loaded card.
                            detailsEntity = response.getData();
                            setDetailsData(detailsEntity);
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("请求失败，请稍候再试");
                }
            }
        });
    }

    //设置详情数据
    private void setDetailsData(CardDetailsBean.CardDetailsEntity cardsData) {
        // is_me 0 means someone else's card: show the viewing title and hide edit; any other value
        // is treated as the user's own card.
        if (cardsData.getIs_me() == 0) {//是否是自己的名片 0不是 1是
            tvTitle.setText("展示信息");
            imgEdit.setVisibility(View.GONE);
        } else {
            tvTitle.setText("我的名片");
            imgEdit.setVisibility(View.VISIBLE);
        }
        // Only the value 1 shows the pinned marker; any other value hides it.
        if (cardsData.getIs_top() == 1) {//1是 0否
            imgIsTopping.setVisibility(View.VISIBLE);
        } else {
            imgIsTopping.setVisibility(View.GONE);
        }
        //设置头像数据
        GlideImageLoadUtils.showImageViewToCircle(this, R.mipmap.icon_default_head, cardsData.getAvatar(), imgHead);
        // Empty fields skip setText; an emptied phone, WeChat or description is cleared, so after a
        // reload after an edit the copy and call buttons don't use the old values.
        if (!TextUtils.isEmpty(cardsData.getName())) {//名称
            tvName.setText(cardsData.getName());
        }
        if (!TextUtils.isEmpty(cardsData.getCategory_type())) {//行业
            tvType.setText(cardsData.getCategory_type());
        }

        if (!TextUtils.isEmpty(cardsData.getMobile())) {//手机号
            phone=cardsData.getMobile();
            tvPhone.setText(phone);
        } else {
            phone = "";
            tvPhone.setText("");
        }

        if (!TextUtils.isEmpty(cardsData.getCompany())) {//公司名称
            tvCompanyName.setText(cardsData.getCompany());
        }
        if (!TextUtils.isEmpty(cardsData.getWechat())) {//微信号
            tvWechat.setText(cardsData.getWechat());
        } else {
            tvWechat.setText("");
        }

        // The count is inserted as is, so a browse_number of 12 appears as the number 12 between
        // the label and the unit.
        tvViewNum.setText("被浏览：" + cardsData.getBrowse_number() + "次");
        // The whole signature row is hidden when there is no signature, not just its text.
        if (!TextUtils.isEmpty(cardsData.getSignature())) {//个性签名
            signLayout.setVisibility(View.VISIBLE);
            tvSignature.setText(cardsData.getSignature());
        } else {
            signLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cardsData.getDescribe())) {//产品描述
            tvDescribe.setText(cardsData.getDescribe());
        } else {
            tvDescribe.setText("");
        }
        // Cleared first so a reload replaces the old images instead of appending to them.
        imgList.clear();
        if (cardsData.getImg_list() != null && cardsData.getImg_list().size() > 0) {//图片
            for (int i = 0; i < cardsData.getImg_list().size(); i++) {
                // Each entry is joined to the shared prefix by plain concatenation, e.g. prefix
                // "p/" and entry "a.jpg" give "p/a.jpg".
                imgList.add(cardsData.getImg_prefix() + cardsData.getImg_list().get(i));
            }
        }
        // Needed because imgList was changed in place; without it the grid keeps drawing the old
        // items.
        adapter.notifyDataSetChanged();
    }

    /**
     * 查看图片
     */
    private void statPhotoViewActivity(int position, List<String> imgList) {
        // Copied into an ArrayList because Bundle.putStringArrayList accepts only that type.
        ArrayList<String> list_img = new ArrayList<>();
        list_img.addAll(imgList);
        Intent intent = new Intent(this, PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", list_img);
        intent.putExtras(bundle);
        intent.putExtra("currentPosition", position);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here like the title-bar back arrow: set result 101, finish, and
        // skip the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request with result 101 triggers a reload; the edit screen is launched with request
        // code 101 and is the expected source.
        if (101==resultCode){
            getCardIdDetails();
        }
    }
}
