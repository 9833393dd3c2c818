/*
 * Shows the exchange details for the goods id passed in the launching intent. It asks the server
 * for the detail, renders the returned HTML in a web view placed in the list footer, and shows a
 * points estimate as the list's only row, with a points input in the list header. initUI relies on
 * setContentView having already inflated the header and footer and looked up their child views.
 * The detail response sets type and submitType, which decide where the buy button leads; until the
 * response arrives both stay empty and a tap on buy does nothing.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.base.BaseDialog;
import com.zalsatro.integral.integralexchange.bean.EstimateExchangePriceEntity;
import com.zalsatro.integral.integralexchange.bean.ExchIntrBean;
import com.zalsatro.integral.integralexchange.dialog.photodialog.CopyAddressDialog;
import com.zalsatro.integral.integralexchange.dialog.photodialog.WeChatServiceDialog;
import com.zalsatro.integral.integralexchange.ui.adapter.ExchangeIntroduceAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.MediaPlayerUtils;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.view.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExchangeIntroduceActivity extends BaseActivity {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_buy_btn)
    TextView tvBuyBtn;
    /**
     * The web view and ad image are looked up in the footer layout, and the input, button and bank
     * name in the header layout, because those views live in the inflated header and footer rather
     * than in the activity's own layout.
     */
    X5WebView mX5WebView;
    EditText etNum;
    TextView tvBtn, tvBankName;
    ImageView imgAd;
    private View headView;
    private View footView;
    private ExchangeIntroduceAdapter adapter;
    /**
     * Backs the adapter; each successful estimate replaces its contents with the single returned
     * item, so it holds at most one row.
     */
    private List<EstimateExchangePriceEntity.DataBean> list = new ArrayList<>();
    /**
     * Server codes copied from the detail response; they stay empty until it arrives, and
     * onViewClicked compares them as strings.
     */
    private String type = "";
    private String submitType = "";
    /**
     * Empty until the detail carries a video url; the ad image tap passes whatever it holds at
     * that moment.
     */
    private String videoUrl = "";
    CopyAddressDialog copyAddressDialog;
    private String bankName="";
    private String goodsId="";
    private WeChatServiceDialog weChatServiceDialog;
    /**
     * qrImg and qrCode fill the contact dialog built in showTouchKFOrderDia; they stay empty if
     * the detail omits them.
     */
    private String qrImg="";
    private String qrCode="";
    /**
     * Optional points value from the launching intent; when it is non-empty, startFunction fills
     * the input and requests an estimate straight away.
     */
    String num;
    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_exchange_introduce);
        // Inflated with no parent because the adapter attaches them later as header and footer;
        // findViewById on them works before they are attached.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_head_exchange_intro, null);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_foot_exchange_intro, null);
        imgAd=footView.findViewById(R.id.img_video_ad);
        mX5WebView=footView.findViewById(R.id.webview);
        etNum = headView.findViewById(R.id.et_num);
        tvBtn = headView.findViewById(R.id.tv_btn);
        tvBankName=headView.findViewById(R.id.tv_bank_name);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("兑换详情页");
        // The launching intent must carry extras; goodsId is sent as "id" in both the detail
        // request and the estimate request.
        goodsId=getIntent().getExtras().getString("goodsId");
        num=getIntent().getExtras().getString("num");
        weChatServiceDialog=new WeChatServiceDialog(ExchangeIntroduceActivity.this);
        initHardwareAccelerate();
        recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExchangeIntroduceAdapter(R.layout.item_exchange_introduce, list);
        recy.setAdapter(adapter);
        adapter.setHeaderView(headView);
        adapter.setFooterView(footView);
        // Pins the text size to normal so the detail HTML keeps a fixed size.
        mX5WebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);//设置字体

    }


    @Override
    protected void initData() {
        getExchangeIntroduceData();
        mX5WebView.setWebViewClient(new WebViewClient() {
            // Returning true means the web view never loads on its own. Taps on links or image
            // links open an external VIEW intent; a link that no installed app opens does nothing.
            // Any other navigation, such as a redirect, is reloaded inside this view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null hit test result means the navigation did not come from a tap, so the URL
                // is loaded in this view.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();

                if (null == hitTestResult) {
                    view.loadUrl(url);
                } else {
                    int type = hitTestResult.getType();

                    if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE
                            || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no installed app opens this link
                        }
                    } else {
                        view.loadUrl(url);
                    }
                }

                return true;
            }
        });
    }

    /**
     * 给html添加 viewport 和图片宽度样式
     */
    private String getHtmlData(String content) {
        // Wraps a body fragment in a full page, e.g. "<p>x</p>" becomes
        // "<html><head>…</head><body><p>x</p></body></html>"; the viewport meta fits the page to
        // the device width, and the style caps images at 100% of it.
        String htmlHead = "<html>"
                + "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>"
                + "<body>";
        String htmlFoot = "</body>" + "</html>";
        return htmlHead + content + htmlFoot;
    }

    @Override
    protected void initEvent() {
        imgAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current videoUrl and a source-page label to UrlActivity; with no
                // video url in the detail, an empty string is sent.
                Bundle bundle=new Bundle();
                bundle.putString("content",videoUrl);
                bundle.putString("fromPage","积分兑换");
                mystartActivity(UrlActivity.class,bundle);
            }
        });
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so blank or all-space input shows a toast and sends
                // nothing; any other text goes to the server as typed.
                if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    ToastMessage("请输入您的积分");
                    return;
                }
                CalculationIntegral(etNum.getText().toString().trim());
            }
        });
    }

    @Override
    protected void startFunction() {
        // Playback starts here and is stopped in onPause, so the sound does not keep playing after
        // the screen leaves the foreground.
        MediaPlayerUtils.getInstance().play("a_3.mp3");
        // Only a non-null, non-empty number from the intent triggers an automatic estimate.
        if(num!=null&&num.length()>0){
            etNum.setText(num);
            CalculationIntegral(etNum.getText().toString().trim());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerUtils.getInstance().stop();
    }

    @OnClick({R.id.tv_buy_btn,R.id.tv_address,R.id.tv_kf_btn})
    public void onViewClicked(View view) {
        // Example: submitType "1" with type "2" opens EditCodeActivity with bankName and goodsId;
        // submitType "2" opens customer service; any other pairing, including the empty values
        // before the detail arrives, does nothing.
        switch (view.getId()) {
            case R.id.tv_buy_btn://立即购买
                Bundle bundle=new Bundle();
                bundle.putString("bankName",bankName);
                bundle.putString("goodsId",goodsId);
                if ("1".equals(submitType)) {//提交订单
                    if ("1".equals(type)) {//提交兑换金额
                        mystartActivity(EditIntegralActivity.class,bundle);
                    }else if ("2".equals(type)) {//提交邀请码
                        mystartActivity(EditCodeActivity.class,bundle);
                    }else if ("3".equals(type)) {//上传截图
                        mystartActivity(EditPhotoActivity.class,bundle);
                    }
                }else if ("2".equals(submitType)) {//联系客服
                        MyApplication.getInstance().Customerservice(ExchangeIntroduceActivity.this);
                }else if ("3".equals(submitType)) {//微信公众号维兑
                }
                break;
            case R.id.tv_address:
                // The dialog is created on first use and reused on later taps.
                if(copyAddressDialog==null){
                    copyAddressDialog=new CopyAddressDialog(ExchangeIntroduceActivity.this);
                }
                copyAddressDialog.show();
                break;
            case R.id.tv_kf_btn://联系客服
                MyApplication.getInstance().Customerservice(ExchangeIntroduceActivity.this);
                break;
        }
    }

    private void showTouchKFOrderDia() {
        final AlertDialog dia = BaseDialog.creatDialog(this, R.layout.dia_touch_kf_order, Gravity.CENTER);
        ImageView closeView = dia.findViewById(R.id.img_close);
        ImageView qrView = dia.findViewById(R.id.img_qr);
        TextView accountView = dia.findViewById(R.id.tv_account);
        TextView copyView = dia.findViewById(R.id.tv_btn_copy);
        // The dialog shows qrImg and qrCode as they are when it opens, so it shows empty values if
        // the detail has not filled them.
        GlideImageLoadUtils.showImageView(getActivity(), 0, qrImg, qrView);
        accountView.setText(qrCode);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no account text, nothing is copied and no app is launched; in both cases
                // the dialog closes after the tap.
                if (!TextUtils.isEmpty(qrCode)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(qrCode);
                    ToastMessage("已复制到粘贴板");
                    getWechatApi();
                } else {
                    ToastMessage("没有微信号可复制");
                }
                dia.dismiss();
            }
        });
    }

    private void getWechatApi() {
        try {
            // The explicit component starts the launcher activity of the named external app in a
            // new task; if that app is absent, startActivity throws ActivityNotFoundException and
            // a toast says so.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastMessage("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is parsed to an int; any exception is swallowed, which leaves the
            // window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow()
                        .setFlags(
                                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through the web view's history; only when there is no page to go
        // back to does the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mX5WebView != null && mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy so it is released together with the
        // activity.
        if (mX5WebView != null) {
            mX5WebView.destroy();
        }
        super.onDestroy();
    }
    /**
     * 网络请求详情
     */
    private void getExchangeIntroduceData() {
        //创建集合，并往集合里面放参数
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        // The response fills the web view, the button background, the ad image and the stored
        // fields; code 200 with data applies them, 201 shows the server's message, and any other
        // code shows a generic failure.
        HttpUtils.getInstance().post(map, "main/bank_detail", new AllCallback<ExchIntrBean>(ExchIntrBean.class) {


            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);

            }

            @Override
            public void onResponse(ExchIntrBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            if (!TextUtils.isEmpty(bean.getData().getDetail())) {//详情
                                //得到网页原始Html源码
                                Log.e("Test","webData:"+bean.getData().getDetail());
                                //解析网页源代码字符串
                                // Given as a page, not as a data: URL, so a '#' or '%' in it shows as written.
                                mX5WebView.loadDataWithBaseURL(null, getHtmlData(bean.getData().getDetail()),"text/html", "UTF-8", null);
                            }
                            // Each field is overwritten only when the response value is non-empty,
                            // so an empty value keeps the previous value, which starts as "".
                            if (!TextUtils.isEmpty(bean.getData().getType())) {//1表示填写兑换金额2表示填写邀请码
                                type = bean.getData().getType();
                            }
                            if (!TextUtils.isEmpty(bean.getData().getSubmit_type())) {//1表示提交订单2表示联系客服3公众号维修
                                submitType = bean.getData().getSubmit_type();
                            }
                            // The button background follows submitType; any other value leaves the
                            // background from the layout.
                            if ("1".equals(submitType)) {//提交订单
                                tvBuyBtn.setBackground(getResources().getDrawable(R.mipmap.img_sure_order_btn));
                            }else if ("2".equals(submitType)) {//联系客服
                                tvBuyBtn.setBackground(getResources().getDrawable(R.mipmap.img_kf_order_btn));
                            }else if ("3".equals(submitType)) {//微信公众号维兑
                                tvBuyBtn.setBackground(getResources().getDrawable(R.mipmap.img_maintenance_btn));
                            }

                            // With no video image, the ad image is hidden, so the footer shows
                            // only the web view.
                            if (!TextUtils.isEmpty(bean.getData().getVideo_img())) {//展示图片
                               GlideImageLoadUtils.showImageView(ExchangeIntroduceActivity.this,0,bean.getData().getVideo_img(),imgAd);
                            }else {
                                imgAd.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(bean.getData().getVideo_url())) {//视频的url
                                videoUrl = bean.getData().getVideo_url();
                            }
                            if (!TextUtils.isEmpty(bean.getData().getQrcode_img())) {//微信联系信息弹框内容
                                qrImg = bean.getData().getQrcode_img();
                            }
                            if (!TextUtils.isEmpty(bean.getData().getQrcode_number())) {
                                qrCode = bean.getData().getQrcode_number();
                            }
                            // bankName is shown in the header and also passed to whichever submit
                            // page the buy button opens.
                            if (!TextUtils.isEmpty(bean.getData().getBank_name())) {//名称
                                bankName = bean.getData().getBank_name();
                                tvBankName.setText(bankName);
                            }
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    }else {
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
     * 计算积分
     */
    private void CalculationIntegral(String mIntegral) {
        // Both callbacks dismiss this dialog first, so it closes on success, on failure and on
        // every response code.
        showProgressDialog("计算中");
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        map.put("integral", mIntegral);
        // device_sn is added only when getBrandAndModel returns true; otherwise the request
        // carries just id and integral.
        if(MyApplication.getInstance().getBrandAndModel()){
            map.put("device_sn",MyApplication.getInstance().getPosSn());
        }
        HttpUtils.getInstance().post(map, "exchange/estimate_exchange_price", new AllCallback<EstimateExchangePriceEntity>(EstimateExchangePriceEntity.class) {

            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);

            }

            @Override
            public void onResponse(EstimateExchangePriceEntity bean) {
                disProgressDialog();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            // Example: a list holding an older estimate becomes exactly the one
                            // new item, and the adapter redraws with the header and footer
                            // unchanged.
                            list.clear();
                            List<EstimateExchangePriceEntity.DataBean> mList = new ArrayList<>();
                            mList.add(bean.getData());
                            list.addAll(mList);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastMessage("请求失败，请稍后重试");
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    }else{
                        ToastMessage("请求失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("请求失败,，请稍后重试");
                }
            }
        });
    }
}
