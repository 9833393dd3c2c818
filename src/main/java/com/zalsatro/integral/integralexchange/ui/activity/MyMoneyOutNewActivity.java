/*
 * Lets the user withdraw part of their account balance to a chosen bank card. initUI reads the
 * balance from the launching intent and shows it, and initData loads a prompt text from
 * "main/withdraw_prompt". The bank is picked in ChooseBankActivity and comes back through
 * onActivityResult into bankId. The OK button's look tracks whether a bank and an amount are
 * present. The click handler checks the amount against the balance and a 10-unit minimum before
 * posting to "user/apply_withdraw". On success it opens MoneyOutSuccessActivity and closes itself.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.PutInForwardIntroBean;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.MoneyOutSuccessActivity;
import com.zalsatro.integral.integralexchange.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 提现
 */

public class MyMoneyOutNewActivity extends BaseActivity {


    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_moneys)
    EditText etMoney;
    @BindView(R.id.tv_last_money)
    TextView tvLastMoney;
    @BindView(R.id.tv_ok)
    TextView tvSureBtn;
    @BindView(R.id.tv_des)
    TextView tvDes;


    /**
     * Stays null when the "accountBalance" extra is empty or missing, and the balance check in
     * onViewClicked then rejects every amount.
     */
    private Double accountBalance;
    /**
     * Empty means no bank card has been chosen yet. It is set only from the ChooseBankActivity
     * result and is sent as the "id" parameter of the withdrawal request.
     */
    private String bankId = "";


    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_money_out_new);
    }

    @Override
    protected void initUI() {

        // The balance arrives as a string extra. A non-positive value is displayed as "0", but the
        // field keeps the parsed value: with -5, any amount of 10 or more exceeds it and is
        // rejected.
        Bundle b = getIntent().getExtras();
        String moneys = b.getString("accountBalance");
        if (!TextUtils.isEmpty(moneys)) {
            accountBalance = Double.parseDouble(moneys);
            if (0 < accountBalance) {
                tvLastMoney.setText(accountBalance + "");
            } else {
                tvLastMoney.setText("0");
            }
        } else {
            tvLastMoney.setText("0");
        }
        showTitleBack();
        setTitleText("提现申请");
    }

    @Override
    protected void initData() {
        getIntroData();
    }

    @Override
    protected void initEvent() {

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The button background is chosen from bankId alone, not from the typed text. It is
            // only a visual cue; the click handler does the real checks.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(bankId)) {
                    tvSureBtn.setBackground(getResources().getDrawable(R.drawable.circle_edittext_bg_gray));
                } else {
                    tvSureBtn.setBackground(getResources().getDrawable(R.mipmap.img_register_btn));
                }
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @OnClick({R.id.rel_choose_bank, R.id.tv_ok})
    public void onViewClicked(View view) {

        // Both ids are routed here by the view binding, so the branch is picked by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.rel_choose_bank:
                Intent intent = new Intent(this, ChooseBankActivity.class);
                intent.putExtra("is_choose", true);
                // Request code 101; the reply is matched in onActivityResult by its result code.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_ok:
                String bankName = tvBankName.getText().toString();
                String moneys = etMoney.getText().toString();
                // An empty amount or a missing bank returns silently, with no toast.
                if (TextUtils.isEmpty(moneys)) {
                    return;
                }
                if (TextUtils.isEmpty(bankId)) {
                    return;
                }
                // A lone "." (the amount field takes decimals) is no amount.
                try {
                    Double.parseDouble(moneys);
                } catch (NumberFormatException e) {
                    ToastMessage("请输入正确的提现金额");
                    return;
                }
                // 判断金额是否大于可提现余额
                if (accountBalance == null || Double.parseDouble(moneys) > accountBalance) {
                    ToastMessage("提现金额不能大于账户余额");
                    return;
                }

                if (Double.parseDouble(moneys) < 10) {
                    ToastMessage("提现金额最低十元");
                    return;
                }

                LogUtil.e("Test", "bankName==" + bankName + "\nbankId==" + bankId);
                Map<String, String> params = new HashMap<>();
                params.put("id", bankId);
                // The amount is sent exactly as typed, so "10.50" goes out as "10.50", not as a
                // reformatted number.
                params.put("money", moneys);
                startPutForWard(params);

                break;

        }
    }


    private void getIntroData() {
        // No parameters are sent. Only a 200 reply with data changes the screen, by filling tvDes
        // with the prompt text.
        HttpUtils.getInstance().post(null, "main/withdraw_prompt", new AllCallback<PutInForwardIntroBean>(PutInForwardIntroBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求错误，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(PutInForwardIntroBean mPutInForwardIntroBean) {
                disProgressDialog();
                if (mPutInForwardIntroBean != null) {
                    if (200 == mPutInForwardIntroBean.getCode()) {
                        if (mPutInForwardIntroBean.getData() != null) {
                            tvDes.setText(mPutInForwardIntroBean.getData().getContent());
                        }
                    } else if (201 == mPutInForwardIntroBean.getCode()) {
                        ToastMessage(mPutInForwardIntroBean.getMsg());
                    } else {
                        ToastMessage("请求错误，请稍候重试");
                        LogUtil.e("Test", mPutInForwardIntroBean.getMsg());
                    }
                } else {
                    ToastMessage("请求错误，请稍候重试");
                }
            }
        });
    }


    private void startPutForWard(Map<String, String> params) {
        // The dialog is dismissed in both onError and onResponse, so every outcome clears it.
        showProgressDialog("提现申请中。。。");
        HttpUtils.getInstance().post(params, "user/apply_withdraw", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean mBaseBean) {
                disProgressDialog();
                if (mBaseBean != null) {
                    if (200 == mBaseBean.getCode()) {
                        mystartActivity(MoneyOutSuccessActivity.class);
                        // Finishing means Back from the success screen does not return to the
                        // filled-in form.
                        finish();
                    } else if (201 == mBaseBean.getCode()) {
                        ToastMessage(mBaseBean.getMsg());
                    } else {
                        ToastMessage("提现失败，请稍后重试");
                        LogUtil.e("Test", mBaseBean.getMsg());
                    }
                } else {
                    ToastMessage("提现失败，请稍后重试");
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This checks the result code 101, not the request code. ChooseBankActivity must return
        // 101 with "bankId" and "bankName" extras for a choice to register.
        if (101 == resultCode && data != null) {
            bankId = data.getStringExtra("bankId");
            tvBankName.setText(data.getStringExtra("bankName"));
            // This mirrors the text watcher but decides on the amount text instead. Once a bank is
            // chosen, an empty amount shows the gray background.
            if (TextUtils.isEmpty(etMoney.getText().toString())) {
                tvSureBtn.setBackground(getResources().getDrawable(R.drawable.circle_edittext_bg_gray));
            } else {
                tvSureBtn.setBackground(getResources().getDrawable(R.mipmap.img_register_btn));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window's decor view, so it runs after the base class has
        // had the chance to set the layout in super.onCreate.
        ButterKnife.bind(this);
    }
}
