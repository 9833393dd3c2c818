/*
 * Lists video exchange tutorials from main/video_course_list, ten at a time, with the same paging
 * as the picture-and-text list. onRefresh resets page to 1 and onLoadMore raises it. The callback
 * replaces rows on page 1, appends on later pages, and lowers page again when a later page fails.
 * Tapping a row opens UrlDataActivity straight away with that row's video URL, without another
 * request. The click listener set in initEvent needs the adapter built in initUI.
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
import com.zalsatro.integral.integralexchange.bean.VideoListBean;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.UrlDataActivity;
import com.zalsatro.integral.integralexchange.ui.adapter.ExchangeVideoCourseAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.view.EmptyPageView;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExchangeCourseTwoFrg extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.list_view)
    MyRecyclerView listView;
    ExchangeVideoCourseAdapter adapter;
    /**
     * Page number sent with each list request, starting at 1, and lowered again when a later page
     * fails.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter, which is constructed with this list; the callback edits it and
     * then calls notifyDataSetChanged.
     */
    private List<VideoListBean.VideoDataEntity.VideoListEntity> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_exchange_course_two);
    }

    @Override
    protected void initUI() {
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        // Pull and load-more gestures call back into onRefresh and onLoadMore below.
        listView.setLoadingListener(this);
        adapter = new ExchangeVideoCourseAdapter(R.layout.item_video, list);
        EmptyPageView epv = new EmptyPageView(getActivity());
        epv.setMsg("当前暂时没有任何数据哦~");
        epv.setIcon(R.mipmap.img_no_data);
        // Shown when no video rows are present, for example after an empty first page.
        adapter.setEmptyView(epv);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load asks for page 1.
        getVideoExchangeCourseListData();
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position includes the list header, hence the offset
                bundle.putString("content",list.get(position-1).getVideo_url());
                // The title passed is the fixed name of the tutorial screen, not anything taken
                // from the row.
                bundle.putString("fromPage","兑换教程");
                mystartActivity(UrlDataActivity.class,bundle);
            }
        });
    }

    private void getVideoExchangeCourseListData() {
        showWaitingDialog();
        // page_size asks for ten rows per page; both values go as strings.
        Map map = new HashMap<>();
        map.put("page", "" + page);
        map.put("page_size", "10");
        HttpUtils.getInstance().post(map, "main/video_course_list", new AllCallback<VideoListBean>(VideoListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                dismissWaitingDialog();
                // Both indicators are stopped because the request does not record which gesture
                // started it.
                listView.loadMoreComplete();
                listView.refreshComplete();
                // The page that failed is asked for again by the next load-more.
                if (page > 1) {
                    // For example, a failed request for page 2 sets page back to 1, so the next
                    // load-more asks for 2 again.
                    page--;
                }
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(VideoListBean response) {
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
                                // A first-page reply replaces the old rows, while later pages are
                                // added after them.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(response.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty first page clears the list so the empty view shows, and
                                // an empty later page only shows a no-more-data message.
                                if (page == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastMessage("没有更多数据了");
                                }
                            }
                        }
                    } else if(201== response.getCode()){
                        // Code 201 shows the server's message as given.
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

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 makes the reply replace the list.
        page = 1;
        getVideoExchangeCourseListData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so a list holding page 1 now asks for page 2.
        page++;
        getVideoExchangeCourseListData();
    }
}
