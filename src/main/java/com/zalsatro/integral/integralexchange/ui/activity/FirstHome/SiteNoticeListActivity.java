/*
 * Shows site notices in a paged list, with an empty-page view when there are none. Tapping a
 * notice that has content opens UrlDataActivity with that content. Pull-to-refresh resets page to
 * 1 and load-more raises it. getSiteNoticeListData then asks for 10 notices, replaces the rows on
 * page 1 and appends them on later pages. It lowers page again after an error or a reply without
 * code 200.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.SiteNoticeListBean;
import com.zalsatro.integral.integralexchange.ui.adapter.home_first.SiteNoticeListAdapter;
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
 * 站内公告列表界面
 */
public class SiteNoticeListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.list_view)
    MyRecyclerView listView;
    SiteNoticeListAdapter adapter;
    /**
     * Backs the adapter; it is cleared or extended in place and the adapter is then notified.
     */
    private List<SiteNoticeListBean.SiteNoticeListDataEntity.SiteNoticeListEntity> list = new ArrayList<>();
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_site_notice_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        setTitleText("站内公告");
        showTitleBack();
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(this);
        adapter = new SiteNoticeListAdapter(R.layout.item_site_notice_list, list);
        EmptyPageView emptyPageView = new EmptyPageView(getActivity());
        emptyPageView.setMsg("当前暂时没有任何数据哦~");
        emptyPageView.setIcon(R.mipmap.img_no_data);
        // The adapter shows this view while list has no rows, e.g. after an empty first page
        // clears it.
        adapter.setEmptyView(emptyPageView);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        //查看公告详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is one ahead of the list index, so position 1 reads entry 0.
                // Notices without content only show a toast.
                if (!TextUtils.isEmpty(list.get(position - 1).getContent())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", list.get(position - 1).getContent());
                    // The content text and the fromPage label go to UrlDataActivity together in
                    // one Bundle.
                    bundle.putString("fromPage", "公告详情");
                    mystartActivity(UrlDataActivity.class, bundle);
                } else {
                    ToastMessage("暂时没有更多内容");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses page 1, the field's starting value.
        getSiteNoticeListData();
    }

    @Override
    protected void startFunction() {

    }

    private void getSiteNoticeListData() {
        showProgressDialog("数据请求中。。。");
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // Ten notices per page.
        map.put("page_size", 10 + "");
        HttpUtils.getInstance().post(map, "main/notice_list", new AllCallback<SiteNoticeListBean>(SiteNoticeListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                listView.loadMoreComplete();
                listView.refreshComplete();
                // The page that failed is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(SiteNoticeListBean dataBean) {
                disProgressDialog();
                listView.loadMoreComplete();
                listView.refreshComplete();
                // A page the server did not give is asked for again as well.
                if ((dataBean == null || 200 != dataBean.getCode()) && page > 1) {
                    page--;
                }
                if (dataBean != null) {
                    if (200 == dataBean.getCode()) {
                        if (dataBean.getData() != null) {
                            if (dataBean.getData().getList() != null && dataBean.getData().getList().size() > 0) {
                                //如果是请求的第一页，则先清空最初的数据
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(dataBean.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty first page clears old rows so the empty view appears.
                                // An empty later page keeps the rows, shows a toast and leaves
                                // page unchanged.
                                if (page == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastMessage("没有更多数据了");
                                }
                            }
                        }
                    } else if (201 == dataBean.getCode()) {
                        ToastMessage(dataBean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", dataBean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 so the reply replaces the current rows.
        page = 1;
        getSiteNoticeListData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onError and replies without code 200 lower it again, so a
        // failed page 3 is asked for as page 3 by the next load-more.
        page++;
        getSiteNoticeListData();
    }
}
