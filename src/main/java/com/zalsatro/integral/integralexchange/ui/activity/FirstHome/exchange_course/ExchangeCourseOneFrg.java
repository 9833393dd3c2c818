/*
 * Lists picture-and-text exchange tutorials from main/text_course_list, ten at a time, with
 * pull-to-refresh and load-more driving one shared page counter. onRefresh resets page to 1 and
 * onLoadMore raises it, and both call the same fetch. The fetch callback replaces the list on page
 * 1, appends on later pages, and lowers page again when a later page fails. Tapping a row fetches
 * that tutorial's detail from main/course_detail and opens UrlDataActivity with its content and
 * bank name. The click listener set in initEvent needs the adapter built in initUI.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_course;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.ImgAndTxtCourseDetailsBean;
import com.zalsatro.integral.integralexchange.bean.ImgAndTxtCourseListBean;
import com.zalsatro.integral.integralexchange.bean.ImgAndTxtCourseListEntity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.UrlDataActivity;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.view.EmptyPageView;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExchangeCourseOneFrg extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.list_view)
    MyRecyclerView listView;
    ExchangeCourseOneAdapter adapter;
    /**
     * Page number sent with each list request, starting at 1. onRefresh resets it, onLoadMore
     * raises it, and failed later pages lower it back.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter, which is constructed with this list; the fetch callback edits it
     * and then calls notifyDataSetChanged.
     */
    private List<ImgAndTxtCourseListEntity> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_exchange_course_one);
    }

    @Override
    protected void initUI() {
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        // This fragment receives onRefresh and onLoadMore from the list view.
        listView.setLoadingListener(this);
        adapter = new ExchangeCourseOneAdapter(R.layout.item_exchange_course_one, list);
        EmptyPageView epv = new EmptyPageView(getActivity());
        epv.setMsg("当前暂时没有任何数据哦~");
        epv.setIcon(R.mipmap.img_no_data);
        // Shown when the list has no rows, for example after an empty first page.
        adapter.setEmptyView(epv);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load asks for page 1, from the field's initial value.
        getPictureAndTxtExchangeCourseList();
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position includes the list header, hence the offset
                getPictureAndTxtDetail(list.get(position-1).getId());
            }
        });
    }

    private void getPictureAndTxtDetail(String id) {
        // The dialog is dismissed at the start of both callbacks.
        showWaitingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        HttpUtils.getInstance().post(map, "main/course_detail", new AllCallback<ImgAndTxtCourseDetailsBean>(ImgAndTxtCourseDetailsBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                dismissWaitingDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(ImgAndTxtCourseDetailsBean response) {
                dismissWaitingDialog();
                if (response != null) {
                    if (200 == response.getCode()) {//请求正常
                        // A 200 reply with no data opens nothing and shows no message.
                        if(response.getData()!=null){
                            Bundle bundle = new Bundle();
                            bundle.putString("content",response.getData().getContent());
                            // The bank name is passed under the fromPage key, next to the HTML
                            // content.
                            bundle.putString("fromPage",response.getData().getBank_name());
                            mystartActivity(UrlDataActivity.class,bundle);
                        }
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

    private void getPictureAndTxtExchangeCourseList() {
        showWaitingDialog();
        // Both values are sent as strings; page_size asks for ten rows per page.
        Map map = new HashMap<>();
        map.put("page", "" + page);
        map.put("page_size", "10");
        HttpUtils.getInstance().post(map, "main/text_course_list", new AllCallback<ImgAndTxtCourseListBean>(ImgAndTxtCourseListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                dismissWaitingDialog();
                // Both indicators are stopped because the request does not record whether a
                // refresh or a load-more started it.
                listView.loadMoreComplete();
                listView.refreshComplete();
                // The page that failed is asked for again by the next load-more.
                if (page > 1) {
                    // For example, a failed request for page 3 sets page to 2, so the next
                    // load-more asks for 3 again; page never drops below 1.
                    page--;
                }
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(ImgAndTxtCourseListBean response) {
                dismissWaitingDialog();
                listView.loadMoreComplete();
                listView.refreshComplete();
                // A page the server did not give is asked for again as well.
                if ((response == null || 200 != response.getCode()) && page > 1) {
                    page--;
                }
                if (response != null) {
                    if (200 == response.getCode()) {//请求正常
                        if(response.getData()!=null){
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                // Page 1 comes from initData or a refresh, so its rows replace the
                                // old ones, while later pages append; loading page 2 after 10 rows
                                // leaves up to 20.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(response.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty first page clears the list so the empty view appears,
                                // and an empty later page only tells the user there is no more.
                                if (page == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastMessage("没有更多数据了");
                                }
                            }
                        }
                    }  else if(201== response.getCode()){
                        ToastMessage(response.getMsg());
                    }else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        // Reset before fetching so the reply replaces the list instead of appending to it.
        page = 1;
        getPictureAndTxtExchangeCourseList();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the request asks for the next page; with page 2 loaded,
        // this asks for page 3.
        page++;
        getPictureAndTxtExchangeCourseList();
    }
}
