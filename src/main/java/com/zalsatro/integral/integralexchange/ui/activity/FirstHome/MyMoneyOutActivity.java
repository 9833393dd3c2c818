/*
 * Lets the user request a withdrawal from their wallet balance to a bank account or to one of two
 * named account types. On start it loads the selectable bank list from the server into
 * bankNameList, shows the balance passed in the launching intent, and wires up the bank picker and
 * the submit button. Choosing an entry in the picker records bankId and bankName and switches the
 * form between the bank fields and a single account field. Submit checks the fields against that
 * choice, then posts them and opens MoneyOutSuccessActivity on success.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.app.AlertDialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.base.BaseDialog;
import com.zalsatro.integral.integralexchange.bean.BankListEntity;
import com.zalsatro.integral.integralexchange.bean.BankNameListBean;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.ui.adapter.ChooseBankAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 钱包提现
 */
public class MyMoneyOutActivity extends BaseActivity {
    @BindView(R.id.et_moneys)
    EditText etMoney;
    @BindView(R.id.tv_last_money)
    TextView tvLastMoney;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.rel_choose_bank)
    RelativeLayout relChooseBank;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.et_branch_name)
    EditText etBranchName;
    @BindView(R.id.et_household_name)
    EditText etHouseholdName;
    @BindView(R.id.tv_choose_title)
    TextView tvChooseTitle;
    @BindView(R.id.ll_bank_info_layout)
    LinearLayout llBankInfoLayout;
    @BindView(R.id.tv_alipay_or_wechat_name)
    TextView tvAccountName;
    @BindView(R.id.et_alipay_or_wechat_num)
    EditText etAccountName;
    @BindView(R.id.ll_alipay_or_wechat_layout)
    LinearLayout llAccountLayout;
    /**
     * Filled once by getBankName and read by the picker dialog; until that request returns it is
     * empty, so the dialog then lists nothing.
     */
    private List<BankListEntity> bankNameList = new ArrayList<>();
    /**
     * Stays empty until a picker row is chosen, which is how submit tells that no bank was
     * selected.
     */
    private String bankId = "";//银行id
    private String bankName = "";
    /**
     * Null when the intent carried no balance; submit treats null as a reason to refuse the
     * request.
     */
    private Double accountBalance;//当前账户余额

    @Override
    protected void initData() {
        getBankName();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_money_out);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        // getExtras() is assumed non-null, so the screen must be launched with an extras bundle; a
        // non-numeric string makes parseDouble throw.
        String accountBalanceStr = getIntent().getExtras().getString("accountBalance");
        if (!TextUtils.isEmpty(accountBalanceStr)) {
            accountBalance = Double.parseDouble(accountBalanceStr);
            // Only the display is clamped: "-3" shows "0", but accountBalance stays -3.0, so any
            // amount then fails the later balance check.
            if (0 < accountBalance) {
                tvLastMoney.setText(accountBalance + "");
            } else {
                tvLastMoney.setText("0");
            }
        } else {
            tvLastMoney.setText("0");
        }
        setTitleText("提现申请");
        showTitleBack();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        relChooseBank.setOnClickListener(new View.OnClickListener() {//选择开户银行
            @Override
            public void onClick(View v) {
                showBank();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {//确定按钮
            @Override
            public void onClick(View v) {
                String money = etMoney.getText().toString();
                String branchName = etBranchName.getText().toString();
                String householdName = etHouseholdName.getText().toString();
                String idCard = etIdCard.getText().toString();
                String accountName = etAccountName.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastMessage("请输入金额");
                    return;
                }
                if (TextUtils.isEmpty(bankId)) {
                    ToastMessage("请选择开户银行");
                    return;
                }
                // Two account kinds, matched by their display name, need only the account field;
                // every other entry needs the branch, holder name and card number.
                if (!TextUtils.isEmpty(bankId)) {
                    if ("支付宝".equals(bankName) || "微信".equals(bankName)) {
                        if (TextUtils.isEmpty(accountName)) {
                            ToastMessage("请输入提现账号");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(branchName) || TextUtils.isEmpty(householdName) || TextUtils.isEmpty(idCard)) {
                            ToastMessage("请完善账户信息");
                            return;
                        }
                    }
                }
                // a missing balance is shown as 0
                if (accountBalance == null || Double.parseDouble(money) > accountBalance) {
                    // Example with a balance of 50: "60" is refused here, "5" passes this check
                    // but is refused by the ten minimum below, and "10" goes through.
                    ToastMessage("提现金额不能大于账户余额");
                    return;
                } else if (Double.parseDouble(money) < 10) {
                    ToastMessage("提现金额最低十元");
                    return;
                }
                // Every field is sent regardless of kind, so the fields hidden for the chosen kind
                // go as whatever they hold, usually empty strings; the card number goes under
                // bank_number.
                Map<String, String> map = new HashMap<>();
                map.put("bank_id", bankId);
                map.put("money", money);
                map.put("bank_number", idCard);
                map.put("branch_name", branchName);
                map.put("household_name", householdName);
                map.put("account", accountName);
                startPutForWard(map);
            }
        });
    }

    /**
     * 选择银行对话框
     */
    private void showBank() {
        // A fresh dialog and adapter are built on each tap, over the shared bankNameList.
        AlertDialog dia = BaseDialog.creatDialog(getActivity(), R.layout.dia_choose_bank, Gravity.CENTER);
        RecyclerView recy = dia.findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        ChooseBankAdapter adapter = new ChooseBankAdapter(R.layout.item_bank, bankNameList);
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The layout toggle must use the same name test as the submit handler, otherwise
                // the user could be asked for fields that are hidden.
                bankName = bankNameList.get(position).getBank_name();
                if (("支付宝".equals(bankName) || "微信".equals(bankName))) {
                    tvChooseTitle.setText("提现账户：");
                    llBankInfoLayout.setVisibility(View.GONE);
                    llAccountLayout.setVisibility(View.VISIBLE);
                    if ("支付宝".equals(bankName)) {
                        tvAccountName.setText("支付宝账号：");
                        etAccountName.setHint("请输入支付宝账号");
                    } else if ("微信".equals(bankName)) {
                        tvAccountName.setText("微信账号：");
                        etAccountName.setHint("请输入微信宝账号");
                    }
                } else {
                    tvChooseTitle.setText("开户银行：");
                    llBankInfoLayout.setVisibility(View.VISIBLE);
                    llAccountLayout.setVisibility(View.GONE);
                }
                // Stored as a string because the request body map holds only strings.
                bankId = bankNameList.get(position).getId() + "";
                tvBankName.setText(bankName);
                tvBankName.setTextColor(Color.parseColor("#010101"));
                // Dismissing here means that reopening the picker builds a new dialog rather than
                // reusing this one.
                dia.dismiss();
            }
        });
    }

    /**
     * Called once from initData; addAll appends rather than replaces, so a second call would list
     * every entry twice.
     */
    private void getBankName() {
        HttpUtils.getInstance().post(null, "main/withdraw_bank_list", new AllCallback<BankNameListBean>(BankNameListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BankNameListBean bankNameListBean) {
                if (bankNameListBean != null) {
                    // Code 200 with a non-empty list fills the picker, 201 shows the server's own
                    // message, and any other code shows a generic failure and logs the message.
                    if (200 == bankNameListBean.getCode()) {
                        if (bankNameListBean.getData() != null && bankNameListBean.getData().getList() != null
                                && bankNameListBean.getData().getList().size() > 0) {
                            bankNameList.addAll(bankNameListBean.getData().getList());
                        }
                    } else if (201 == bankNameListBean.getCode()) {
                        MyMoneyOutActivity.this.ToastMessage(bankNameListBean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", bankNameListBean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * 请求提现
     */
    private void startPutForWard(Map<String, String> bodyMap) {
        // The progress dialog is dismissed first in both callbacks, so it closes whatever the
        // outcome.
        showProgressDialog("提现申请中。。。");
        HttpUtils.getInstance().post(bodyMap, "user/apply_withdraw", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean baseBean) {
                disProgressDialog();
                if (baseBean != null) {
                    if (200 == baseBean.getCode()) {
                        // Success replaces this form with the confirmation screen, so back
                        // navigation from there skips the filled form.
                        mystartActivity(MoneyOutSuccessActivity.class);
                        finish();
                    } else if (201 == baseBean.getCode()) {
                        MyMoneyOutActivity.this.ToastMessage(baseBean.getMsg());
                    } else {
                        ToastMessage("提现失败，请稍后重试");
                        LogUtil.e("Test", baseBean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }
}
