/*
 * Shows, in a vertical list, the example screenshots the server returns for one goods id. initUI
 * reads the id from the intent and attaches the adapter to the shared list. initData then posts
 * that id to main/example_img_list. The callback refills that same list in place, so
 * notifyDataSetChanged is enough for the adapter to redraw.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.ExampleImgListBean;
import com.zalsatro.integral.integralexchange.ui.adapter.LookExampleImgsAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.view.EmptyPageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 查看示例图片：截图报单前，查看该商品要求上传的截图示例。
 * EditPhotoActivity passes the goods under "goodsId".
 */
public class LookExampleImgsActivity extends BaseActivity {

    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * Handed to the adapter by reference and only cleared or refilled, never replaced, so the
     * adapter always sees the current rows.
     */
    private List<String> list = new ArrayList<>();
    private LookExampleImgsAdapter adapter;
    private String goodsId = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_look_example_imgs);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("示例图片");
        // The starting intent must carry extras, because getExtras() is used without a null check.
        goodsId = getIntent().getExtras().getString("goodsId");
        recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LookExampleImgsAdapter(R.layout.item_look_example_img, list);
        EmptyPageView emptyPageView = new EmptyPageView(getActivity());
        emptyPageView.setMsg("暂时没有示例图片");
        emptyPageView.setIcon(R.mipmap.img_no_data);
        // The empty page shows whenever the list has no rows: before the first response, and after
        // a 200 reply with no data.
        adapter.setEmptyView(emptyPageView);
        recy.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getExampleImgs();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    private void getExampleImgs() {
        // Both callbacks dismiss this dialog first, so it closes on success and on failure alike.
        showProgressDialog("数据请求中。。。");
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        // The goods id goes under the key "id", and the reply is parsed into ExampleImgListBean.
        HttpUtils.getInstance().post(map, "main/example_img_list", new AllCallback<ExampleImgListBean>(ExampleImgListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(ExampleImgListBean bean) {
                disProgressDialog();
                if (bean != null) {
                    // Code 200 replaces the rows, and a null data or list leaves the list empty so
                    // the empty page shows. Code 201 shows the server's message as it is. Any
                    // other code shows a generic message and logs the server's one.
                    if (200 == bean.getCode()) {
                        list.clear();
                        if (bean.getData() != null && bean.getData().getList() != null) {
                            list.addAll(bean.getData().getList());
                        }
                        adapter.notifyDataSetChanged();
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    // A null reply leaves the list as it was and only shows a toast.
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }
}
