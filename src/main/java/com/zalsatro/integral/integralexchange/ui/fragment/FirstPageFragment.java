/*
 * Builds the home screen: a user summary card, two icon grids of shortcuts, a notice line, a
 * bottom banner and a card whose visibility the server decides. Five requests to the shared
 * HttpUtils client fill this screen. User info, the latest notice, the banner and the card flag
 * are fetched when data loads. The beginner and operation guides are fetched only when their grid
 * cells are tapped. The callbacks store strings in fields that the click listeners read later, so
 * a tap before a response arrives sees the empty defaults. The listeners use both adapters, so
 * initUI must run before initEvent.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.FirstPageAdImgBean;
import com.zalsatro.integral.integralexchange.bean.IsVisibleLayoutBean;
import com.zalsatro.integral.integralexchange.bean.MyFunctionBean;
import com.zalsatro.integral.integralexchange.bean.UserInfoBean;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.CommissionQueryActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.EncyclopediaActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.ExchangeQueryOrderActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.Income_ranking.IncomeRankingActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.MyMoneyOutActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.MyTeamActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.ProfitQueryActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.UrlDataActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.WeChatServiceActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.commission_ranking.CommissionRankingActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_course.ExchangeCourseActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MyInfoActivity;
import com.zalsatro.integral.integralexchange.ui.activity.WealthCenterListActivity;
import com.zalsatro.integral.integralexchange.ui.adapter.frg_first.FrgHomeFirstAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Relies on the base class lifecycle hooks. The views below are bound by id from frg_first_page,
 * so each id must exist in that layout.
 */
public class FirstPageFragment extends BaseFragment {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.img_level_icon)
    ImageView imgLevelIcon;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R.id.tv_total_commission)
    TextView tvTotalCommission;
    @BindView(R.id.tv_total_money_out)
    TextView tvTotalMoneyOut;
    @BindView(R.id.lin_my_team)
    LinearLayout mLinTeam;
    @BindView(R.id.lin_profit_query)
    LinearLayout mLinProfitQuery;
    @BindView(R.id.lin_commision_query)
    LinearLayout mLinCommissionQuery;
    @BindView(R.id.lin_balance_out)
    LinearLayout mLinBalanceOut;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.tv_new_notice)
    TextView tvNotice;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.ll_my_info_layout)
    LinearLayout llMyInfoLayout;
    @BindView(R.id.list_view_1)
    RecyclerView listView1;
    @BindView(R.id.img_bottom_ad)
    ImageView imgBottomAd;
    @BindView(R.id.layout)
    CardView layout;


    /**
     * Raw notice text from the server, kept so a tap on the notice line can open it in full. It
     * changes only when a non-empty notice arrives, and while it is empty a tap shows a toast
     * instead.
     */
    private String newestContent = "";//最新公告
    /**
     * Link for the bottom banner, parsed as a Uri and opened with ACTION_VIEW when the banner is
     * tapped. It is set only when the server sends a non-empty value, so an empty later response
     * keeps any earlier link.
     */
    private String adImgContent = "";//底部广告链接
    /**
     * Account balance as the server's string, passed to the withdrawal page as the
     * "accountBalance" extra. It stays "" until a user-info response with a non-empty balance
     * arrives.
     */
    private String money = "";//账户余额

    /**
     * Null until the first successful user-info response with data. The profile layout's click
     * passes whatever it holds at tap time.
     */
    private UserInfoBean.UserInfoDataEntity userInfoData;

    /**
     * Adapters are created in initUI and given click listeners in initEvent, so they must exist
     * before initEvent runs.
     */
    FrgHomeFirstAdapter adapter;
    FrgHomeFirstAdapter adapter1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_first_page);
    }

    @Override
    protected void initUI() {
        // Lets the logo take focus even in touch mode. Nothing else in this class sets focus.
        imgLogo.setFocusable(true);
        imgLogo.setFocusableInTouchMode(true);

        // Four columns, so the eight entries below fill two rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        listView.setLayoutManager(manager);
        // The order of this list is the contract with the switch in initEvent: position 0 is the
        // beginner guide and position 7 the commission ranking. Inserting or reordering entries
        // means renumbering those cases too.
        List<MyFunctionBean> list = new ArrayList<>();
        list.add(new MyFunctionBean("新手指南", R.mipmap.icon_home_funtion_1));
        list.add(new MyFunctionBean("订单查询", R.mipmap.icon_home_funtion_2));
        list.add(new MyFunctionBean("收益查询", R.mipmap.icon_home_funtion_3));
        list.add(new MyFunctionBean("百科文章", R.mipmap.icon_home_funtion_4));
        list.add(new MyFunctionBean("微信客服", R.mipmap.icon_home_funtion_5));
        list.add(new MyFunctionBean("兑换教程", R.mipmap.icon_home_funtion_6));
        list.add(new MyFunctionBean("收益排行", R.mipmap.icon_home_funtion_7));
        list.add(new MyFunctionBean("佣金排行", R.mipmap.icon_home_funtion_8));
        adapter = new FrgHomeFirstAdapter(R.layout.item_home_first, list);
        listView.setAdapter(adapter);

        // Second grid: its four entries fill exactly one row. The positions 0 to 3 map to the
        // second switch in initEvent.
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        listView1.setLayoutManager(manager1);
        List<MyFunctionBean> list1 = new ArrayList<>();
        list1.add(new MyFunctionBean("快速办卡", R.mipmap.icon_wealth_center_funtion_1));
        list1.add(new MyFunctionBean("贷款中心", R.mipmap.icon_wealth_center_funtion_2));
        list1.add(new MyFunctionBean("保险办理", R.mipmap.icon_wealth_center_funtion_3));
        list1.add(new MyFunctionBean("操作指南", R.mipmap.icon_wealth_center_funtion_4));

        adapter1 = new FrgHomeFirstAdapter(R.layout.item_home_first, list1);
        listView1.setAdapter(adapter1);

    }

    @Override
    protected void initData() {
        // The four requests are independent and their callbacks can arrive in any order. Each one
        // touches only its own views and fields.
        getUserInfo();
        // Its response only toggles the CardView "layout". A failed call leaves that card as the
        // XML declared it.
        getIsVisibleLayout();
        getNewestNotice();
        getBottomImg();
    }

    @Override
    protected void initEvent() {
        // The four summary links start activities directly with no extras, except the withdrawal
        // link, which forwards the balance.
        mLinTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyTeamActivity.class);
                getActivity().startActivity(intent);
            }
        });

        mLinProfitQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProfitQueryActivity.class);
                getActivity().startActivity(intent);
            }
        });

        mLinCommissionQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommissionQueryActivity.class);
                getActivity().startActivity(intent);
            }
        });

        mLinBalanceOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyMoneyOutActivity.class);
                // Sends the balance cached by setUserInfo. If the user-info call has not succeeded
                // yet, the withdrawal page receives the empty string.
                intent.putExtra("accountBalance", money);
                getActivity().startActivity(intent);
            }
        });

        //第一个recycleView点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of list in initUI. Case 0 differs from the others: it
                // does not navigate at once but fetches the guide first, and navigation happens in
                // that request's callback.
                switch (position) {
                    case 0:
                        //新手指南
                        getNoviceGuideData();
                        break;
                    case 1:
                        //订单查询
                        Intent intent2 = new Intent(getActivity(), ExchangeQueryOrderActivity.class);
                        getActivity().startActivity(intent2);
                        break;
                    case 2:
                        //收益查询
                        Intent intent3 = new Intent(getActivity(), ProfitQueryActivity.class);
                        getActivity().startActivity(intent3);
                        break;
                    case 3:
                        //百科文章
                        Intent intent4 = new Intent(getActivity(), EncyclopediaActivity.class);
                        getActivity().startActivity(intent4);
                        break;
                    case 4:
                        //微信客服
                        Intent intent5 = new Intent(getActivity(), WeChatServiceActivity.class);
                        getActivity().startActivity(intent5);
                        break;
                    case 5:
                        //兑换教程
                        Intent intent8 = new Intent(getActivity(), ExchangeCourseActivity.class);
                        getActivity().startActivity(intent8);
                        break;
                    case 6:
                        //收益排行
                        Intent intent6 = new Intent(getActivity(), IncomeRankingActivity.class);
                        getActivity().startActivity(intent6);
                        break;
                    case 7:
                        //佣金排行
                        Intent intent7 = new Intent(getActivity(), CommissionRankingActivity.class);
                        getActivity().startActivity(intent7);
                        break;

                }
            }
        });

        //第二个recycleView点击事件
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 2 all open the same list activity. They differ only by the
                // "fromPage" extra, whose value is the grid label, so that activity must recognise
                // these exact strings.
                switch (position) {
                    case 0:
                        //快速办卡
                        Bundle bundle = new Bundle();
                        bundle.putString("fromPage", "快速办卡");
                        mystartActivity(WealthCenterListActivity.class, bundle);
                        break;
                    case 1:
                        //贷款中心
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("fromPage", "贷款中心");
                        mystartActivity(WealthCenterListActivity.class, bundle1);
                        break;
                    case 2:
                        //保险办理
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("fromPage", "保险办理");
                        mystartActivity(WealthCenterListActivity.class, bundle2);
                        break;
                    // Like the beginner guide, the operation guide is fetched on every tap and
                    // never cached, so each tap costs one request.
                    case 3:
                        //操作指南
                        getOperationGuideData();
                        break;
                }
            }
        });

        //最新公告
        tvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached raw notice, not the HTML-rendered text shown in tvNotice. The
                // detail page therefore gets the server string unchanged.
                if (!TextUtils.isEmpty(newestContent)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", newestContent);
                    bundle.putString("fromPage", "最新公告");
                    mystartActivity(UrlDataActivity.class, bundle);
                } else {
                    ToastMessage("没有更多内容");
                }

            }
        });

        //广告公告
        imgBottomAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(adImgContent)) {
                    Intent intent = new Intent();
                    // The link is passed to Uri.parse as is. Which app handles it depends on the
                    // system's resolution of the ACTION_VIEW intent for that Uri.
                    intent.setData(Uri.parse(adImgContent));//此为链接地址
                    intent.setAction(Intent.ACTION_VIEW);
                    getActivity().startActivity(intent);
                } else {
                    ToastMessage("没有更多内容");
                }
            }
        });

        //到个人资料页面
        llMyInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                // Attaches the cached user data, which is null if no user-info response has
                // succeeded yet.
                intent.putExtra("userInfoData", userInfoData);
                // Started with request code 101, so any result handling for the profile page has
                // to match that code.
                startActivityForResult(intent, 101);
            }
        });

    }

    /**
     * 说明：用户信息. Fills the summary figures and keeps the balance and the data that the
     * withdrawal and profile pages receive.
     */
    private void getUserInfo() {
        // Every request here has the same reply shape: code 200 is success, 201 shows the server's
        // message, any other code shows a generic toast and logs the message, and a null body
        // shows a no-data toast.
        HttpUtils.getInstance().post(null, "user/user_info", new AllCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(UserInfoBean response) {
                // A null response and a network error both leave the summary views and the cached
                // fields as they were.
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // Stored before setUserInfo runs, so the profile click and the view
                            // updates use the same object.
                            userInfoData = response.getData();
                            setUserInfo(userInfoData);
                        }
                    } else if (201 == response.getCode()) {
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

    /**
     * 说明：最新公告
     */
    private void getNewestNotice() {
        // The returned info is HTML: it is shown rendered in the notice line and kept raw for the
        // detail page.
        HttpUtils.getInstance().post(null, "main/newest_notice", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // An empty info string leaves newestContent as it was and shows a
                            // placeholder. A 200 reply with null data changes nothing at all.
                            if (!TextUtils.isEmpty(response.getData().getInfo())) {
                                newestContent = response.getData().getInfo();
                                tvNotice.setText(Html.fromHtml(response.getData().getInfo()));
                            } else {
                                tvNotice.setText("暂时没有最新公告");
                            }
                        }
                    } else if (201 == response.getCode()) {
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
    /**
     * 说明：首页底部广告
     */
    private void getBottomImg() {
        // One reply supplies both the banner image address and the link it opens. The two are
        // checked separately, so an image can show without a link and a link can be kept without
        // an image.
        HttpUtils.getInstance().post(null, "main/activity_img", new AllCallback<FirstPageAdImgBean>(FirstPageAdImgBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(FirstPageAdImgBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // The banner is shown only when an image address comes back and hidden
                            // when it is empty. An error or a non-200 code leaves its visibility
                            // unchanged.
                            if (!TextUtils.isEmpty(response.getData().getImg())) {
                                imgBottomAd.setVisibility(View.VISIBLE);
                                GlideImageLoadUtils.showImageView(getActivity(), 0, response.getData().getImg(), imgBottomAd);
                            } else {
                                imgBottomAd.setVisibility(View.GONE);
                            }

                            // The link is updated only when non-empty, so tapping a banner whose
                            // reply had no link falls back to the "no more content" toast or to an
                            // earlier link.
                            if (!TextUtils.isEmpty(response.getData().getContent())) {
                                adImgContent = response.getData().getContent();
                            }
                        }
                    } else if (201 == response.getCode()) {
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

    /**
     * Each text view is written only when its field is non-empty, so blank fields keep whatever
     * the layout or an earlier response put there. The two image loads run without such a check
     * and hand the address straight to the Glide helper.
     */
    private void setUserInfo(UserInfoBean.UserInfoDataEntity userInfoData) {
        // The balance is both cached here for the withdrawal page and shown in tvTotalMoneyOut
        // below, from the same getter.
        if (!TextUtils.isEmpty(userInfoData.getMoney())) {
            money = userInfoData.getMoney();
        }

        // Loads the avatar into a circle, with icon_default_head as the placeholder resource.
        GlideImageLoadUtils.showImageViewToCircle(getActivity(), R.mipmap.icon_default_head, userInfoData.getAvatar(), imgAvatar);
        if (!TextUtils.isEmpty(userInfoData.getTrue_name())) {
            tvUserName.setText(userInfoData.getTrue_name());
        }
        if (!TextUtils.isEmpty(userInfoData.getMobile())) {
            tvUserMobile.setText(userInfoData.getMobile());
        }

        // The level icon is loaded without an emptiness check on its address, unlike the text
        // fields.
        GlideImageLoadUtils.showImageView(getActivity(), 0, userInfoData.getMember_img(), imgLevelIcon);
        if (!TextUtils.isEmpty(userInfoData.getMember_name())) {
            tvLevelName.setText(userInfoData.getMember_name());
        }

        if (!TextUtils.isEmpty(userInfoData.getTeam_number())) {
            tvTeamNum.setText(userInfoData.getTeam_number());
        }

        if (!TextUtils.isEmpty(userInfoData.getProfit())) {
            tvTotalProfit.setText(userInfoData.getProfit());
        }

        if (!TextUtils.isEmpty(userInfoData.getCommision())) {
            tvTotalCommission.setText(userInfoData.getCommision());
        }

        if (!TextUtils.isEmpty(userInfoData.getMoney())) {
            tvTotalMoneyOut.setText(userInfoData.getMoney());
        }


    }

    private void getOperationGuideData() {
        // Called from the second grid's position 3. On success it opens UrlDataActivity with the
        // guide text as "content" and "操作指南" as "fromPage"; every failure path shows the same
        // no-guide toast instead of the generic messages the other requests use.
        HttpUtils.getInstance().post(null, "wealth/operation_guide", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("暂时没有相关操作指南");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        // A 200 reply with null data neither navigates nor shows a toast, so the
                        // tap appears to do nothing.
                        if (response.getData() != null) {
                            if (!TextUtils.isEmpty(response.getData().getInfo())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("content", response.getData().getInfo());
                                bundle.putString("fromPage", "操作指南");
                                mystartActivity(UrlDataActivity.class, bundle);
                            } else {
                                ToastMessage("暂时没有相关操作指南");
                            }
                        }
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("暂时没有相关操作指南");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有相关操作指南");
                }
            }
        });
    }


    private void getNoviceGuideData() {
        // Same flow as getOperationGuideData, but from the first grid's position 0 and against
        // main/novice_guide. It uses its own toast text and "新手指南" as the "fromPage" value the
        // detail page receives.
        HttpUtils.getInstance().post(null, "main/novice_guide", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("暂时没有相关新手指南");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            if (!TextUtils.isEmpty(response.getData().getInfo())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("content", response.getData().getInfo());
                                bundle.putString("fromPage", "新手指南");
                                mystartActivity(UrlDataActivity.class, bundle);
                            } else {
                                ToastMessage("暂时没有相关新手指南");
                            }
                        }
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("暂时没有相关新手指南");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有相关新手指南");
                }
            }
        });
    }

    @Override
    protected void startFunction() {

    }


    /**
     * 说明：  根据接口返回值来判断layout的显示和隐藏
     */
    private void getIsVisibleLayout() {
        // The reply's data is a number rather than an object. Only the value 1 hides the card, and
        // any other value on a 200 reply shows it.
        HttpUtils.getInstance().post(null, "main/android", new AllCallback<IsVisibleLayoutBean>(IsVisibleLayoutBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(IsVisibleLayoutBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        // For example, data 1 gives GONE while 0 or 2 gives VISIBLE. GONE also
                        // removes the card's space from the layout.
                        if (1 == response.getData()) {//等于1的隐藏状态
                            layout.setVisibility(View.GONE);
                        } else {//否则是显示状态
                            layout.setVisibility(View.VISIBLE);
                        }
                    } else if (201 == response.getCode()) {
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
