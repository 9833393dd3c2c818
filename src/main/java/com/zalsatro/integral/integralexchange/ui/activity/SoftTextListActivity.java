/*
 * Shows advertorials in two linked lists: a horizontal strip of categories and a paged,
 * pull-to-refresh list of the articles in the selected category. initData() requests the
 * categories, and a non-empty reply triggers onRefresh(), which loads page 1 for the category at
 * chooseTitlePosition. Load-more appends later pages, and tapping a category reloads page 1 for
 * it. The share callback from the list adapter fetches share info, copies the text to the
 * clipboard and opens a dialog whose buttons pass the text and image to ShareUtils for one
 * SHARE_MEDIA target each.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.NewShareSoftBean;
import com.zalsatro.integral.integralexchange.bean.NewSoftTextListBean;
import com.zalsatro.integral.integralexchange.bean.SoftClassListBean;
import com.zalsatro.integral.integralexchange.ui.adapter.SoftTextListAdapter;
import com.zalsatro.integral.integralexchange.utils.CommonDialogUtils;
import com.zalsatro.integral.integralexchange.utils.DialogUtils;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.ShareUtils;
import com.zalsatro.integral.integralexchange.view.EmptyPageView;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SoftTextListActivity extends BaseActivity implements XRecyclerView.LoadingListener, SoftTextListAdapter.softTextOnItemClickListener {
    @BindView(R.id.recy)
    MyRecyclerView recy;
    @BindView(R.id.class_list_view)
    RecyclerView classListView;
    private SoftTextListAdapter adapter;
    /**
     * One-based number of the article page last requested. Refresh sets it to 1, load-more
     * increments it, and a failed request steps it back.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so it is cleared or appended in place and
     * followed by notifyDataSetChanged(), never replaced.
     */
    private List<NewSoftTextListBean.DataBean.ListBean> list = new ArrayList<>();
    List<SoftClassListBean.DataBean.ListBean> classList;
    ClassAdapter classAdapter;
    /**
     * Index into classList of the selected category. It starts at 0 and is read both for the
     * article request and for drawing the selected title's underline.
     */
    int chooseTitlePosition;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_soft_text);
    }

    @Override
    public void onBackPressed() {
        // Lets the video player take the back press first; only if it does not handle it does the
        // activity close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video so playback does not continue while the activity is not in the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("软文推广");
        classListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        classList = new ArrayList<>();
        // The adapter wraps classList itself, so filling classList and notifying the adapter is
        // enough to show the categories.
        classAdapter = new ClassAdapter(R.layout.item_soft_text_class_title, classList);
        classListView.setAdapter(classAdapter);
        recy.setRefreshing(true);
        recy.setLoadingMoreEnabled(true);
        recy.setLoadingListener(this);
        // Passing this registers the activity as the adapter's share listener, which delivers taps
        // to shareSoftText().
        adapter = new SoftTextListAdapter(R.layout.item_soft_text, list, this);
        EmptyPageView view = new EmptyPageView(this);
        view.setMsg("当前暂时没有任何数据哦~");
        view.setIcon(R.mipmap.img_no_data);
        // Shown by the adapter when list is empty, for example after page 1 of a category comes
        // back with no items.
        adapter.setEmptyView(view);
        recy.setAdapter(adapter);
        recy.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Only the categories are requested here; the articles cannot be requested until a
        // category id exists.
        getAllClassListData();
    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        // Without categories (their request failed or brought none) there is nothing to load.
        if (classList.isEmpty()) {
            recy.refreshComplete();
            return;
        }
        // Resetting to 1 makes the reply replace the list rather than append. For example, after
        // two load-mores page is 3, and a refresh asks for page 1 again.
        page = 1;
        // The numeric category id is sent as a string parameter; for example, category id 7
        // becomes "7".
        getSoftTextListData("" + classList.get(chooseTitlePosition).getCategory_id());
    }

    @Override
    public void onLoadMore() {
        if (classList.isEmpty()) {
            recy.loadMoreComplete();
            return;
        }
        // The page is advanced before the request is sent, and stepped back when the request
        // fails. For example, the third load sends page=3 with page_size=10.
        page++;
        getSoftTextListData("" + classList.get(chooseTitlePosition).getCategory_id());
    }

    /**
     * 软文类别
     */
    private void getAllClassListData() {
        // The category list request sends no parameters.
        HashMap<String, String> map = new HashMap();
        HttpUtils.getInstance().post(map, "advertorial/category_list", new AllCallback<SoftClassListBean>(SoftClassListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(SoftClassListBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            // Only a non-empty category list replaces the current one; an empty or
                            // missing list leaves the strip unchanged and no articles are
                            // requested.
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                classList.clear();
                                classList.addAll(bean.getData().getList());
                                classAdapter.notifyDataSetChanged();
                                // Loads page 1 of the category at chooseTitlePosition, which is 0
                                // on the first load.
                                onRefresh();
                            }
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }

                } else {
                    ToastMessage("获取数据失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 软文列表
     */
    private void getSoftTextListData(String categoryId) {
        // The dialog is dismissed in both callbacks, so each request opens and closes exactly one.
        showProgressDialog("正在请求数据。。。");
        Map map = new HashMap();
        map.put("category_id", categoryId);
        map.put("page", page + "");
        // With a fixed size of 10, page n covers items 10*(n-1)+1 to 10*n, for example page 3
        // covers items 21 to 30.
        map.put("page_size", "10");
        HttpUtils.getInstance().post(map, "advertorial/list", new AllCallback<NewSoftTextListBean>(NewSoftTextListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                // Both are ended because the request may come from either pull-to-refresh or
                // load-more. A failed load-more's page is asked again by the next one.
                recy.loadMoreComplete();
                recy.refreshComplete();
                if (page > 1) {
                    page--;
                }
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(NewSoftTextListBean bean) {
                disProgressDialog();
                recy.loadMoreComplete();
                recy.refreshComplete();
                // A null reply or a code other than 200 undoes the increment made by onLoadMore.
                // For example, a failed page 4 leaves page at 3, so the next load-more asks for 4
                // again. Page 1 is never decremented.
                if ((bean == null || 200 != bean.getCode()) && page > 1) {
                    page--;
                }
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                // Page 1 replaces the list, for a refresh or a category switch;
                                // later pages are appended after the items already shown.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page 1 clears the previous category's items so the
                                // empty view shows; an empty later page leaves the list and only
                                // reports that there is no more data.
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
                    ToastMessage("获取数据失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 软文分享
     */
    @Override
    public void shareSoftText(String id) {
        // The id of the tapped item is passed on to fetch its share content from the server.
        getShareInfo(id);
    }

    private void getShareInfo(String id) {
        showProgressDialog("获取中");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getInstance().post(map, "advertorial/share_advertorial_info", new AllCallback<NewShareSoftBean>(NewShareSoftBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(final NewShareSoftBean response) {
                disProgressDialog();
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // An is_show_popup of 1 makes the user confirm through a dialog before
                            // sharing; the first button continues to shareImg() and the second
                            // only closes the dialog.
                            if (1 == response.getData().getIs_show_popup()) {
                                DialogUtils.showDialog("温馨提示", "我知道了", "取消", "尊敬的用户您好！\n您今日的分享奖励已达上限，\n继续分享将不再获得奖励！", SoftTextListActivity.this.getActivity(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        shareImg(response.getData());
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                            } else {
                                shareImg(response.getData());
                            }
                        }
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("获取分享数据失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }

                } else {
                    ToastMessage("获取分享数据失败，请稍后重试");
                }
            }
        });
    }

    private void shareImg(NewShareSoftBean.DataBean bean) {
        // The content text is put on the clipboard before the share dialog opens, so the user can
        // paste it into the target app.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(bean.getContent());
        ToastMessage("分享内容已复制到粘贴板");
        shareFriendDia(bean);
    }

    private void shareFriendDia(final NewShareSoftBean.DataBean bean) {
        // The three listeners are, in order, the first, second and third button of the share
        // dialog, each sharing the same content and share image to a different SHARE_MEDIA target.
        CommonDialogUtils.showShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享到微信圈
                ShareUtils.shareImgHaveSuccessDiaToImg(SoftTextListActivity.this, bean.getContent(), bean.getShare_img(), SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享到微信好友
                ShareUtils.shareImgHaveSuccessDiaToImg(SoftTextListActivity.this, bean.getContent(), bean.getShare_img(), SHARE_MEDIA.WEIXIN);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享到QQ
                ShareUtils.shareImgHaveSuccessDiaToImg(SoftTextListActivity.this, bean.getContent(), bean.getShare_img(), SHARE_MEDIA.QQ);
            }
        });
    }

    /**
     * Builds the same three-button dialog but shares a video, passing the title, content and video
     * URL instead of the share image.
     */
    private void shareFriendDiaVideo(final NewShareSoftBean.DataBean bean) {
        CommonDialogUtils.showShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享到微信圈
                ShareUtils.shareImgHaveSuccessDiaToVideo(SoftTextListActivity.this, bean.getTitle(), bean.getContent(), bean.getVideo_url(), SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享到微信好友
                ShareUtils.shareImgHaveSuccessDiaToVideo(SoftTextListActivity.this, bean.getTitle(), bean.getContent(), bean.getVideo_url(), SHARE_MEDIA.WEIXIN);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享到QQ
                ShareUtils.shareImgHaveSuccessDiaToVideo(SoftTextListActivity.this, bean.getTitle(), bean.getContent(), bean.getVideo_url(), SHARE_MEDIA.QQ);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng share API so it can complete a share that returned to
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Draws one category title per item and marks the selected one. Taps change
     * chooseTitlePosition and reload the article list.
     */
    class ClassAdapter extends BaseQuickAdapter<SoftClassListBean.DataBean.ListBean, BaseViewHolder> {

        public ClassAdapter(int layoutResId, @Nullable List<SoftClassListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final SoftClassListBean.DataBean.ListBean bean) {
            ((TextView) helper.getView(R.id.tv_title)).setText(bean.getTitle());
            View view = helper.getView(R.id.view_bottom);
            // Only the item whose adapter position equals chooseTitlePosition shows its underline;
            // the others use INVISIBLE so the layout keeps its size.
            if (chooseTitlePosition == helper.getAdapterPosition()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped position becomes the selection, all titles are redrawn to move
                    // the underline, and onRefresh() loads page 1 of the new category, replacing
                    // the articles shown.
                    chooseTitlePosition = helper.getAdapterPosition();
                    notifyDataSetChanged();
                    onRefresh();
                }
            });
        }
    }
}
