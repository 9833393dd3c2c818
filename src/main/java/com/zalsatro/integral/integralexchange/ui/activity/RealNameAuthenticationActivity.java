/*
 * Collects a user's real name, ID card number, bank and card number, and submits them for
 * real-name authentication. Tapping the bank row fetches the bank list from the server and shows
 * it in a dialog. Picking an entry fills bankId and bankName, which the submit handler then reads.
 * Submitting checks the four inputs in order and posts them; on success a preference flag is set
 * and the screen closes. Success, the title back action and the back key all finish with result
 * code 101.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RealNameAuthenticationActivity extends BaseActivity {

    @BindView(R.id.ed_true_name)
    EditText edTrueName;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ed_bank_num)
    EditText edBankNum;
    /**
     * Id of the chosen bank, kept as text. It stays empty until a dialog item is tapped, and the
     * submit check uses it, not the label text, to decide whether a bank was chosen.
     */
    private String bankId = "";
    /**
     * Name of the chosen bank, copied into tvBankName when an item is picked.
     */
    private String bankName = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_real_name_authentication);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("实名认证");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @OnClick({R.id.rel_choose_bank, R.id.tv_add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_choose_bank:
                getBankName();
                break;
            case R.id.tv_add_btn:
                String trueName = edTrueName.getText().toString();
                String idcard = edIdcard.getText().toString();
                String bankNum = edBankNum.getText().toString();
                // Checks run in field order and stop at the first empty one, so only one prompt
                // shows per tap. For example, a filled name with an empty ID card shows the ID
                // card prompt and never reaches the bank check.
                if (TextUtils.isEmpty(trueName)) {
                    ToastMessage("请输入真实姓名");
                } else if (TextUtils.isEmpty(idcard)) {
                    ToastMessage("请输入身份证号");
                } else if (TextUtils.isEmpty(bankId)) {
                    ToastMessage("请选择开户银行");
                } else if (TextUtils.isEmpty(bankNum)) {
                    ToastMessage("请输入收款卡号");
                } else {
                    // Keys are the server's field names, and the bank is sent by its id rather
                    // than its displayed name.
                    Map<String, String> map = new HashMap<>();
                    map.put("bank_id",bankId);
                    map.put("true_name",trueName);
                    map.put("id_card",idcard);
                    map.put("bank_number",bankNum);
                    startAuthentication(map);
                }
                break;
        }
    }

    /**
     * Builds the bank picker dialog over the given list. The item listener indexes back into
     * bankNameList by the clicked position.
     */
    private void showBank(final List<BankListEntity> bankNameList) {
        AlertDialog dia = BaseDialog.creatDialog(getActivity(), R.layout.dia_choose_bank, Gravity.CENTER);
        RecyclerView view = dia.findViewById(R.id.recy);
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        final ChooseBankAdapter adapter = new ChooseBankAdapter(R.layout.item_bank, bankNameList);
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                bankName = bankNameList.get(i).getBank_name();
                // Concatenating with an empty string stores the id as text, so id 3 becomes "3".
                bankId = bankNameList.get(i).getId() + "";
                tvBankName.setText(bankName);
                // Switches the label to dark text once a bank name replaces the placeholder.
                tvBankName.setTextColor(Color.parseColor("#010101"));
                dia.dismiss();
            }
        });
    }


    /**
     * Posts with no parameters. The dialog opens only for code 200 with a non-empty list, so an
     * empty or missing list leaves the screen unchanged and shows no message.
     */
    private void getBankName() {
        HttpUtils.getInstance().post(null, "main/withdraw_bank_list", new AllCallback<BankNameListBean>(BankNameListBean.class) {

            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BankNameListBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                            showBank(response.getData().getList());
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }

        });
    }

    /**
     * Posts the checked fields. The progress dialog is dismissed on both error and response before
     * any message is shown.
     */
    private void startAuthentication(Map<String, String> params) {
        HttpUtils.getInstance().post(params, "authentication", new AllCallback<BaseBean>(BaseBean.class) {

            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("操作失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                disProgressDialog();
                if (response != null) {
                    if (200 == response.getCode()) {
                        // Stores the authentication flag as the string "1" in shared preferences.
                        SharedPreferencesUtils.setParam("authentication","1");
                        // This is the same result code that goBack and the back key set, so the
                        // caller cannot tell success from leaving by the code alone.
                        setResult(101);
                        finish();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("操作失败，请稍后重试");
                }
            }

        });
    }

    @Override
    protected void goBack() {
        setResult(101);
        finish();
    }

    /**
     * The back key sets result 101 and finishes without passing the event to super; any other key
     * goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
