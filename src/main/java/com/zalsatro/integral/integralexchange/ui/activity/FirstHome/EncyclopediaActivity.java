/*
 * Shows the wealth-class screen: a pull-to-refresh, paged article list under a header that holds a
 * banner and a horizontal row of category tabs. initUI builds the list and header, then posts a
 * task that measures the tab row's width and hands it to the Handler. The Handler calls doGetData,
 * which builds the tab adapter with that width and fetches the banner and the categories. Loading
 * the categories triggers the first article request. page and category_id are shared by tab
 * clicks, refresh and load-more; every article request reads them, and the response callbacks
 * adjust page.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BannerListBean;
import com.zalsatro.integral.integralexchange.bean.EncyArtListBean;
import com.zalsatro.integral.integralexchange.bean.EncyArtTypeListBean;
import com.zalsatro.integral.integralexchange.ui.activity.ArticleDetailsActivity;
import com.zalsatro.integral.integralexchange.ui.adapter.EncyclopeTypeAdapter;
import com.zalsatro.integral.integralexchange.ui.adapter.EncyclopediaArticlesAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;
import com.zalsatro.integral.integralexchange.view.banner.BannerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class EncyclopediaActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * The same list instance is given to EncyclopeTypeAdapter and filled in place when categories
     * arrive, then the adapter is notified; each tab click indexes into it by position.
     */
    private List<EncyArtTypeListBean.TypeDataEntity.EncyArtTypeListEntity> typeList = new ArrayList<>();
    /**
     * One-based page number sent with each article request (10 per page). Refresh and tab clicks
     * reset it to 1, load-more raises it, and failed requests lower it again.
     */
    private int page = 1;
    private List<EncyArtListBean.EncyArtListDataEntity.EncyArtListEntity> list = new ArrayList<>();
    private EncyclopediaArticlesAdapter adapter;
    private EncyclopeTypeAdapter typeAdapter;

    @BindView(R.id.list_view)
    MyRecyclerView listView;
    private RecyclerView hoRecy;
    private List<BannerListBean.BannerListDataEntity.BannerListEntity> bannerImgList = new ArrayList<>();
    private List<String> bannerUri = new ArrayList<>();
    private BannerView imgBanner;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_encyclopedia);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        setTitleText("财富课堂");
        showTitleBack();
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(this);
        adapter = new EncyclopediaArticlesAdapter(R.layout.item_encyclooedia_list, list);
        listView.setAdapter(adapter);

        // The header is inflated without a parent and added to the list, so the banner and tab row
        // scroll with the articles.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_head_new_encyclopedia, null);
        hoRecy = headView.findViewById(R.id.type_recy);
        imgBanner = headView.findViewById(R.id.img_banner);
        listView.addHeaderView(headView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hoRecy.setLayoutManager(linearLayoutManager);

        // The type adapter needs the laid-out width, so wait until the view has been measured
        hoRecy.post(new Runnable() {
            @Override
            public void run() {
                Log.e("Test", "wwwwwwww:" + hoRecy.getWidth());
                // what = 200 is the only code handleMessage acts on, and obj carries the measured
                // width as an Integer, which handleMessage unboxes.
                Message message = new Message();
                message.what = 200;
                message.obj = hoRecy.getWidth();
                handler.sendMessage(message);
            }
        });


    }


    /**
     * Runs on the main thread, so doGetData can touch views. Each posted width message rebuilds
     * the tab adapter and starts fresh banner and category requests.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                int width = (Integer) msg.obj;
                doGetData(width);
            }
        }
    };

    /**
     * Needs the real tab-row width, which is why it runs from the posted message rather than from
     * initUI. The tab adapter exists before the category request goes out, so the category
     * callback can notify it.
     */
    public void doGetData(int width) {
        typeAdapter = new EncyclopeTypeAdapter(width, typeList);
        typeAdapter.setOnItemClickListener(new EncyclopeTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int scrolXDis) {
                // For tabs at index 2 or higher, the row shifts by the offset the adapter reports.
                // Tapping one of the first two scrolls back to the start.
                if (position >= 2) {
                    hoRecy.scrollBy(scrolXDis, 0);
                } else {
                    hoRecy.smoothScrollToPosition(0);
                }
                // A tab with an empty category id changes neither the selection nor the list.
                // Otherwise it becomes the current category and page 1 is loaded; the old articles
                // stay visible until that response clears them.
                if (!TextUtils.isEmpty(typeList.get(position).getCategory_id())) {
                    category_id = typeList.get(position).getCategory_id();
                    page = 1;
                    getEncyclopediaArticlesListData(category_id);
                }
            }
        });
        hoRecy.setAdapter(typeAdapter);
        Log.e("Test", "width:" + hoRecy.getWidth());

        getBannerData();
        getEncyclopediaArticlesTypeData();
    }

    /**
     * Stays empty until a tab is tapped or a refresh or load-more fills it in. The first automatic
     * article load passes the first category's id directly and does not store it here.
     */
    private String category_id = "";

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The click position is two ahead of the article index, so position 2 opens
                // list.get(0); the id of that article is passed to the details screen.
                bundle.putString("articleId", list.get(position - 2).getId());
                mystartActivity(ArticleDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 获取轮播图
     */
    private void getBannerData() {
        // Posts with no parameters. Code 200 with a non-empty list rebuilds bannerUri from each
        // entry's image and starts the banner. Code 201 shows the server's message, other codes
        // show a generic error, and a null bean shows a no-data toast.
        HttpUtils.getInstance().post(null, "main/banner_list",
                new AllCallback<BannerListBean>(BannerListBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("世界上最遥远的距离就是没网");
                        LogUtil.e("Test", "e==" + e);
                    }

                    @Override
                    public void onResponse(BannerListBean bean) {
                        if (bean != null) {
                            if (200 == bean.getCode()) {
                                if (bean.getData() != null) {
                                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                        bannerImgList = bean.getData().getList();
                                        // Cleared before refilling so a second response replaces
                                        // the URLs instead of adding to them.
                                        bannerUri.clear();
                                        if (bannerImgList != null) {
                                            for (BannerListBean.BannerListDataEntity.BannerListEntity ent : bannerImgList) {
                                                bannerUri.add(ent.getImg());
                                            }
                                            if (bannerUri.size() > 0) {
                                                imgBanner.initBanner(bannerUri);
                                            }
                                        }
                                    }

                                } else {
                                    ToastMessage("获取数据失败，请稍后重试");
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

    /**
     * 获取文章类别
     */
    private void getEncyclopediaArticlesTypeData() {
        HttpUtils.getInstance().post(null, "main/article_category",
                new AllCallback<EncyArtTypeListBean>(EncyArtTypeListBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("世界上最遥远的距离就是没网");
                        LogUtil.e("Test", "e==" + e);
                    }

                    @Override
                    public void onResponse(EncyArtTypeListBean bean) {
                        if (bean != null) {
                            if (200 == bean.getCode()) {
                                if (bean.getData() != null) {
                                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                        // Appends rather than replaces, so each successful
                                        // response adds its categories again. After that, the
                                        // first category's articles load at the current page,
                                        // which starts at 1.
                                        typeList.addAll(bean.getData().getList());
                                        typeAdapter.notifyDataSetChanged();
                                        getEncyclopediaArticlesListData(bean.getData().getList().get(0).getCategory_id());
                                    }

                                } else {
                                    ToastMessage("获取数据失败，请稍后重试");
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

    /**
     * 获取文章列表
     */
    private void getEncyclopediaArticlesListData(String category_id) {
        // The request is built from the page field at call time. For example, after two load-mores
        // it sends page=3, page_size=10 for the given category id. Both callbacks close the dialog
        // and end any refresh or load-more animation first.
        showProgressDialog("数据请求中。。。");
        Map<String, String> param = new HashMap<>();
        param.put("category_id", category_id);
        param.put("page", page + "");
        param.put("page_size", "10");
        HttpUtils.getInstance().post(param, "main/article_list",
                new AllCallback<EncyArtListBean>(EncyArtListBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        disProgressDialog();
                        listView.loadMoreComplete();
                        listView.refreshComplete();
                        // The page that failed is asked for again by the next load-more.
                        if (page > 1) {
                            // For example, load-more moves page from 2 to 3, the request fails,
                            // page goes back to 2, and the next load-more asks for 3 again.
                            page--;
                        }
                        ToastMessage("世界上最遥远的距离就是没网");
                        LogUtil.e("Test", "e==" + e);
                    }

                    @Override
                    public void onResponse(EncyArtListBean bean) {
                        disProgressDialog();
                        listView.loadMoreComplete();
                        listView.refreshComplete();
                        // A page the server did not give is asked for again as well.
                        if ((bean == null || 200 != bean.getCode()) && page > 1) {
                            page--;
                        }
                        if (bean != null) {
                            if (200 == bean.getCode()) {
                                if (bean.getData() != null) {
                                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                        // Page 1 replaces the list and later pages append. Since
                                        // page is already lowered for failed responses, this
                                        // branch only sees the page that was actually returned.
                                        if (page == 1) {
                                            list.clear();
                                        }
                                        list.addAll(bean.getData().getList());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty first page clears the list, while an empty
                                        // later page only shows a toast and page keeps its raised
                                        // value.
                                        if (page == 1) {
                                            list.clear();
                                            adapter.notifyDataSetChanged();
                                        } else {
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


    /**
     * Falls back to the first category when none has been chosen yet. With no categories loaded,
     * it ends the refresh animation at once so the spinner does not hang.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (TextUtils.isEmpty(category_id)) {
            // No categories loaded yet, nothing to refresh
            if (typeList.isEmpty()) {
                listView.refreshComplete();
                return;
            }
            category_id = typeList.get(0).getCategory_id();
        }
        getEncyclopediaArticlesListData(category_id);
    }

    @Override
    public void onLoadMore() {
        // No categories loaded yet, nothing to load
        if (TextUtils.isEmpty(category_id) && typeList.isEmpty()) {
            listView.loadMoreComplete();
            return;
        }
        // Incremented before the request, so the request asks for the next page; the response
        // callbacks undo this if the page is not delivered.
        page++;
        if (TextUtils.isEmpty(category_id)) {
            category_id = typeList.get(0).getCategory_id();
        }
        getEncyclopediaArticlesListData(category_id);
    }
}
