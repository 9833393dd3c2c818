/*
 * Shows one goods item from the server. initUI reads the goods id from the starting intent,
 * initData posts it to main/goods_detail, and setData fills the image, title, price and HTML
 * description from the reply. The reply's link is the only state the buy button reads: the button
 * opens UrlActivity with that link under the label 立即购买, or shows a toast when no link is held.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.GoodsDetailsBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 商品详情（智购）。
 * Started from the supermarket lists with the goods id under "goodsId". The buy button opens the
 * goods' link_url like the list's own buy buttons do.
 */
public class GoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_buy_btn)
    TextView tvBuyBtn;

    /**
     * Sent as the request's id. When the goodsId extra is absent, String.valueOf turns the null
     * into the four-letter text null, and that text is what gets sent.
     */
    private String goodsId = "";
    /**
     * Set straight from the reply, so it may be null; TextUtils.isEmpty treats null and empty the
     * same way, so either one keeps buying off.
     */
    private String linkUrl = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_goods_details);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("商品详情");
        // The list puts the id as the bean gives it, so it is read back whatever its type.
        goodsId = String.valueOf(getIntent().getExtras().get("goodsId"));
    }

    @Override
    protected void initData() {
        getGoodsDetails();
    }

    @Override
    protected void initEvent() {
        tvBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap, so a tap before the reply arrives gets the toast.
                if (!TextUtils.isEmpty(linkUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", linkUrl);
                    bundle.putString("fromPage", "立即购买");
                    mystartActivity(UrlActivity.class, bundle);
                } else {
                    ToastMessage("该商品暂时不能进行购买");
                }
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    private void getGoodsDetails() {
        showProgressDialog("数据请求中。。。");
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        HttpUtils.getInstance().post(map, "main/goods_detail", new AllCallback<GoodsDetailsBean>(GoodsDetailsBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(GoodsDetailsBean bean) {
                disProgressDialog();
                if (bean != null) {
                    // Code 200 with data fills the screen, and 200 without data changes nothing.
                    // 201's message is shown to the user as is. Any other code shows a generic
                    // text and logs the server message.
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            setData(bean.getData());
                        }
                    } else if (201 == bean.getCode()) {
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

    private void setData(GoodsDetailsBean.GoodsDetailsEntity data) {
        // The image loads every time; title and content change only when non-empty, while the
        // price always gets a value.
        GlideImageLoadUtils.showImageView(getActivity(), 0, data.getImg(), imgGoods);
        if (!TextUtils.isEmpty(data.getTitle())) {
            tvTitle.setText(data.getTitle());
        }
        // A missing price shows as zero: a null or empty money gives ￥ then 0.00. A value such as
        // 12.5 is shown as 12.5 without reformatting, inside the coloured, twice-enlarged font
        // tags.
        String money = TextUtils.isEmpty(data.getMoney()) ? "0.00" : data.getMoney();
        tvPrice.setText(Html.fromHtml("￥<font color='#FF6C1E'><big><big>" + money + "</big></big></font>"));
        if (!TextUtils.isEmpty(data.getContent())) {
            tvContent.setText(Html.fromHtml(data.getContent()));
        }
        // Overwritten even with an empty or null link, so a reply without one turns the buy button
        // into the toast.
        linkUrl = data.getLink_url();
    }
}
