/*
 * Guides the user through one bank's exchange. The category, points, bank id and bank name arrive
 * as string extras. startFunction sends two requests. The main/bank_detail request sets the route
 * fields type and submitType and the confirm button's label. The exchange/calculate_bank_goods
 * request refills the list that MyAdapter renders as rows. Each row opens a step explanation, a
 * link or app, or example images. The confirm button reads type and submitType to pick an entry
 * form or to hand the user to customer service.
 */
package com.zalsatro.integral.integralexchange.ui.activity.GardExchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseEntity;
import com.zalsatro.integral.integralexchange.bean.CalculateBankGoodsEntity;
import com.zalsatro.integral.integralexchange.bean.ExchIntrBean;
import com.zalsatro.integral.integralexchange.ui.activity.EditCodeActivity;
import com.zalsatro.integral.integralexchange.ui.activity.EditIntegralActivity;
import com.zalsatro.integral.integralexchange.ui.activity.EditPhotoActivity;
import com.zalsatro.integral.integralexchange.ui.activity.NewSubmitSuccessActivity;
import com.zalsatro.integral.integralexchange.ui.activity.UrlActivity;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.lookBigImage.PhotoViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GradExchangeGuideActivity extends BaseActivity {
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.tv_ok)
    TextView tvOK;

    /**
     * All four arrive as string extras. category_id is sent as the id to main/bank_detail and
     * passed on as goodsId, while id is the bank id sent to exchange/calculate_bank_goods.
     */
    String category_id;
    String integral;
    String id;
    String bankName;
    /**
     * type and submitType stay null until main/bank_detail returns them, and only non-empty values
     * overwrite them.
     */
    String type;
    String submitType;

    /**
     * Shared with MyAdapter, which is built over this same list; getData refills it in place.
     */
    List<CalculateBankGoodsEntity.DataBean> list = new ArrayList<>();
    MyAdapter myAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_grad_exchange_guide);
        category_id = getIntent().getStringExtra("category_id");
        integral = getIntent().getStringExtra("integral");
        id = getIntent().getStringExtra("id");
        bankName = getIntent().getStringExtra("bankName");
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("积分兑换");
        listView.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(R.layout.item_grad_exchange_guide, list);
        listView.setAdapter(myAdapter);
    }

    @Override
    protected void initEvent() {
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until main/bank_detail has answered, submitType is null and no branch matches,
                // so a tap does nothing.
                Bundle bundle = new Bundle();
                bundle.putString("bankName", bankName);
                bundle.putString("goodsId", category_id);
                // submitType "1" picks the entry form by type: "1" for points, "2" for a code, "3"
                // for a photo. Any other type starts nothing.
                if ("1".equals(submitType)) {
                    if ("1".equals(type))
                        mystartActivity(EditIntegralActivity.class, bundle);
                    else if ("2".equals(type))
                        mystartActivity(EditCodeActivity.class, bundle);
                    else if ("3".equals(type))
                        mystartActivity(EditPhotoActivity.class, bundle);
                } else if ("2".equals(submitType)) {
                    // submitType "2" hands the user to customer service through the application
                    // object instead of opening a form.
                    MyApplication.getInstance().Customerservice(GradExchangeGuideActivity.this);
                } else if ("3".equals(submitType)) {
                    //维护中
                }
            }
        });
    }

    @Override
    protected void startFunction() {
        // Both requests start together and may finish in either order. They write separate state:
        // one sets the route and button label, the other sets the list rows.
        getExchangeIntroduceData();
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("integral", integral);
        map.put("id", id);
        HttpUtils.getInstance().post(map, "exchange/calculate_bank_goods", new AllCallback<CalculateBankGoodsEntity>(CalculateBankGoodsEntity.class) {
            @Override
            protected void onError(Call call, Exception e) {
                ToastMessage("网络异常");

            }

            @Override
            protected void onResponse(CalculateBankGoodsEntity response) {
                // A response without data is handled the same way as a missing response.
                if (null != response && null != response.getData()) {
                    Log.e("Test", "收到的数据大小:" + response.getData().size());
                    // Clearing before adding replaces the rows instead of appending to them, so
                    // only the latest result shows; notifyDataSetChanged then redraws every row.
                    list.clear();
                    list.addAll(response.getData());
                    myAdapter.notifyDataSetChanged();
                } else
                    ToastMessage("数据异常");
            }
        });
    }


    private void subData(String integral) {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", category_id);
        map.put("integral", integral);
        map.put("device_sn", MyApplication.getInstance().getPosSn());
        HttpUtils.getInstance().post(map, "exchange/submit_form", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            protected void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            protected void onResponse(BaseEntity response) {
                if (null != response) {
                    if (200 == response.getCode()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bank_id", category_id);
                        mystartActivity(NewSubmitSuccessActivity.class, bundle);
                    } else
                        ToastMessage(response.getMsg());
                } else {
                    ToastMessage("数据异常");
                }
            }

        });
    }

    /**
     * 获取积分兑换说明
     */
    private void getExchangeIntroduceData() {
        Map<String, String> map = new HashMap<>();
        // The request sends category_id, not the bank id, as "id".
        map.put("id", category_id);
        HttpUtils.getInstance().post(map, "main/bank_detail", new AllCallback<ExchIntrBean>(ExchIntrBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(ExchIntrBean response) {
                if (null != response) {
                    // Code 200 with data sets the route fields and the button label, and 201 shows
                    // the server's message. Any other code shows a generic failure and logs the
                    // message. A submitType outside "1" to "3" leaves the button text unchanged.
                    if (200 == response.getCode()) {
                        if (null != response.getData()) {
                            if (!TextUtils.isEmpty(response.getData().getType()))
                                type = response.getData().getType();
                            if (!TextUtils.isEmpty(response.getData().getSubmit_type()))
                                submitType = response.getData().getSubmit_type();
                            if ("1".equals(submitType)) {
                                tvOK.setText("确认报单");
                            } else if ("2".equals(submitType)) {
                                tvOK.setText("联系客服报单");
                            } else if ("3".equals(submitType)) {
                                tvOK.setText("维护中");
                            }
                        } else
                            ToastMessage("获取数据失败，请稍后重试");
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else
                    ToastMessage("暂时没有获取到数据");
            }
        });
    }

    /**
     * Binds each priced goods row and its three tap targets. item is final so the listeners read
     * the row that was captured when the row was bound.
     */
    class MyAdapter extends BaseQuickAdapter<CalculateBankGoodsEntity.DataBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<CalculateBankGoodsEntity.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CalculateBankGoodsEntity.DataBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            // For example, start_integral 5000 and usable_number 3 give "(5000分)*3份".
            helper.setText(R.id.tv_des, String.format("(%s分)*%s份", item.getStart_integral(), item.getUsable_number()));
            helper.getView(R.id.lin_step_explain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty or missing step text shows a toast instead of opening
                    // StepExplainDetailsActivity.
                    String content = item.getStep_explain();
                    if (TextUtils.isEmpty(content)) {
                        ToastMessage("没有数据");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", content);
                        bundle.putString("fromPage", "操作指引");
                        mystartActivity(StepExplainDetailsActivity.class, bundle);
                    }
                }
            });
            helper.getView(R.id.lin_center).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // oper_type 1 opens link_url in UrlActivity; oper_type 2 treats link_url as a
                    // package name and launches that app.
                    if (item.getOper_type() == 1) {
                        if (TextUtils.isEmpty(item.getLink_url())) {
                            ToastMessage("没有数据");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("content", item.getLink_url());
                            bundle.putString("fromPage", "详情");
                            mystartActivity(UrlActivity.class, bundle);
                        }
                    } else if (item.getOper_type() == 2) {
                        if (TextUtils.isEmpty(item.getLink_url())) {
                            ToastMessage("没有数据");
                        } else {
                            Intent mIntent = getPackageManager().getLaunchIntentForPackage(item.getLink_url());
                            // null when the package is not installed
                            if (mIntent != null) {
                                startActivity(mIntent);
                            }
                        }
                    } else if (item.getOper_type() == 3) {
                        //不管
                    }
                }
            });
            helper.getView(R.id.lin_show_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty image list shows a toast instead of opening the viewer.
                    if (null == item.getExample_img_list() || item.getExample_img_list().size() <= 0) {
                        ToastMessage("没有数据");
                    } else {
                        // The images are copied into an ArrayList because
                        // Bundle.putStringArrayList accepts only that type.
                        ArrayList<String> img_list = new ArrayList<>();
                        img_list.addAll(item.getExample_img_list());
                        Intent intent = new Intent(GradExchangeGuideActivity.this, PhotoViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgList", img_list);
                        intent.putExtras(bundle);
                        // The viewer opens on the first image of the list.
                        intent.putExtra("currentPosition", 0);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {

    }
}
