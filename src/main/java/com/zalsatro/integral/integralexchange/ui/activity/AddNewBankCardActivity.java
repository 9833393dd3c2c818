/*
 * Lets the user add a payout account and send it to the server. initData loads the choices from
 * main/withdraw_bank_list into bankNameList. Tapping the bank row opens a dialog over that list. A
 * pick sets bankId and bankName and switches the form between bank-card mode (number plus branch)
 * and account mode for 支付宝 or 微信 (number only). The submit click checks the fields in order,
 * builds the bank_id, true_name, bank_number and branch_name map, and posts it to user/add_bank.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
 * 添加提现账户：选择开户银行（或支付宝、微信），填写户名、卡号（账号）和开户支行。
 * Opened for result by ChooseBankActivity; after the server accepts the account it returns result
 * 101, on which ChooseBankActivity reloads its list.
 */
public class AddNewBankCardActivity extends BaseActivity {

    @BindView(R.id.rl_choose_bank)
    LinearLayout rlChooseBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.tv_number_title)
    TextView tvNumberTitle;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.ll_branch_layout)
    LinearLayout llBranchLayout;
    @BindView(R.id.et_branch_name)
    EditText etBranchName;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Filled by getBankName; showBank refuses to open while it is empty.
     */
    private List<BankListEntity> bankNameList = new ArrayList<>();
    /**
     * Both stay empty until a row is picked in showBank. The submit check on bankId blocks sending
     * before that, and isAccount reads bankName.
     */
    private String bankId = "";
    private String bankName = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_add_new_bank_card);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("添加银行卡");
    }

    @Override
    protected void initData() {
        // Loads the selectable banks once. A failure leaves the list empty, so the picker only
        // shows a toast.
        getBankName();
    }

    @Override
    protected void initEvent() {
        rlChooseBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard so it does not cover the dialog.
                hideKeyboard();
                showBank();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces counts as empty in the checks below.
                String trueName = etTrueName.getText().toString().trim();
                String bankNumber = etBankNumber.getText().toString().trim();
                String branchName = etBranchName.getText().toString().trim();
                // The checks run in screen order and stop at the first gap, so each tap shows at
                // most one toast.
                if (TextUtils.isEmpty(bankId)) {
                    ToastMessage("请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(trueName)) {
                    ToastMessage("请输入户名");
                    return;
                }
                if (TextUtils.isEmpty(bankNumber)) {
                    ToastMessage(isAccount() ? "请输入账号" : "请输入银行卡号");
                    return;
                }
                // The branch is required for bank cards only; account types skip it.
                if (!isAccount() && TextUtils.isEmpty(branchName)) {
                    ToastMessage("请输入开户支行");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("bank_id", bankId);
                map.put("true_name", trueName);
                map.put("bank_number", bankNumber);
                // Account types send an empty branch even if one was typed earlier. For example,
                // pick a bank, type a branch, then pick 微信: branch_name goes out as empty.
                map.put("branch_name", isAccount() ? "" : branchName);
                addBankCard(map);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 支付宝、微信只需账号
     */
    private boolean isAccount() {
        // This is an exact text match on the picked name, so the list entries must carry these
        // names unchanged for the account layout to apply.
        return "支付宝".equals(bankName) || "微信".equals(bankName);
    }

    /**
     * 选择银行对话框
     */
    private void showBank() {
        // Covers both a list that is still loading and a load that failed or came back empty.
        if (bankNameList.size() <= 0) {
            ToastMessage("暂时没有可选择的银行");
            return;
        }
        final AlertDialog dia = BaseDialog.creatDialog(getActivity(), R.layout.dia_choose_bank, Gravity.CENTER);
        RecyclerView recy = dia.findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        ChooseBankAdapter adapter = new ChooseBankAdapter(R.layout.item_bank, bankNameList);
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bankName = bankNameList.get(position).getBank_name();
                // Stored as text for the form map. Picking again overwrites both the id and the
                // name.
                bankId = bankNameList.get(position).getId() + "";
                tvBankName.setText(bankName);
                // Switches the label to the chosen-value colour.
                tvBankName.setTextColor(Color.parseColor("#010101"));
                // Relabels the number field and shows or hides the branch row. The submit rules
                // depend on this same isAccount test.
                if (isAccount()) {
                    tvNumberTitle.setText("账号：");
                    etBankNumber.setHint("请输入" + bankName + "账号");
                    llBranchLayout.setVisibility(View.GONE);
                } else {
                    tvNumberTitle.setText("卡号：");
                    etBankNumber.setHint("请输入银行卡号");
                    llBranchLayout.setVisibility(View.VISIBLE);
                }
                // Closed only by a pick here. The adapter is rebuilt from the current list each
                // time the dialog opens.
                dia.dismiss();
            }
        });
    }

    private void getBankName() {
        // No parameters are sent; the answer is read as BankNameListBean.
        HttpUtils.getInstance().post(null, "main/withdraw_bank_list", new AllCallback<BankNameListBean>(BankNameListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BankNameListBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        // Cleared before adding so a repeated load does not duplicate rows. A
                        // missing data or list leaves it empty.
                        bankNameList.clear();
                        if (bean.getData() != null && bean.getData().getList() != null) {
                            bankNameList.addAll(bean.getData().getList());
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

    private void addBankCard(Map<String, String> map) {
        // Every path below closes this dialog first, including the error path.
        showProgressDialog("提交中");
        HttpUtils.getInstance().post(map, "user/add_bank", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                disProgressDialog();
                if (response != null) {
                    if (200 == response.getCode()) {
                        // Falls back to a fixed text when the server sends no message.
                        ToastMessage(TextUtils.isEmpty(response.getMsg()) ? "添加成功" : response.getMsg());
                        // ChooseBankActivity reloads its list on result 101.
                        setResult(101);
                        // finish comes after setResult, so the caller sees 101 when this page
                        // closes.
                        finish();
                    } else if (201 == response.getCode()) {
                        // The page stays open on 201, so the user can correct the form and submit
                        // again.
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("添加失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }
}
