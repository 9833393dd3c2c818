/*
 * Shows a goods page as one RecyclerView with a header view, filled by two separate POST requests:
 * one for recommended goods and one for the full goods list. setContentView inflates the header,
 * and initUI builds the adapter over two section titles and two goods lists that start empty.
 * initData sends both requests. Each response callback appends to its own list and redraws the
 * whole adapter, so the requests may finish in either order and the page fills in as each one
 * arrives.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.GoodsListBean;
import com.zalsatro.integral.integralexchange.ui.adapter.SupermarketAAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 物料超市页
 */

public class SupermarketActivity extends BaseActivity {

    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * Section title strings for the adapter, added in initUI; running initUI again would add both
     * titles a second time.
     */
    private List<String> list = new ArrayList<>();

    private SupermarketAAdapter adapter;
    /**
     * Both goods lists start empty and are the same instances passed to the adapter in initUI; the
     * request callbacks only append to them and never replace them.
     */
    private List<GoodsListBean.GoodsDataEntity.GoodsListEntity> recommendList = new ArrayList<>();
    private List<GoodsListBean.GoodsDataEntity.GoodsListEntity> allList = new ArrayList<>();

    private View headerView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_supermarket);
        // The header is inflated with a null parent, so the layout_ parameters on its XML root are
        // dropped; the next line sets full width and wrap-content height in code instead.
        headerView = getLayoutInflater().inflate(R.layout.header_supermarket, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("物料超市");

        list.add("辣么可爱吖   爆款推荐");
        list.add("辣么经典哟   新品推荐");

        recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SupermarketAAdapter(list, recommendList, allList);
        recy.setAdapter(adapter);
        // The adapter must exist before the callbacks from initData run, because they call
        // notifyDataSetChanged on it.
        adapter.setHeaderView(headerView);
    }

    @Override
    protected void initData() {
        getRecommendGoodsListData();

        getAllGoodsListData();
    }

    private void getAllGoodsListData() {
        HttpUtils.getInstance().post(null, "main/goods_list", new AllCallback<GoodsListBean>(GoodsListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(GoodsListBean bean) {
                // Code 200 with a non-empty list appends and redraws; 200 with missing or empty
                // data changes nothing and shows nothing. 201 shows the server's own message, any
                // other code shows a generic failure toast and logs the message, and a null bean
                // shows a no-data toast.
                if (null != bean) {
                    if (200 == bean.getCode()) {
                        if (null != bean.getData() && null != bean.getData().getList() && bean.getData().getList().size() > 0) {
                            // Appends without clearing, so a second successful call would list
                            // each item twice.
                            allList.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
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
     * Uses the same status handling as getAllGoodsListData, but fills recommendList from a
     * different endpoint; like that method, it sends no parameters.
     */
    private void getRecommendGoodsListData() {
        HttpUtils.getInstance().post(null, "main/recommend_goods", new AllCallback<GoodsListBean>(GoodsListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(GoodsListBean bean) {
                if (null != bean) {
                    if (200 == bean.getCode()) {
                        if (null != bean.getData() && null != bean.getData().getList() && bean.getData().getList().size() > 0) {
                            recommendList.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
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
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

}
