/*
 * Shows the product list for one of three sections, chosen by the "fromPage" text in the starting
 * bundle, which also sets the title, the default notice texts and the server path. getData posts
 * to the url that initUI picks and fills the lists that initUI gave to the two adapters, so initUI
 * has to run first. The response fills a three-column product grid and a two-column tool grid,
 * hides each section when its list is empty, and replaces the notice texts when the server sends
 * its own. Tapping an item opens the details screen with that item's id and a section label.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.ListEntity;
import com.zalsatro.integral.integralexchange.bean.WealthCenterListBean;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.WealthCenterDetailsActivity;
import com.zalsatro.integral.integralexchange.ui.adapter.WealthCenterListAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WealthCenterListActivity extends BaseActivity {

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_remind1)
    TextView tvRemind1;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_remind2)
    TextView tvRemind2;
    @BindView(R.id.recy2)
    RecyclerView recy2;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;

    /**
     * Section label from the starting bundle; it is used as the title, picks the url and is passed
     * on to the details screen.
     */
    private String fromPage = "";// 来自页面
    /**
     * Server path for the list request; only the three known labels set it.
     */
    private String url = "";
    /**
     * Product entries shown in recy1; listAdapter holds this same list object.
     */
    private List<ListEntity> list = new ArrayList<>();
    /**
     * Tool entries shown in recy2; toolListAdapter holds this same list object.
     */
    private List<ListEntity> toolList = new ArrayList<>();
    private WealthCenterListAdapter listAdapter;
    private WealthCenterListAdapter toolListAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_wealth_center_list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initUI() {
        // The activity must be started with extras, since the result of getExtras is read without
        // a null check.
        fromPage = getIntent().getExtras().getString("fromPage");
        showTitleBack();
        setTitleText(fromPage);
        if ("快速办卡".equals(fromPage)) {
            tvTitle1.setText("信用卡快卡办理");
            layout2.setVisibility(View.GONE);
            tvRemind1.setText("温馨提示：若APP端用户申请出现异常，则表示该公司界面不支持APP，请进入微信公众号端联系我们！");
            url = "wealth/fast_card_list";
        } else if ("贷款中心".equals(fromPage)) {
            tvTitle1.setText("贷款中心");
            tvRemind1.setText("温馨提示：以下贷款产品，若在蚂蚁地推有对应 产品，请自行获取二维码扫码申请，本文内申请 或获取的二维码推广均无有效佣金，感谢您的支持和理解！");
            tvRemind2.setText("温馨提示：查询工具温馨提示！！");
            // This visibility is only the starting state; setData sets it again from whether
            // tool_list has entries.
            layout2.setVisibility(View.VISIBLE);
            url = "wealth/loan_center_list";
        } else if ("保险办理".equals(fromPage)) {
            tvTitle1.setText("保险办理");
            tvRemind1.setText("温馨提示：保险办理注意事项！");
            layout2.setVisibility(View.GONE);
            url = "wealth/insurance_handling_list";
        }
        // Products are laid out three per row and tools two per row.
        GridLayoutManager gl1 = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recy1.setLayoutManager(gl1);
        listAdapter = new WealthCenterListAdapter(R.layout.item_wealth_center_list_1, list);
        recy1.setAdapter(listAdapter);

        GridLayoutManager gl2 = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recy2.setLayoutManager(gl2);
        toolListAdapter = new WealthCenterListAdapter(R.layout.item_wealth_center_list_2, toolList);
        recy2.setAdapter(toolListAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initEvent() {
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes straight into list, as no header view is added to this adapter.
                bundle.putString("id", list.get(position).getId());
                bundle.putString("fromPage", fromPage);
                mystartActivity(WealthCenterDetailsActivity.class, bundle);
            }
        });
        toolListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", toolList.get(position).getId());
                // Tool items pass a fixed label instead of fromPage, so the details screen gets
                // that label whatever section this is.
                bundle.putString("fromPage", "查询工具");
                mystartActivity(WealthCenterDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    private void getData() {
        // Posts no parameters; the url alone tells the sections apart.
        HttpUtils.getInstance().post(null, url, new AllCallback<WealthCenterListBean>(WealthCenterListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(WealthCenterListBean data) {
                if (data != null) {
                    if (200 == data.getCode()) {
                        // With code 200 but no data body, the screen keeps its initial state.
                        if (data.getData() != null) {
                            setData(data.getData());
                        }
                    } else {
                        // Any code other than 200 shows the server's message.
                        ToastMessage(data.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    private void setData(WealthCenterListBean.WealthCenterListEntity data) {
        // The list is cleared before adding, so a second call replaces the entries instead of
        // doubling them.
        list.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
            layout1.setVisibility(View.VISIBLE);
        } else {
            layout1.setVisibility(View.GONE);
        }
        // Notified in both branches so that an emptied list is redrawn too.
        listAdapter.notifyDataSetChanged();

        toolList.clear();
        if (data.getTool_list() != null && data.getTool_list().size() > 0) {
            toolList.addAll(data.getTool_list());
            layout2.setVisibility(View.VISIBLE);
        } else {
            layout2.setVisibility(View.GONE);
        }
        toolListAdapter.notifyDataSetChanged();
        // Server texts override the defaults from initUI only when they are non-empty; otherwise
        // the local notice stays.
        if (!TextUtils.isEmpty(data.getRemind_content())) {
            tvRemind1.setText(data.getRemind_content());
        }
        if (!TextUtils.isEmpty(data.getRemind_content_tool())) {
            tvRemind2.setText(data.getRemind_content_tool());
        }
    }

}
