/*
 * Drives a points-exchange screen. On setup it posts to the exchange endpoint, fills the bank
 * list, the recommended goods list and the screen's labels, and picks the first bank as the
 * current one. Choosing a bank in a dialog swaps in that bank's goods and clears any earlier
 * calculation. The calculate button posts the typed points with the current bankId and shows the
 * returned rows in a second list. Both adapters are built over goodsList and tabData, so every
 * update clears and refills those same lists in place and then notifies its adapter. The phone
 * button reads phone, query_type and query_content, which both the page load and a bank change
 * overwrite.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseDialog;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.BankGoodsBean;
import com.zalsatro.integral.integralexchange.bean.BankGoodsListEntity;
import com.zalsatro.integral.integralexchange.bean.BankListEntity;
import com.zalsatro.integral.integralexchange.bean.CalculationIntegralBean;
import com.zalsatro.integral.integralexchange.bean.ExchangePageBean;
import com.zalsatro.integral.integralexchange.ui.activity.ExchangeIntroduceActivity;
import com.zalsatro.integral.integralexchange.ui.activity.GoodsListActivity;
import com.zalsatro.integral.integralexchange.ui.adapter.ChooseBankAdapter;
import com.zalsatro.integral.integralexchange.ui.adapter.ExchangePageListAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewExchangeFragment extends BaseFragment {

    @BindView(R.id.img_go_process)
    ImageView imgGoProcess;

    @BindView(R.id.tv_1)
    TextView tv_1;

    @BindView(R.id.tv_exchange_intro)
    TextView tvExchangeIntro;

    @BindView(R.id.tv_choose_bank)
    TextView tvChooseBank;

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.recommend_recy)
    RecyclerView recommendRecy;

    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.ed_integral)
    EditText edIntegral;

    @BindView(R.id.tv_add_up_btn)
    TextView tvAddUpBtn;

    @BindView(R.id.tv5)
    TextView tv5;

    @BindView(R.id.tv6)
    TextView tv6;

    @BindView(R.id.tv7)
    TextView tv7;

    @BindView(R.id.tab_view)
    RecyclerView tabView;

    @BindView(R.id.lin_tab)
    LinearLayout linTab;

    /**
     * Banks from the last page load. The choose-bank dialog and the goods-list screen read it, and
     * its first entry gives the initial bankId.
     */
    private List<BankListEntity> bankList = new ArrayList<>();
    /**
     * Backing list of the recommended goods adapter. It is refilled in place and never reassigned,
     * so the adapter keeps seeing it, and item clicks index into it by position.
     */
    private List<BankGoodsListEntity> goodsList = new ArrayList<>();
    private ExchangePageListAdapter adapter;
    private String phone = "";
    /**
     * Id of the current bank, sent as id to the calculation endpoint. It stays empty until a page
     * load with at least one bank, or a dialog choice, sets it.
     */
    private String bankId = "";
    /**
     * Chooses what the phone button does: 1 dials phone and 2 sends query_content to phone by SMS.
     * Any other value, including the default 0 before data arrives, does nothing.
     */
    private int query_type;
    private String query_content = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_new_exchange);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        recommendRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExchangePageListAdapter(R.layout.item_exchange_page, goodsList);
        recommendRecy.setAdapter(adapter);
        // The request is asynchronous and its handler touches only bankList, goodsList and views,
        // so it does not need tabAdapter, which is built just below.
        getExchangePageData();

        tabView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // tabAdapter must exist before a calculation result or a bank choice arrives, since both
        // call notifyDataSetChanged on it.
        tabAdapter = new TabAdapter(R.layout.item_tab, tabData);
        tabView.setAdapter(tabAdapter);
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initEvent() {
        // Needs the adapter already created in initUI; if it were still null this call would
        // throw.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The goods id becomes a string by concatenation. num is the trimmed points field
                // and is passed even when empty.
                bundle.putString("goodsId", goodsList.get(position).getGoods_id() + "");
                bundle.putString("num", edIntegral.getText().toString().trim());
                mystartActivity(ExchangeIntroduceActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.img_go_process, R.id.ll_choose_bank_layout, R.id.tv_add_up_btn, R.id.img_phone_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_go_process:
                Bundle bundle = new Bundle();
                // bankList is only ever the ArrayList it was initialised with, so the cast holds;
                // the next screen gets the banks from the last page load.
                bundle.putSerializable("bankList", (Serializable) bankList);
                mystartActivity(GoodsListActivity.class, bundle);
                break;
            case R.id.ll_choose_bank_layout:
                showBank();
                break;
            case R.id.tv_add_up_btn:
                hideKeyboard();
                String integralNum = edIntegral.getText().toString().trim();
                // Empty input stops here with a prompt, before any request; non-numeric text is
                // not checked and is sent as typed.
                if (TextUtils.isEmpty(integralNum)) {
                    ToastMessage("请输入积分");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("id", bankId);
                map.put("integral", integralNum);
                // device_sn is added only when the application reports a real POS; otherwise the
                // server gets just id and integral.
                if (MyApplication.getInstance().getBrandAndModel()) {
                    //真实POS
                    map.put("device_sn", MyApplication.getInstance().getPosSn());
                }
                CalculationIntegral(map);
                break;
            case R.id.img_phone_btn:
                if (query_type == 1) {
                    call(phone);
                } else if (query_type == 2) {
                    doSendSMS(phone, query_content);
                }
                break;
        }
    }

    private void getExchangePageData() {
        Map<String, String> map = new HashMap<>();
        if (MyApplication.getInstance().getBrandAndModel()) {
            //真实POS
            map.put("device_sn", MyApplication.getInstance().getPosSn());
        }
        // On a code of 200 with non-null data, the page is filled. A 201 shows the server's
        // message. Any other code shows a generic toast and logs the message, and a null bean also
        // shows the generic toast.
        HttpUtils.getInstance().post(map, "exchange", new AllCallback<ExchangePageBean>(ExchangePageBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(ExchangePageBean exchangePageBean) {
                if (null != exchangePageBean) {
                    if (200 == exchangePageBean.getCode()) {
                        //请求成功
                        if (null != exchangePageBean.getData()){
                            setExchangeData(exchangePageBean.getData());
                        }else{
                            ToastMessage("请求失败，请稍后重试");
                        }
                    } else if (201 == exchangePageBean.getCode()) {
                        //请求失败
                        ToastMessage(exchangePageBean.getMsg());
                    } else {
                        ToastMessage("请求失败，请稍后重试");
                        LogUtil.e("Test", exchangePageBean.getMsg());
                    }
                } else {
                    ToastMessage("请求失败,，请稍后重试");
                }
            }
        });
    }

    /**
     * Backing list of the calculation results table. The same instance is handed to tabAdapter, so
     * it is cleared and refilled rather than replaced.
     */
    public List<CalculationIntegralBean.DataBean> tabData = new ArrayList<>();
    TabAdapter tabAdapter;

    //设置首页数据
    private void setExchangeData(ExchangePageBean.DataEntity data) {
        // Both lists are cleared first, so a missing or empty list from the server empties that
        // part of the screen instead of keeping old entries.
        bankList.clear();
        if (data.getBank_list() != null && data.getBank_list().size() > 0) {
            bankList.addAll(data.getBank_list());
        }

        goodsList.clear();
        if (data.getBank_goods_list() != null && data.getBank_goods_list().size() > 0) {
            goodsList.addAll(data.getBank_goods_list());
        }
        adapter.notifyDataSetChanged();

        // Loads the banner into the image that opens the goods-list screen when tapped.
        GlideImageLoadUtils.showImageView(getActivity(), 0, data.getBanner_img(), imgGoProcess);

        // Each label is set only when the server sends a non-empty value; otherwise the text
        // already shown stays.
        if (!TextUtils.isEmpty(data.getBank())) {
            tv_1.setText(data.getBank());
        }
        if (!TextUtils.isEmpty(data.getBank_synopsis())) {
            tvExchangeIntro.setText(data.getBank_synopsis());
        }
        // With no banks the method returns here, so bankId and everything below keep their earlier
        // values, including phone, query_content and query_type.
        if (bankList.size() <= 0) return;

        if (!TextUtils.isEmpty(bankList.get(0).getBank_name())) {
            tvChooseBank.setText(bankList.get(0).getBank_name());
        }

        // The first bank becomes the default selection, so a calculation made without opening the
        // dialog uses its id.
        bankId = bankList.get(0).getId() + "";

        if (!TextUtils.isEmpty(data.getExchange())) {
            tv1.setText(data.getExchange());
        }
        if (!TextUtils.isEmpty(data.getExchange_synopsis())) {
            tv2.setText(data.getExchange_synopsis());
        }
        if (!TextUtils.isEmpty(data.getCalculate())) {
            tv3.setText(data.getCalculate());
        }
        if (!TextUtils.isEmpty(data.getCalculate_synopsis())) {
            tv4.setText(data.getCalculate_synopsis());
        }
        if (!TextUtils.isEmpty(data.getPlaceholder())) {
            edIntegral.setHint(data.getPlaceholder());
        }
        if (!TextUtils.isEmpty(data.getCount())) {
            tvAddUpBtn.setText(data.getCount());
        }
        if (!TextUtils.isEmpty(data.getQuery())) {
            tv5.setText(data.getQuery());
        }
        if (!TextUtils.isEmpty(data.getQuery_synopsis())) {
            tv6.setText(data.getQuery_synopsis());
        }
        if (!TextUtils.isEmpty(data.getQuery_explain())) {
            tv7.setText(data.getQuery_explain());
        }
        if (!TextUtils.isEmpty(data.getQuery_phone())) {
            phone = data.getQuery_phone();
        }
        if (!TextUtils.isEmpty(data.getQuery_content())) {
            query_content = data.getQuery_content();
        }
        // query_type is always overwritten, unlike phone and query_content, which keep their old
        // values when the server sends empty ones.
        query_type = data.getQuery_type();

    }

    /**
     * 选择银行下拉
     */
    private void showBank() {
        // A new dialog and adapter are built on each tap, both over the shared bankList, so the
        // choices match the latest page load.
        AlertDialog dia = BaseDialog.creatDialog(getActivity(), R.layout.dia_choose_bank, Gravity.CENTER);
        RecyclerView view = dia.findViewById(R.id.recy);
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        ChooseBankAdapter adapter = new ChooseBankAdapter(R.layout.item_bank, bankList);
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes bankList directly, the same list this dialog's adapter was
                // built on.
                bankId = bankList.get(position).getId() + "";
                tvChooseBank.setText(bankList.get(position).getBank_name());
                tvChooseBank.setTextColor(Color.parseColor("#010101"));
                Map<String, String> map = new HashMap<>();
                map.put("id", bankId);
                // Loads goods for the chosen bank; the reply arrives later and refills goodsList.
                getBankGoodsListData(map);
                dia.dismiss();

                // The typed points and earlier result rows belong to the previous bank, so they
                // are cleared and the results block is hidden until a new calculation.
                edIntegral.setText("");
                tabData.clear();
                tabAdapter.notifyDataSetChanged();
                linTab.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 选择银行后根据id获取商品
     */
    private void getBankGoodsListData(Map<String, String> map) {
        // Adds device_sn into the caller's map, which here is the fresh map built in showBank.
        if (MyApplication.getInstance().getBrandAndModel()) {
            //真实POS
            map.put("device_sn", MyApplication.getInstance().getPosSn());
        }

        // Response handling matches the page load: only code 200 with non-null data reaches
        // setBankGoodsData.
        HttpUtils.getInstance().post(map, "exchange/get_bank_goods_list", new AllCallback<BankGoodsBean>(BankGoodsBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BankGoodsBean bankGoodsBean) {
                if (null != bankGoodsBean) {
                    if (200 == bankGoodsBean.getCode()) {
                        //请求成功
                        if (null != bankGoodsBean.getData()){
                            setBankGoodsData(bankGoodsBean.getData());
                        }else{
                            ToastMessage("请求失败，请稍后重试");
                        }
                    } else if (201 == bankGoodsBean.getCode()) {
                        //请求失败
                        ToastMessage(bankGoodsBean.getMsg());
                    } else {
                        ToastMessage("请求失败，请稍后重试");
                        LogUtil.e("Test", bankGoodsBean.getMsg());
                    }
                } else {
                    ToastMessage("请求失败,，请稍后重试");
                }
            }
        });

    }

    /**
     * Replaces the goods list and the query settings with the chosen bank's. The bank list and
     * labels other than tv7 stay as the page load set them.
     */
    private void setBankGoodsData(BankGoodsBean.DataEntity data) {

        goodsList.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            goodsList.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(data.getQuery_explain())) {
            tv7.setText(data.getQuery_explain());
        }
        if (!TextUtils.isEmpty(data.getQuery_phone())) {
            phone = data.getQuery_phone();
        }
        if (!TextUtils.isEmpty(data.getQuery_content())) {
            query_content = data.getQuery_content();
        }
        // As on page load, query_type is always replaced, while empty phone or content values keep
        // the previous ones.
        query_type = data.getQuery_type();

    }

    /**
     * 计算这笔积分可以换多少钱
     */
    private void CalculationIntegral(Map<String, String> map) {
        // Posts id, integral and, on a POS, device_sn. Only code 200 with non-null data changes
        // the results table.
        HttpUtils.getInstance().post(map, "exchange/calculate_price", new AllCallback<CalculationIntegralBean>(CalculationIntegralBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(CalculationIntegralBean calculationIntegralBean) {
                if (null != calculationIntegralBean) {
                    if (200 == calculationIntegralBean.getCode()) {
                        //请求成功
                        if (null != calculationIntegralBean.getData()){
                            //换算成功
                            tabData.clear();
                            List<CalculationIntegralBean.DataBean> dataBeans = calculationIntegralBean.getData();
                            if (dataBeans != null) {
                                tabData.addAll(dataBeans);
                            }

                            tabAdapter.notifyDataSetChanged();
                            // The results block shows only when at least one row came back. For
                            // example, an empty list clears the table and hides it, so rows from
                            // an earlier calculation never remain.
                            linTab.setVisibility(tabData.size() > 0 ? View.VISIBLE : View.GONE);

                        }else{
                            ToastMessage("请求失败，请稍后重试");
                        }
                    } else if (201 == calculationIntegralBean.getCode()) {
                        //请求失败
                        ToastMessage(calculationIntegralBean.getMsg());
                    } else {
                        ToastMessage("请求失败，请稍后重试");
                        LogUtil.e("Test", calculationIntegralBean.getMsg());
                    }
                } else {
                    ToastMessage("请求失败,，请稍后重试");
                }
            }
        });

    }


    protected void hideKeyboard() {
        // Uses the window token of the activity's decor view, so the keyboard is hidden for the
        // whole window without needing the focused view; the flag 0 adds no hide conditions.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().
                    getWindow().getDecorView().getWindowToken(), 0
            );
        }
    }

    /**
     * Renders each calculation result as a numbered row of four text values taken from the
     * DataBean.
     */
    class TabAdapter extends BaseQuickAdapter<CalculationIntegralBean.DataBean, BaseViewHolder> {
        public TabAdapter(int layoutResId, @Nullable List<CalculationIntegralBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CalculationIntegralBean.DataBean item) {
            // The row number is the adapter position plus one; for example, the first row, at
            // position 0, shows "1".
            helper.setText(R.id.tv1, (helper.getAdapterPosition() + 1) + "");
            helper.setText(R.id.tv2, item.getStart_integral());
            helper.setText(R.id.tv3, item.getUsable_integral());
            helper.setText(R.id.tv4, item.getMoney());
            helper.setText(R.id.tv5, item.getSurplus_integral());
        }
    }
}
