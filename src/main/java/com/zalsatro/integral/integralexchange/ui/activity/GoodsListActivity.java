/*
 * Runs a two-pane catalogue whose right pane is fetched again for each bank. The bank list comes
 * once from the intent and feeds bankAdapter. A bank tap reaches txtClick, which posts that bank's
 * id to exchange/get_bank_goods_list, adding the device serial when getBrandAndModel is true. A
 * successful reply refills goodsList in place and notifies goodsAdapter, whose empty page shows
 * whenever the list is empty. goodsList is shared by the adapter and the item click handler, so
 * row positions index it directly.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BankGoodsBean;
import com.zalsatro.integral.integralexchange.bean.BankGoodsListEntity;
import com.zalsatro.integral.integralexchange.bean.BankListEntity;
import com.zalsatro.integral.integralexchange.ui.adapter.GoodsListAdapter;
import com.zalsatro.integral.integralexchange.ui.adapter.GoodsListBankAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.view.EmptyPageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 商品列表：左边银行列表，右边所选银行的兑换商品。
 * NewExchangeFragment passes its banks under "bankList". The first bank is selected on entry;
 * tapping a goods opens ExchangeIntroduceActivity with its "goodsId".
 */
public class GoodsListActivity extends BaseActivity implements GoodsListBankAdapter.onBankItemClickListener {

    @BindView(R.id.recy_bank)
    RecyclerView recyBank;
    @BindView(R.id.recy_goods)
    RecyclerView recyGoods;

    /**
     * Filled once from the intent in initUI and shared with bankAdapter; nothing here fetches it
     * again.
     */
    private List<BankListEntity> bankList = new ArrayList<>();
    /**
     * The adapter's backing list: it changes only through clear and addAll and is never
     * reassigned, because the adapter holds this same object.
     */
    private List<BankGoodsListEntity> goodsList = new ArrayList<>();
    private GoodsListBankAdapter bankAdapter;
    private GoodsListAdapter goodsAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_goods_list);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("商品列表");
        // The extras must hold a list under bankList; a missing one makes addAll throw on null.
        // The cast from the serializable is unchecked, which is why this method suppresses that
        // warning.
        bankList.addAll((List<BankListEntity>) getIntent().getExtras().getSerializable("bankList"));
        recyBank.setLayoutManager(new LinearLayoutManager(this));
        // Passing this as the listener routes bank taps to txtClick.
        bankAdapter = new GoodsListBankAdapter(R.layout.item_goods_list_bank, bankList, this);
        recyBank.setAdapter(bankAdapter);

        recyGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new GoodsListAdapter(R.layout.item_goods_list, goodsList);
        EmptyPageView emptyPageView = new EmptyPageView(getActivity());
        emptyPageView.setMsg("当前暂时没有任何数据哦~");
        emptyPageView.setIcon(R.mipmap.img_no_data);
        // With the empty view set, an empty goodsList shows this page, for example before the
        // first reply or for a bank with no goods.
        goodsAdapter.setEmptyView(emptyPageView);
        recyGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        // With no banks, no request is made and the goods pane keeps its empty page. Appending an
        // empty string turns the id into the String the request map takes.
        if (bankList.size() > 0) {
            getBankGoodsListData(bankList.get(0).getId() + "");
        }
    }

    @Override
    protected void initEvent() {
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row position indexes goodsList directly, which works because the adapter
                // shows this same list.
                bundle.putString("goodsId", goodsList.get(position).getGoods_id() + "");
                mystartActivity(ExchangeIntroduceActivity.class, bundle);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 选择银行
     */
    @Override
    public void txtClick(String data) {
        // Earlier requests are not cancelled, so when replies overlap, the last one to arrive
        // decides which bank's goods are shown.
        getBankGoodsListData(data);
    }

    /**
     * 根据银行id获取商品
     */
    private void getBankGoodsListData(String bankId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", bankId);
        if (MyApplication.getInstance().getBrandAndModel()) {
            //真实POS
            map.put("device_sn", MyApplication.getInstance().getPosSn());
        }
        showProgressDialog("数据请求中。。。");
        HttpUtils.getInstance().post(map, "exchange/get_bank_goods_list", new AllCallback<BankGoodsBean>(BankGoodsBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BankGoodsBean bankGoodsBean) {
                disProgressDialog();
                if (null != bankGoodsBean) {
                    if (200 == bankGoodsBean.getCode()) {
                        // Cleared only on code 200, so a failed request leaves the previous bank's
                        // goods visible. A 200 without data or without a list empties the pane
                        // down to its empty page.
                        goodsList.clear();
                        if (null != bankGoodsBean.getData() && null != bankGoodsBean.getData().getList()) {
                            goodsList.addAll(bankGoodsBean.getData().getList());
                        }
                        goodsAdapter.notifyDataSetChanged();
                    } else if (201 == bankGoodsBean.getCode()) {
                        ToastMessage(bankGoodsBean.getMsg());
                    } else {
                        ToastMessage("请求失败，请稍后重试");
                        LogUtil.e("Test", bankGoodsBean.getMsg());
                    }
                } else {
                    ToastMessage("请求失败，请稍后重试");
                }
            }
        });
    }
}
