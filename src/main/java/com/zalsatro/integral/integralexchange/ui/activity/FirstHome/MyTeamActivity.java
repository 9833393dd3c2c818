/*
 * Shows the user's team: a header with the user's referrer (or the site's contact) and three team
 * counts sits above a paged list of team members that can be re-sorted. initUI creates the adapter
 * over the shared list and inflates the header. initData turns on pull-to-refresh and load-more
 * and starts the header and list requests. initEvent and startFunction attach listeners to header
 * views that initUI looks up, so they need it to have run first. The fields page and type are
 * shared by the sort buttons, onRefresh, onLoadMore and the list callbacks.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.MyTeamListBean;
import com.zalsatro.integral.integralexchange.bean.RecommenderInfoBean;
import com.zalsatro.integral.integralexchange.ui.activity.TeamMemberDetailsActivity;
import com.zalsatro.integral.integralexchange.ui.adapter.home_first.MyTeamAdapter;
import com.zalsatro.integral.integralexchange.utils.DialogUtils;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.view.CircleImageView;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的团队
 */

public class MyTeamActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    /**
     * Bound by ButterKnife in setContentView; it carries the pull-to-refresh and load-more
     * gestures that call back into onRefresh and onLoadMore.
     */
    @BindView(R.id.list_view)
    MyRecyclerView listView;
    /**
     * Shown only when the first page comes back empty, and hidden again once any page brings rows.
     */
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;

    /**
     * Renders list and carries the header view as an extra row, so each change to list is followed
     * by notifyDataSetChanged.
     */
    MyTeamAdapter adapter;

    //头部布局中控件
    TextView tvBtn1,tvBtn2,tvBtn3,tvBtn4;
    /**
     * The four arrow images mark which of the four header buttons was tapped last; each button
     * shows its own and hides the other three.
     */
    ImageView imgJintou1,imgJintou2,imgJintou3,imgJintou4,imgVipImg;
    CircleImageView imgAvatar;
    TextView tvName,tvVipName,tvMobile,tvCompanyInfo;
    /**
     * Only one of recommenderLayout and tvCompanyInfo is made visible, chosen by the referrer flag
     * in setRecommenderUserInfo.
     */
    LinearLayout leaderLayout,recommenderLayout;
    TextView tvNum1,tvNum2,tvNum3;

    /**
     * Backing list handed to the adapter and changed in place: page 1 replaces its contents, later
     * pages append to it.
     */
    List<MyTeamListBean.MyTeamListEntity.ListEntity> list = new ArrayList<>();
    /**
     * Next page to request, counted from 1; set to 1 by a sort change or refresh, raised by
     * load-more, and lowered again when that page fails.
     */
    private int page = 1;
    /**
     * The sort of the list shown, 等级 as the first load uses, so a refresh or load-more keeps it.
     */
    private String type = "等级";

    /**
     * Filled only when a referrer with a non-empty mobile is shown, so an empty value means there
     * is no number to call.
     */
    private String phone = ""; //上级拨打电话

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_my_team);
        // Must follow setContentView so the bound views exist in the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        setTitleText("我的团队");
        showTitleBack();

        adapter = new MyTeamAdapter(R.layout.item_my_team_list,list);
        listView.setAdapter(adapter);

        // The header is inflated with no parent, and its child views are looked up from it here,
        // before it is handed to the adapter.
        View view = View.inflate(this,R.layout.view_head_my_team,null);
        imgAvatar = view.findViewById(R.id.img_avatar);
        tvName = view.findViewById(R.id.tv_name);
        imgVipImg = view.findViewById(R.id.img_vip_img);
        tvVipName = view.findViewById(R.id.tv_vip_name);
        tvMobile = view.findViewById(R.id.tv_mobile);

        tvNum1 = view.findViewById(R.id.tv_num_1);
        tvNum2 = view.findViewById(R.id.tv_num_2);
        tvNum3 = view.findViewById(R.id.tv_num_3);

        tvBtn1 = view.findViewById(R.id.tv_btn_1);
        tvBtn2 = view.findViewById(R.id.tv_btn_2);
        tvBtn3 = view.findViewById(R.id.tv_btn_3);
        tvBtn4 = view.findViewById(R.id.tv_btn_4);

        imgJintou1 = view.findViewById(R.id.img_jintou_1);
        imgJintou2 = view.findViewById(R.id.img_jintou_2);
        imgJintou3 = view.findViewById(R.id.img_jintou_3);
        imgJintou4 = view.findViewById(R.id.img_jintou_4);

        leaderLayout = view.findViewById(R.id.ll_leader_layout);
        tvCompanyInfo = view.findViewById(R.id.tv_company_info);
        recommenderLayout = view.findViewById(R.id.ll_recommend_layout);


        adapter.addHeaderView(view);
    }

    @Override
    protected void initData() {

        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(this);

        //获取推荐人数据
        getOtherInfo();
        // Starts the list with page still 1 and the same 等级 sort that type holds.
        getMyTeamListInfo("等级");
    }

    @Override
    protected void initEvent() {
        //上级人
        leaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // phone stays empty when there is no referrer or the referrer has no mobile, so
                // the tap only shows a toast.
                if (!TextUtils.isEmpty(phone)) {
                    DialogUtils.showDialog("拨打电话",phone,getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            call(phone);
                        }
                    });
                } else {
                    ToastMessage("暂时没有手机号码");
                }
            }
        });

        //点击item
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is reduced by one before it indexes list, and the member's
                // uid is passed as the string extra memberId.
                String memberId = "" + list.get(position - 1).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("memberId",memberId);
                mystartActivity(TeamMemberDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    protected void startFunction() {
        tvBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgJintou1.setVisibility(View.VISIBLE);
                imgJintou2.setVisibility(View.INVISIBLE);
                imgJintou3.setVisibility(View.INVISIBLE);
                imgJintou4.setVisibility(View.INVISIBLE);
                // Each sort button shows only its own arrow. The three sorting buttons reset page
                // to 1 and reload the list, then record the sort in type so that later refreshes
                // and load-mores keep it.
                adapter.notifyDataSetChanged();

                page = 1;
                getMyTeamListInfo("等级");
                type = "等级";
            }
        });

        tvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgJintou1.setVisibility(View.INVISIBLE);
                imgJintou2.setVisibility(View.VISIBLE);
                imgJintou3.setVisibility(View.INVISIBLE);
                imgJintou4.setVisibility(View.INVISIBLE);
                adapter.notifyDataSetChanged();

                page = 1;
                getMyTeamListInfo("时间");
                type = "时间";
            }
        });

        tvBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgJintou1.setVisibility(View.INVISIBLE);
                imgJintou2.setVisibility(View.INVISIBLE);
                imgJintou3.setVisibility(View.VISIBLE);
                imgJintou4.setVisibility(View.INVISIBLE);
                adapter.notifyDataSetChanged();

                page = 1;
                getMyTeamListInfo("团队");
                type = "团队";
            }
        });

        // This button only moves the arrow; it sends no request and leaves type and page as they
        // are.
        tvBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgJintou1.setVisibility(View.INVISIBLE);
                imgJintou2.setVisibility(View.INVISIBLE);
                imgJintou3.setVisibility(View.INVISIBLE);
                imgJintou4.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取推荐人信息
     */
    private void getOtherInfo() {
        // Sends no parameters. A 200 reply with data fills the header, a 201 reply shows the
        // server's message, and any other code shows a generic toast and is logged.
        HttpUtils.getInstance().post(null,"user/my_referee",new AllCallback<RecommenderInfoBean>(RecommenderInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test","e==" + e);
            }

            @Override
            public void onResponse(RecommenderInfoBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            //设置用户信息
                            setRecommenderUserInfo(bean.getData());
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test",bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * 获取我的团队数据
     */
    private void getMyTeamListInfo(String sort) {
        // Builds the request from sort and the shared page field. 等级 sends member=1, 时间 sends
        // time=1, and any other sort, such as 团队, sends neither, leaving only page and
        // page_size=10.
        showProgressDialog("正在请求数据。。。");
        Map<String,String> map = new HashMap<>();
        if ("等级".equals(sort)) {
            map.put("member","1");
        } else if ("时间".equals(sort)) {
            map.put("time","1");
        }
        map.put("page",""+page);
        map.put("page_size","10");
        HttpUtils.getInstance().post(map,"user/my_friend",new AllCallback<MyTeamListBean>(MyTeamListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both completion calls are made on every reply, so whichever gesture started the
                // request stops its spinner.
                disProgressDialog();
                listView.loadMoreComplete();
                listView.refreshComplete();
                // The page that failed is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test","e==" + e);
            }

            @Override
            public void onResponse(MyTeamListBean bean) {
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
                                // page is read when the reply arrives, after any decrement above;
                                // e.g. a failed page 2 sets page to 1, but that reply is not 200,
                                // so the list is left untouched.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();

                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                // An empty first page clears the rows and shows the no-data
                                // layout; an empty later page only tells the user there is no
                                // more.
                                if (page == 1) {
                                    noDataLayout.setVisibility(View.VISIBLE);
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
                        LogUtil.e("Test",bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * 设置推荐人用户信息
     */
    private void setRecommenderUserInfo(RecommenderInfoBean.RecommenderInfoEntity data) {
        // The three counts are string fields, and an empty value is shown as 0.
        if (!TextUtils.isEmpty(data.getDirect())) {
            tvNum1.setText(""+data.getDirect());
        } else {
            tvNum1.setText("0");
        }

        if (!TextUtils.isEmpty(data.getIndirect())) {
            tvNum2.setText(""+data.getIndirect());
        } else {
            tvNum2.setText("0");
        }

        if (!TextUtils.isEmpty(data.getTotal())) {
            tvNum3.setText(""+data.getTotal());
        } else {
            tvNum3.setText("0");
        }
        // When the referrer flag is empty, neither layout's visibility is changed. "0" shows the
        // site name and mobile separated by a tab instead of a referrer; any other value shows the
        // referrer's avatar, name, mobile and membership.
        if (!TextUtils.isEmpty(data.getIs_referee())) {
            if ("0".equals(data.getIs_referee())) {
                recommenderLayout.setVisibility(View.GONE);
                tvCompanyInfo.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(data.getSite_name())) {
                    // The tab is added only when a site name is present, so a mobile-only result
                    // has no leading gap.
                    builder.append(data.getSite_name()+"\t");
                }
                if (!TextUtils.isEmpty(data.getSite_mobile())) {
                    builder.append(data.getSite_mobile());
                }
                tvCompanyInfo.setText(builder.toString());
            } else {
                recommenderLayout.setVisibility(View.VISIBLE);
                tvCompanyInfo.setVisibility(View.GONE);
                //头像
                GlideImageLoadUtils.showImageViewToCircle(getActivity(), R.mipmap.icon_default_head,data.getAvatar(),imgAvatar);
                //姓名
                if (!TextUtils.isEmpty(data.getTrue_name())) {
                    tvName.setText(data.getTrue_name());
                }
                //手机号
                if (!TextUtils.isEmpty(data.getMobile())) {
                    phone = data.getMobile();
                    tvMobile.setText(phone);
                }
                //会员图片及会员卡名称
                GlideImageLoadUtils.showImageViewToCircle(getActivity(),0,data.getMember_img(),imgVipImg);
                if (!TextUtils.isEmpty(data.getMember_name())) {
                    tvVipName.setText(data.getMember_name());
                }

                //按会员卡类型设置名称颜色
                int member_id = data.getMember_id();
                // Member ids 1, 2 and 4 each get a colour; any other id leaves the name in the
                // colour it already has.
                if (1 == member_id) {
                    tvVipName.setTextColor(getResources().getColor(R.color.brown_986734));
                } else if (2 == member_id) {
                    tvVipName.setTextColor(getResources().getColor(R.color.yellow_ffc41f));
                } else if (4 == member_id) {
                    tvVipName.setTextColor(getResources().getColor(R.color.blue_0099ff));
                }

            }
        }

    }

    /**
     * Writes the three counts from a list result's totals as integers, showing 0 for any value of
     * 0 or below, e.g. a direct count of -1 is shown as 0.
     */
    private void setMemberTotalInfo(MyTeamListBean.MyTeamListEntity data) {
        if (data.getDirect() > 0) {
            tvNum1.setText(""+data.getDirect());
        } else {
            tvNum1.setText("0");
        }

        if (data.getIndirect() > 0) {
            tvNum2.setText(""+data.getIndirect());
        } else {
            tvNum2.setText("0");
        }

        if (data.getTeam_total() > 0) {
            tvNum3.setText(""+data.getTeam_total());
        } else {
            tvNum3.setText("0");
        }
    }


    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Reloads the header counts as well as the first page of the list, in the sort held by
        // type.
        page = 1;
        getOtherInfo();
        getMyTeamListInfo(type);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is raised before the request; if that request fails, the list callbacks lower
        // it again so the same page is asked for next time.
        page ++;
        getMyTeamListInfo(type);
    }
}
