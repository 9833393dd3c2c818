/*
 * Lists the user's saved bank cards from the user/my_bank_list endpoint and lets the user delete a
 * card, add one, or pick one when started with is_choose set to true. The list field is shared
 * with the adapter, so each fetch clears and refills it in place and then notifies the adapter.
 * Deleting posts the card id to user/delete_bank and, on code 200, fetches the whole list again.
 * Coming back from a child screen with result code 101 also fetches again, and in choose mode a
 * tap sends bankId and bankName back to the caller.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BankListBean;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.ui.adapter.ChooseBankNewAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.view.EmptyPageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @Description: 选择银行
 */
public class ChooseBankActivity extends BaseActivity implements ChooseBankNewAdapter.delOnItemClickListener {


    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * The adapter receives this same list object, so it is changed in place and never reassigned;
     * replacing it would leave the adapter showing stale data.
     */
    private List<BankListBean.BankDataEntity.BankListEntity> list = new ArrayList<>();
    private ChooseBankNewAdapter adapter;
    boolean is_choose;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_choose_bank_new);
        // Read once here and false when the extra is absent; only when true do item taps return a
        // result and finish.
        is_choose = getIntent().getBooleanExtra("is_choose", false);

    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("提现银行");
        recy.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the adapter's delete listener, which is how taps on a row's
        // delete control reach del.
        adapter = new ChooseBankNewAdapter(R.layout.item_choose_bank_new, list, this);
        EmptyPageView view = new EmptyPageView(getActivity());
        view.setMsg("当前暂时没有任何数据哦~");
        view.setIcon(R.mipmap.img_no_data);
        adapter.setEmptyView(view);
        recy.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getBankListData();
    }

    @Override
    protected void initEvent() {
        // This uses the adapter created in initUI, so initUI must have run first or this line
        // throws NullPointerException.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (is_choose) {
                    Intent intent = new Intent();
                    // The position indexes the shared list directly, which is valid because the
                    // adapter and the activity hold the same list.
                    intent.putExtra("bankId", list.get(position).getId());
                    intent.putExtra("bankName", list.get(position).getBank_name());
                    // The caller receives result code 101 together with the bankId and bankName
                    // extras.
                    setResult(101, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void startFunction() {

    }


    @OnClick(R.id.tv_add_btn)
    public void onViewClicked() {
        Intent intent = new Intent(ChooseBankActivity.this, AddNewBankCardActivity.class);
        // Only the result code is examined later in onActivityResult; the request code 101 is
        // never checked.
        startActivityForResult(intent, 101);
    }


    private void getBankListData() {
        // Both callbacks dismiss this dialog first, so a failed or completed request always closes
        // it.
        showProgressDialog("数据获取中，请稍等。。。");
        HttpUtils.getInstance().post(null, "user/my_bank_list", new AllCallback<BankListBean>(BankListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BankListBean bean) {
                disProgressDialog();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        // When data is null the old rows stay on screen and the adapter is not
                        // notified.
                        if (null != bean.getData()) {
                            // Clearing before adding makes a fetch replace rows instead of
                            // appending them; a null or empty server list leaves the list empty,
                            // which brings up the empty view.
                            list.clear();
                            if (null != bean.getData().getList() && bean.getData().getList().size() > 0) {
                                list.addAll(bean.getData().getList());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (201 == bean.getCode()) {
                        // Code 201 shows the server's own message, and any other code shows a
                        // generic failure and logs the message.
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

    @Override
    public void del(String id) {
        // The card id is sent as the single id form field.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        deleteMyBankCardInfo(map);
    }

    private void deleteMyBankCardInfo(Map<String, String> map) {
        showProgressDialog("正在删除银行卡，请稍等。。。");
        HttpUtils.getInstance().post(map, "user/delete_bank", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                disProgressDialog();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        // On success the whole list is fetched again instead of removing the row
                        // locally.
                        getBankListData();
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("删除失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("删除失败，请稍后重试");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child activity that finishes with result code 101 causes a reload, whatever request
        // started it.
        if (101 == resultCode) {
            getBankListData();
        }
    }
}
