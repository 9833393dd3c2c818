/*
 * Shows the total commission ranking with the current user's own figures in a header above the
 * ranked rows. initData starts two independent posts, user/my_total_commision for the header and
 * user/commision_total_ranking for the list. Votes from the header toggle or from a
 * CommissionRankingTwoAdapter row post user/praise_user. On success they reload just the header or
 * just the list, as recorded in the shared from field. The views change only inside HTTP
 * callbacks, so the header and list can arrive in either order.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.commission_ranking;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.IncomeRankingListBean;
import com.zalsatro.integral.integralexchange.bean.UserInfoBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.view.EmptyPageView;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 排行榜
 */

public class CommissionRankingTwoFrg extends BaseFragment implements CommissionRankingTwoAdapter.onItemClickListener {

    @BindView(R.id.list_view)
    MyRecyclerView listView;

    /**
     * Header inflated manually in setContentView and added to the adapter in initUI. The widget
     * fields below all live inside it, so initUI and initEvent need setContentView to have run
     * first.
     */
    private View headView;
    ImageView imgHead;
    TextView tvName;
    ImageView imgGrade;
    TextView tvGrade;
    TextView tvEarnings;
    TextView tvVoteNum;
    CheckedTextView cheIsVote;

    CommissionRankingTwoAdapter adapter;

    /**
     * Uid of the header's user, set in setUserInfo. Before that response arrives it holds its
     * initial empty value, and a header vote posts that value.
     */
    private String userId = "";
    /**
     * Decides the reload after a successful vote: 0 means the header, 1 means the list. The vote
     * callback reads it when the response arrives, not when the request goes out.
     */
    private int from;

    /**
     * Rows shared with the adapter at construction. Refreshes clear and refill this same list in
     * place, then call notifyDataSetChanged.
     */
    private List<IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_commission_ranking_two);
        headView = View.inflate(getActivity(), R.layout.view_head_income_ranking_month, null);
        imgHead = headView.findViewById(R.id.head_img);
        tvName = headView.findViewById(R.id.tv_name);
        imgGrade = headView.findViewById(R.id.img_grade);
        tvGrade = headView.findViewById(R.id.tv_grade);
        tvEarnings = headView.findViewById(R.id.tv_earnings);
        tvVoteNum = headView.findViewById(R.id.tv_vote_num);
        cheIsVote = headView.findViewById(R.id.che_is_vote);
    }

    @Override
    protected void initUI() {
        // The full ranking arrives in a single request, so pull-to-refresh and load-more are
        // disabled.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        adapter = new CommissionRankingTwoAdapter(R.layout.item_income_ranking_two, list, this);
        // The header sits at the first adapter position, before any ranking row.
        adapter.addHeaderView(headView);
        EmptyPageView emptyPageView = new EmptyPageView(getActivity());
        emptyPageView.setMsg("当前暂时没有任何数据哦~");
        emptyPageView.setIcon(R.mipmap.img_no_data);
        // Displayed when list is empty, for example after a 200 response carrying no entries.
        adapter.setEmptyView(emptyPageView);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Neither request waits for the other, and each updates its own part of the screen.
        getUserInfo();
        getCommissionRankingTotalListData();
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initEvent() {
        // A header vote is for the header's own user, so a success reloads the header data and not
        // the list.
        cheIsVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                from = 0;
                startVoteOrCancelVote(userId);
            }
        });
    }

    //获取用户信息
    private void getUserInfo() {
        // Sent without parameters. The header is only updated on code 200 with non-null data; 201
        // shows the server's message, and other codes show a generic toast and log the message.
        HttpUtils.getInstance().post(null, "user/my_total_commision", new AllCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(UserInfoBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            setUserInfo(response.getData());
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

    //总收益排行榜
    private void getCommissionRankingTotalListData() {
        // The dialog is dismissed at the start of both callbacks, so it closes on failure as well
        // as on a response.
        showWaitingDialog();
        HttpUtils.getInstance().post(null, "user/commision_total_ranking", new AllCallback<IncomeRankingListBean>(IncomeRankingListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                dismissWaitingDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(IncomeRankingListBean response) {
                dismissWaitingDialog();
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // On 200 the rows are replaced wholesale, and a null or empty list
                            // clears them and brings up the empty view. A null data object leaves
                            // the old rows in place.
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                list.clear();
                                list.addAll(response.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                list.clear();
                                adapter.notifyDataSetChanged();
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

    //开始或取消投票
    private void startVoteOrCancelVote(String userId) {
        // One endpoint serves both voting and un-voting, and only user_id is sent, with no
        // direction.
        showWaitingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);

        HttpUtils.getInstance().post(params, "user/praise_user", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                dismissWaitingDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                dismissWaitingDialog();
                if (response != null) {
                    if (200 == response.getCode()) {
                        ToastMessage(response.getMsg());

                        // Only the part the click came from is reloaded, and any from value
                        // besides 0 and 1 reloads nothing.
                        if (from == 0) {
                            getUserInfo();
                        } else if (from == 1) {
                            getCommissionRankingTotalListData();
                        }
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("操作失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * Copies the user-info response into the header and keeps its uid for header votes. Empty text
     * fields leave the view's previous text in place, and an is_praise other than "0" or "1"
     * leaves the toggle unchanged.
     */
    private void setUserInfo(UserInfoBean.UserInfoDataEntity info) {
        userId = String.valueOf(info.getUid());

        // The avatar is drawn as a circle with the default head image as placeholder; the grade
        // badge below passes 0 there.
        GlideImageLoadUtils.showImageViewToCircle(getActivity(), R.mipmap.icon_default_head, info.getAvatar(), imgHead);

        if (!TextUtils.isEmpty(info.getTrue_name())) {
            tvName.setText(info.getTrue_name());
        }

        GlideImageLoadUtils.showImageView(getActivity(), 0, info.getMember_img(), imgGrade);

        if (!TextUtils.isEmpty(info.getMember_name())) {
            tvGrade.setText(info.getMember_name());
        }

        if (!TextUtils.isEmpty(info.getMoney())) {
            tvEarnings.setText(info.getMoney());
        }

        if (!TextUtils.isEmpty(info.getPraise_number())) {
            tvVoteNum.setText(info.getPraise_number());
        }

        //是否已经投票
        if (!TextUtils.isEmpty(info.getIs_praise())) {
            if ("0".equals(info.getIs_praise())) {
                cheIsVote.setChecked(false);
            } else if ("1".equals(info.getIs_praise())) {
                cheIsVote.setChecked(true);
            }
        }
    }

    /**
     * Vote from a ranking row. from = 1 means a success reloads the total ranking, so that row's
     * count and toggle state refresh.
     */
    @Override
    public void IsClickVote(String userId) {
        from = 1;
        startVoteOrCancelVote(userId);
    }
}
