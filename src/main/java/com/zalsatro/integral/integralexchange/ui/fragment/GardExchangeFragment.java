/*
 * Shows the banks that this POS device can exchange with, in a three-column grid. initData posts
 * the device serial from MyApplication to exchange/bank_list. The callback refills bankList in
 * place and notifies BankAdapter, which draws each bank's icon and name. A tap at position p opens
 * the details for bankList.get(p), because the grid has no header row before the first bank.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.NewBanKListEntity;
import com.zalsatro.integral.integralexchange.ui.activity.GardExchange.GardExchangeDetailsActivity;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.view.EmptyPageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 机具积分兑换页（POS 机具上 DuiMainFragment 默认显示的页面）：选择银行。
 * Tapping a bank opens GardExchangeDetailsActivity with that bank's id under "bank_id" (int, read
 * with getIntExtra) and the bank itself under "bean" (Serializable, shown there without a null
 * check).
 */
public class GardExchangeFragment extends BaseFragment {

    @BindView(R.id.recy_bank)
    RecyclerView recyBank;

    /**
     * Shared by the adapter and the click handler. It is only cleared and refilled, so grid
     * positions always match indices here.
     */
    private List<NewBanKListEntity.DataBean.ListBean> bankList = new ArrayList<>();
    private BankAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_gard_exchange);
    }

    @Override
    protected void initUI() {
        // Three banks per row.
        recyBank.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new BankAdapter(R.layout.item_gard_exchange_bank, bankList);
        EmptyPageView emptyPageView = new EmptyPageView(getActivity());
        emptyPageView.setMsg("当前暂时没有任何数据哦~");
        emptyPageView.setIcon(R.mipmap.img_no_data);
        // Shown while bankList is empty, including after a 200 reply with no list.
        adapter.setEmptyView(emptyPageView);
        recyBank.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getBankList();
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Unlike the finance list, there is no header row, so position indexes bankList
                // directly.
                NewBanKListEntity.DataBean.ListBean bean = bankList.get(position);
                Intent intent = new Intent(getActivity(), GardExchangeDetailsActivity.class);
                intent.putExtra("bank_id", bean.getId());
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 获取可兑换的银行
     */
    private void getBankList() {
        Map<String, String> map = new HashMap<>();
        // The bank list depends on the device: the POS serial number is sent as device_sn.
        map.put("device_sn", MyApplication.getInstance().getPosSn());
        HttpUtils.getInstance().post(map, "exchange/bank_list", new AllCallback<NewBanKListEntity>(NewBanKListEntity.class) {
            @Override
            protected void onError(Call call, Exception e) {
                // On failure, the grid keeps whatever it showed before.
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            protected void onResponse(NewBanKListEntity response) {
                if (null != response) {
                    // Code 200 replaces the whole list, and a missing list leaves it empty. Code
                    // 201 shows the server's message. Other codes show a generic text and log the
                    // server's message.
                    if (200 == response.getCode()) {
                        bankList.clear();
                        if (null != response.getData() && null != response.getData().getList()) {
                            bankList.addAll(response.getData().getList());
                        }
                        adapter.notifyDataSetChanged();
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * 银行列表（图标 + 名称）
     */
    private class BankAdapter extends BaseQuickAdapter<NewBanKListEntity.DataBean.ListBean, BaseViewHolder> {

        public BankAdapter(int layoutResId, @Nullable List<NewBanKListEntity.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewBanKListEntity.DataBean.ListBean item) {
            // img_bank and tv_bank_name must exist in item_gard_exchange_bank, the layout passed
            // in initUI.
            ImageView img = helper.getView(R.id.img_bank);
            GlideImageLoadUtils.showImageView(mContext, 0, item.getIcon(), img);
            helper.setText(R.id.tv_bank_name, item.getBank_name());
        }
    }
}
