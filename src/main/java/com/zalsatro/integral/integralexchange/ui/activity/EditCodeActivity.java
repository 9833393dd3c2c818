/*
 * Lets the user build a list of redemption codes for one goods item and submit them to the
 * main/exchange_integral endpoint. The list starts with one empty entry shown by EditCodeAdapter.
 * The add button and the adapter's editContent callback both open the same dialog, which either
 * appends a new code or overwrites the tapped entry and then refreshes the adapter. Submit
 * collects the non-empty codes and sends them as a JSON array with the goods id from the intent; a
 * 200 reply with data moves to SubmitSuccessActivity and closes this screen. A prompt sound starts
 * in startFunction and stops in onPause.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.base.BaseDialog;
import com.zalsatro.integral.integralexchange.bean.AddCodeBean;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.ui.adapter.EditCodeAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.MediaPlayerUtils;
import com.zalsatro.integral.integralexchange.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class EditCodeActivity extends BaseActivity implements EditCodeAdapter.edContentOnItemClickListener {

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * The adapter shares the list instance below, so changes to the list appear only after
     * notifyDataSetChanged.
     */
    private EditCodeAdapter adapter;
    /**
     * Single store of codes, used by both the adapter and submit. Entries may hold empty codes,
     * and submit skips those.
     */
    private List<AddCodeBean> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_edit_code);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("积分兑换");

        // The launching intent must carry extras, since a null getExtras() throws here; bankName
        // becomes the heading.
        tvBankName.setText(getIntent().getExtras().getString("bankName"));

        // This placeholder with an empty code gives the adapter one row to tap. It never reaches
        // the server, because submit drops empty codes.
        list.add(new AddCodeBean(""));

        recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EditCodeAdapter(R.layout.item_add_code, list, this);
        recy.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        // Playback starts here, and onPause stops it.
        MediaPlayerUtils.getInstance().play("a_4.mp3");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the clip started in startFunction, so it does not keep playing once the screen is
        // paused.
        MediaPlayerUtils.getInstance().stop();
    }


    @OnClick({R.id.tv_add_btn, R.id.tv_submit_btn})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id picks between adding a new entry and
        // submitting.
        switch (view.getId()) {
            case R.id.tv_add_btn:
                // A null item tells showEditDia to append a new entry instead of overwriting one.
                showEditDia(null);
                break;
            case R.id.tv_submit_btn:

                // A false result from StringUtils.isClickAllowed drops this submit.
                if (!StringUtils.isClickAllowed()) {
                    return;
                }
                // Example: if the list holds "", "A1" and "B2", clist becomes [A1, B2] and is sent
                // as the JSON text ["A1","B2"] under redeem_code.
                List<String> clist = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getCode())) {
                        clist.add(list.get(i).getCode());
                    }
                }
                // When every entry is empty, nothing is sent and a toast asks for at least one
                // code.
                if (clist.size() <= 0) {
                    ToastMessage("请至少输入一条兑换码");
                } else {
                    String jsonclist = new Gson().toJson(clist);
                    Map<String, String> map = new HashMap<>();
                    map.put("id", getIntent().getExtras().getString("goodsId"));
                    map.put("redeem_code", jsonclist);
                    startSubmitData(map);
                }

                break;
        }
    }

    /**
     * 提交兑换码
     */
    private void startSubmitData(Map<String, String> map) {
        // The reply is parsed into a BaseBean. onError covers failed requests, and onResponse
        // branches on the reply's code.
        HttpUtils.getInstance().post(map, "main/exchange_integral", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    // A 200 code with data is the only path to the success screen, which receives
                    // the goods id as bank_id. finish() removes this screen so that going back
                    // does not return to the submitted form.
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("bank_id", getIntent().getExtras().getString("goodsId"));
                            mystartActivity(SubmitSuccessActivity.class, bundle);
                            finish();
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
                        }

                    } else if (201 == response.getCode()) {
                        // For a 201 code the server's own message is shown, and the list is left
                        // as it was.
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
    public void editContent(AddCodeBean item) {
        showEditDia(item);
    }

    /**
     * 编辑信息弹窗
     */
    private void showEditDia(AddCodeBean item) {
        // A new dialog is built on each call. Its confirm handler writes through the captured item
        // or appends to the shared list.
        AlertDialog dia = BaseDialog.creatDialog(EditCodeActivity.this, R.layout.dia_deit, Gravity.CENTER);
        EditText edContent = dia.findViewById(R.id.ed_content);
        TextView sureBtn = dia.findViewById(R.id.tv_sure_btn);
        TextView cancelBtn = dia.findViewById(R.id.tv_cancel_btn);
        // For an existing entry, the current code is prefilled with the cursor at its end. A null
        // item leaves the field as the layout defines it.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getCode())) {
                edContent.setText(item.getCode());
                edContent.setSelection(edContent.length());
            } else {
                edContent.setText("");
            }
        }

        sureBtn.setOnClickListener(v -> {
            String content = edContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastMessage("请输入内容");
            } else {
                // Every entry is compared, including the one being edited. Example: confirming
                // "A1" unchanged on the "A1" row shows the duplicate toast and keeps the dialog
                // open.
                for (int i = 0; i < list.size(); i++) {
                    if (content.equals(list.get(i).getCode())) {
                        ToastMessage("请不要重复输入验证码");
                        return;
                    }
                }
                // Editing changes the AddCodeBean held in the list itself, so no index lookup is
                // needed.
                if (item != null) {
                    item.setCode(content);
                } else {
                    list.add(new AddCodeBean(content));
                }
                adapter.notifyDataSetChanged();
                // Both confirm and cancel hide the keyboard through the edit field's window token
                // before dismissing the dialog.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edContent.getWindowToken(), 0); //强制隐藏键盘
                dia.dismiss();
            }
        });

        cancelBtn.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edContent.getWindowToken(), 0); //强制隐藏键盘
            dia.dismiss();
        });
    }

}
