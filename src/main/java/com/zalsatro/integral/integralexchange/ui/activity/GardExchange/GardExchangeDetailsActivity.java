/*
 * Shows a screen where the user picks a card category for the bank passed in by the caller, enters
 * a points amount, and can ask the server to price that amount or explain how to query points.
 * setContentView reads the bank id and bank bean from the intent, and initUI shows the bean's name
 * and icon. initEvent builds the category dialog, whose callback fills category_id, and
 * startFunction wires the confirm button and opens that dialog at once. Pricing posts the
 * category, the points and the device serial, then fills four result fields. Confirming forwards
 * the category, points, bank id and bank name to GradExchangeGuideActivity as strings.
 */
package com.zalsatro.integral.integralexchange.ui.activity.GardExchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BankCategoryListEntity;
import com.zalsatro.integral.integralexchange.bean.ExchangePriceEntity;
import com.zalsatro.integral.integralexchange.bean.NewBanKListEntity;
import com.zalsatro.integral.integralexchange.bean.QueryModeEntity;
import com.zalsatro.integral.integralexchange.dialog.photodialog.ChooseNewCardClassDialog;
import com.zalsatro.integral.integralexchange.dialog.photodialog.QueryModeDetailsDialog;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class GardExchangeDetailsActivity extends BaseActivity {
    @BindView(R.id.lin_choose_type)
    LinearLayout linChooseType;
    @BindView(R.id.tv_ok)
    TextView tvOK;
    @BindView(R.id.img_bank)
    ImageView imgBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_type)
    TextView tvCardType;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_get_price)
    TextView tvGetPrice;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.tv_num_3)
    TextView tvNum3;
    @BindView(R.id.tv_num_4)
    TextView tvNum4;

    /**
     * Stays 0 until the category dialog reports a choice; the price request and the confirm button
     * both refuse values of 0 or below.
     */
    int category_id;//银行卡类型的id
    int bank_id;//银行卡id
    NewBanKListEntity.DataBean.ListBean bankBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_card_exchange_details);
        // Defaults to 0 when the extra is absent, which getQueryData treats as having no bank
        // data.
        bank_id = getIntent().getIntExtra("bank_id", 0);
        // Must be present, because initUI reads its name and icon without a null check.
        bankBean = (NewBanKListEntity.DataBean.ListBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("积分兑换");
        setTitleRightText("查询", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getQueryData();
            }
        });
        tvBankName.setText(bankBean.getBank_name());
        GlideImageLoadUtils.showImageView(GardExchangeDetailsActivity.this, 0, bankBean.getIcon(), imgBank);
    }

    @Override
    protected void initEvent() {
        // The dialog is created here and startFunction calls show() on it, so initEvent must run
        // before startFunction. The dialog takes bank_id when it is built, so the id must already
        // be read from the intent.
        chooseNewCardClassDialog = new ChooseNewCardClassDialog(bank_id,
                GardExchangeDetailsActivity.this, new ChooseNewCardClassDialog.OnChooseCardTypeListener() {
            @Override
            public void onClick(BankCategoryListEntity.DataBean.ListBean bean) {
                tvCardType.setText(bean.getTitle());
                // Saving the id is what allows pricing and confirming; the label only displays the
                // choice.
                category_id = bean.getCategory_id();
            }
        });
        //选择卡的类型
        linChooseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNewCardClassDialog.show();
            }
        });
        tvGetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed before it is sent, so " 500 " is priced as "500" and
                // whitespace-only input counts as empty.
                getExchangePrice(etNum.getText().toString().trim());
            }
        });
    }

    @Override
    protected void startFunction() {
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the same two checks as in getExchangePrice, so the next screen never
                // receives a category of 0 or an empty points string.
                if (category_id <= 0) {
                    ToastMessage("请选择您的银行卡类型");
                    return;
                }
                if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    ToastMessage("请输入兑换积分");
                    return;
                }

                Bundle bundle = new Bundle();
                // Every value travels as a String, so category 7 and bank 12 become "7" and "12",
                // matching the getStringExtra reads in GradExchangeGuideActivity.
                bundle.putString("category_id", String.valueOf(category_id));
                bundle.putString("integral", etNum.getText().toString().trim());
                bundle.putString("id", String.valueOf(bank_id));
                bundle.putString("bankName", tvBankName.getText().toString().trim());
                mystartActivity(GradExchangeGuideActivity.class, bundle);
            }
        });

        // Opens the category dialog as soon as the screen starts, so choosing a card type comes
        // first.
        chooseNewCardClassDialog.show();
    }

    /**
     * 用户点击计算的时候向服务器请求数据
     */
    private void getExchangePrice(String integral) {

        if (category_id <= 0) {
            ToastMessage("请选择您的银行卡类型");
            return;
        }
        if (TextUtils.isEmpty(integral)) {
            ToastMessage("请输入兑换积分");
            return;
        }

        // Category 7 is sent as "7" because it is joined to an empty string; the device serial
        // comes from the application object.
        Map<String, String> map = new HashMap<>();
        map.put("category_id", "" + category_id);
        map.put("integral", integral);
        map.put("device_sn", MyApplication.getInstance().getPosSn());
        HttpUtils.getInstance().post(map, "exchange/compute_exchange_price", new AllCallback<ExchangePriceEntity>(ExchangePriceEntity.class) {
            @Override
            protected void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            protected void onResponse(ExchangePriceEntity response) {
                if (null != response) {
                    // Only code 200 fills the four result fields. Any other code shows the
                    // server's message and leaves the previous results on screen.
                    if (200 == response.getCode()) {
                        tvNum1.setText(response.getData().getConvertible_integral());
                        tvNum2.setText(response.getData().getTotal_amount());
                        tvNum3.setText(response.getData().getProfit_amount());
                        tvNum4.setText(response.getData().getService_amount());
                    } else
                        ToastMessage(response.getMsg());
                } else {
                    ToastMessage("数据异常");
                }
            }
        });
    }

    private ChooseNewCardClassDialog chooseNewCardClassDialog;

    /**
     * 点击查询的时候 执行的
     */
    private void getQueryData() {
        if (bank_id <= 0) {
            ToastMessage("没有获取到银行数据");
            return;
        }
        // Both callback paths dismiss this progress dialog, on a network error as well as on any
        // response.
        showProgressDialog("获取中");

        Map<String, String> map = new HashMap<>();
        map.put("bank_id", "" + bank_id);
        HttpUtils.getInstance().post(map, "exchange/query_mode", new AllCallback<QueryModeEntity>(QueryModeEntity.class) {
            @Override
            protected void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("网络异常");
            }

            @Override
            protected void onResponse(QueryModeEntity response) {
                disProgressDialog();
                if (null != response) {
                    if (200 == response.getCode()) {
                        // Each successful query builds a new details dialog and shows it with the
                        // content text from the response.
                        QueryModeDetailsDialog queryModeDetailsDialog = new QueryModeDetailsDialog(GardExchangeDetailsActivity.this);
                        queryModeDetailsDialog.show(response.getData().getContent());
                    } else
                        ToastMessage(response.getMsg());
                } else {
                    ToastMessage("数据异常");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
}
