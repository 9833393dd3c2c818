/*
 * Lists WeChat service entries in a two-column grid and opens a dialog for the tapped one. initUI
 * builds the adapter over the list field, an empty-page view and one reusable dialog. initData
 * loads the entries from main/weixin_subject_list, and initEvent attaches the click handler, which
 * passes the tapped entry's id to the dialog as a string. A progress dialog covers the request and
 * is dismissed on both error and response.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.WechatSubjectIconListBean;
import com.zalsatro.integral.integralexchange.dialog.photodialog.WeChatServiceDialog;
import com.zalsatro.integral.integralexchange.ui.adapter.home_first.WeChatServiceAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.view.EmptyPageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 微信客服：按业务分类的客服图标，点击后弹出该客服的微信号（WeChatServiceDialog）。
 * An entry whose id is empty or 0 shows the general service account (main/colligate_staff), any
 * other the staff member's account (main/weixin_staff).
 */
public class WeChatServiceActivity extends BaseActivity {

    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * The adapter is built over this same list object, so updates must change it in place rather
     * than assign a new list.
     */
    private List<WechatSubjectIconListBean.DataEntity.WechatSubjectIconListEntity> list = new ArrayList<>();
    private WeChatServiceAdapter adapter;
    private WeChatServiceDialog weChatServiceDialog;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_wechat_service);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("微信客服");
        // Two per row: the adapter hides the left spacer of the second item in each row.
        recy.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new WeChatServiceAdapter(R.layout.item_wechat_service, list);
        // The adapter shows this whenever the list is empty, including after a 200 reply with no
        // entries.
        EmptyPageView emptyPageView = new EmptyPageView(getActivity());
        emptyPageView.setMsg("当前暂时没有任何数据哦~");
        emptyPageView.setIcon(R.mipmap.img_no_data);
        adapter.setEmptyView(emptyPageView);
        recy.setAdapter(adapter);
        // Created once here and reused by every item click.
        weChatServiceDialog = new WeChatServiceDialog(WeChatServiceActivity.this);
    }

    @Override
    protected void initData() {
        getWechatSubjectList();
    }

    @Override
    protected void initEvent() {
        // Needs the adapter made in initUI, so initUI must have run before this.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which holds because no header is added to the
                // adapter here. The id becomes a string by concatenation, so 12 is passed as "12".
                weChatServiceDialog.show(list.get(position).getId() + "");
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    private void getWechatSubjectList() {
        showProgressDialog("数据请求中。。。");
        HttpUtils.getInstance().post(null, "main/weixin_subject_list", new AllCallback<WechatSubjectIconListBean>(WechatSubjectIconListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(WechatSubjectIconListBean bean) {
                disProgressDialog();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        // Clearing before adding replaces the old entries, so a reload never
                        // duplicates them; a 200 reply with no data leaves the list empty.
                        list.clear();
                        if (bean.getData() != null && bean.getData().getList() != null) {
                            list.addAll(bean.getData().getList());
                        }
                        adapter.notifyDataSetChanged();
                    } else if (201 == bean.getCode()) {
                        // For 201 and other codes the earlier list stays on screen.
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
}
