/*
 * Loads one category of the finance list, ten items per request, into a pull-to-refresh list. The
 * fields page and list are shared by all loading paths. onRefresh and updateListData reset page to
 * 1, onLoadMore advances it, and all three call getListData. Its callback replaces the list on
 * page 1 and appends on later pages. When a later page comes back empty, it steps page back by
 * one.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.FinancialCircleListBean;
import com.zalsatro.integral.integralexchange.bean.FinancialCircleListEntity;
import com.zalsatro.integral.integralexchange.ui.activity.MyBusinessCardActivity;
import com.zalsatro.integral.integralexchange.ui.adapter.FinancialCircleLitAdapter;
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
 * 金融圈列表：FinancialCircleActivity 每个分类标签一页。
 * The category id is given by setType before the page is shown ("0" = 综合). Pull down reloads
 * page 1, scrolling to the end loads the next page, and a tap opens that card. The card screen is
 * started for result on the activity, so FinancialCircleActivity refreshes the list when it
 * returns 101.
 */
public class FinancialCircleListFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.list_view)
    MyRecyclerView listView;

    private FinancialCircleLitAdapter adapter;
    private List<FinancialCircleListEntity> list = new ArrayList<>();
    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;
    private String type = "0";

    /**
     * 设置分类id
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_financial_circle_list);
    }

    @Override
    protected void initUI() {
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        // The fragment itself receives the pull-down and reached-end events through onRefresh and
        // onLoadMore.
        listView.setLoadingListener(this);
        adapter = new FinancialCircleLitAdapter(R.layout.item_financial_circle_list, list);
        EmptyPageView emptyPageView = new EmptyPageView(getActivity());
        emptyPageView.setMsg("当前暂时没有任何数据哦~");
        emptyPageView.setIcon(R.mipmap.img_no_data);
        // Shown whenever the list has no rows, including after an empty first page.
        adapter.setEmptyView(emptyPageView);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getListData();
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list's refresh header is row 0, so the first card is position 1.
                Intent intent = new Intent(getActivity(), MyBusinessCardActivity.class);
                intent.putExtra("cardId", list.get(position - 1).getId() + "");
                getActivity().startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 回到顶部
     */
    public void backTop() {
        listView.scrollToPosition(0);
    }

    /**
     * 重新加载第一页
     */
    public void updateListData() {
        // Does the same as onRefresh, for callers outside the list such as the host activity.
        page = 1;
        getListData();
    }

    private void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", type);
        map.put("page", page + "");
        // The page size is fixed at 10, so page 3 asks for the third block of ten.
        map.put("page_size", "10");
        HttpUtils.getInstance().post(map, "finance/list", new AllCallback<FinancialCircleListBean>(FinancialCircleListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // A reply can arrive after the view has been unbound and listView set to null; the
                // callback then does nothing.
                if (listView == null) return;
                // Both the footer and the header are ended, because the reply does not say whether
                // a refresh or a load-more started it.
                listView.loadMoreComplete();
                listView.refreshComplete();
                ToastMessage("请求失败，请稍候再试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(FinancialCircleListBean bean) {
                if (listView == null) return;
                listView.loadMoreComplete();
                listView.refreshComplete();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        // With code 200 but no data object, both list and page are left unchanged.
                        if (bean.getData() != null) {
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                // Example: a refresh with 10 items clears the list and shows those
                                // 10. A load-more of page 2 with 4 items then appends them, making
                                // 14.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty first page clears the list so the empty page shows. An
                                // empty later page, for example page 3, sets page back to 2, so
                                // the next scroll asks for 3 again.
                                if (page == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Stay on the last page that had data.
                                    page--;
                                    ToastMessage("没有更多数据了");
                                }
                            }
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

    @Override
    public void onRefresh() {
        page = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request is sent. The callback steps it back only when that
        // page comes back empty.
        page++;
        getListData();
    }
}
