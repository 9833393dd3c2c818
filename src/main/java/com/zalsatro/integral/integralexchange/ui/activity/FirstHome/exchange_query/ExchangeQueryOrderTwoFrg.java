/*
 * Displays orders from the "user/success_order" endpoint ten at a time, with pull-to-refresh and
 * load-more. initUI attaches ExchangeQueryOrderTwoAdapter and an empty-page view to the list view,
 * and initData loads page 1. onRefresh returns page to 1 and onLoadMore steps it forward, and both
 * then call one fetch. That fetch's callback closes the dialog and both indicators, steps page
 * back when the page is not delivered, and clears or appends rows.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_query;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.TransactionOrderListBean;
import com.zalsatro.integral.integralexchange.ui.adapter.ExchangeQueryOrderTwoAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.view.EmptyPageView;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Description:完成兑换
 */
public class ExchangeQueryOrderTwoFrg extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.list_view)
    MyRecyclerView list_view;

    private List<TransactionOrderListBean.TransactionOrderListDataEntity.TransactionOrderListEntity> list = new ArrayList<>();
    private ExchangeQueryOrderTwoAdapter adapter;
    /**
     * One-based page currently asked for. onLoadMore raises it before the request and the
     * callbacks lower it on failure, so after a failed load from 5 it reads 5 again.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        // This reuses the same fragment layout as the other two order lists, which must provide
        // list_view.
        setContentView(R.layout.frg_exchange_query_order_one);
    }

    @Override
    protected void initUI() {

        list_view.setPullRefreshEnabled(true);
        list_view.setLoadingMoreEnabled(true);
        list_view.setLoadingListener(this);
        // The adapter holds the same list the fetch edits, so each change is followed by
        // notifyDataSetChanged.
        adapter = new ExchangeQueryOrderTwoAdapter(R.layout.item_exchange_query_order_one, list);
        EmptyPageView emptyPageView = new EmptyPageView(getActivity());
        emptyPageView.setMsg("当前暂时没有任何数据哦~");
        emptyPageView.setIcon(R.mipmap.img_no_data);
        // Appears while list is empty, including after the server returns no rows for page 1.
        adapter.setEmptyView(emptyPageView);
        list_view.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

        getSuccessOrderListData();
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        // Page 1 is requested so the reply replaces the rows; nothing is kept from earlier pages.
        page = 1;
        getSuccessOrderListData();
    }

    @Override
    public void onLoadMore() {
        page +=1;
        getSuccessOrderListData();
    }

    private void getSuccessOrderListData(){
        showWaitingDialog();
        Map<String,String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("page_size","10");
        HttpUtils.getInstance().post(params, "user/success_order", new AllCallback<TransactionOrderListBean>(TransactionOrderListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                dismissWaitingDialog();
                // Both completion calls are made because the request may have come from a
                // pull-down or a load-more.
                list_view.loadMoreComplete();
                list_view.refreshComplete();
                // The page that failed is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(TransactionOrderListBean response) {
                dismissWaitingDialog();
                list_view.loadMoreComplete();
                list_view.refreshComplete();
                // A page the server did not give is asked for again as well.
                if ((response == null || 200 != response.getCode()) && page > 1) {
                    page--;
                }
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null){
                            // New entries are appended, but page 1 first drops all old rows, so
                            // refreshing never duplicates orders.
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(response.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                // When page 1 is empty the list is cleared and the empty view
                                // shows. A later empty page keeps what is shown and only toasts
                                // that nothing more exists.
                                if (page == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastMessage("没有更多数据了");
                                }
                            }
                        }

                    } else if (201 == response.getCode()) {
                        // Code 201 displays the server's message. Any other non-200 code shows a
                        // generic retry toast and logs the message.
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
}
