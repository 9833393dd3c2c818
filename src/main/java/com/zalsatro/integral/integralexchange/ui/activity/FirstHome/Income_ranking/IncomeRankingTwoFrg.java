/*
 * A fragment that shows a ranking list under a header row for the current user, and lets the user
 * toggle a like on themselves or on any listed user. On load it sends two POST requests: one fills
 * the header through setUserInfo, which also stores the user's id, and the other replaces the list
 * contents in place. The header toggle and the row toggles (through the IsClickVote callback) both
 * set `from` and then post the same like request. When that request succeeds, `from` decides which
 * request runs again: the header's user info or the list.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.Income_ranking;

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

public class IncomeRankingTwoFrg extends BaseFragment implements IncomeRankingTwoAdapter.onItemClickListener {

    //头部
    private View headView;
    /**
     * The header views are found on headView by hand rather than bound with BindView, because
     * headView is inflated on its own and attached as the adapter's header, not as part of the
     * fragment's content layout.
     */
    ImageView imgHead;
    TextView tvName;
    ImageView imgGrade;
    TextView tvGrade;
    TextView tvEarnings;
    TextView tvVoteNum;
    CheckedTextView cheIsVote;

    @BindView(R.id.list_view)
    MyRecyclerView listView;

    //点赞来源  0 代表点击头部的点赞 1 代表点击列表中的点赞
    private int from;

    /**
     * Stays empty until the user-info response reaches setUserInfo, so a header tap before then
     * posts an empty user_id.
     */
    private String userId = "";

    /**
     * The adapter is given this same instance, and responses clear and refill it in place, so
     * reassigning the field would detach it from what the adapter displays.
     */
    private List<IncomeRankingListBean.IncomeRankingListDataEntity.IncomeRankingListEntity> list = new ArrayList<>();
    IncomeRankingTwoAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_income_ranking_two);
        // Inflated with no parent; the view only joins the hierarchy once initUI adds it as the
        // adapter header.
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
        // With pull-to-refresh and load-more both off, the list changes only on the initial load
        // and after a successful like from a row.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        adapter = new IncomeRankingTwoAdapter(R.layout.item_income_ranking_one, list, this);
        // The header goes on before the adapter is attached, and the empty view is what shows when
        // the list is left empty.
        adapter.addHeaderView(headView);
        EmptyPageView view = new EmptyPageView(getActivity());
        view.setMsg("当前暂时没有任何数据哦~");
        view.setIcon(R.mipmap.img_no_data);
        adapter.setEmptyView(view);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getUserInfo();
        getIncomeRankingTotalListData();
    }

    @Override
    protected void initEvent() {
        // headView is created in setContentView, so cheIsVote exists by the time this listener is
        // attached.
        cheIsVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                from = 0;
                startVoteOrCancelVote(userId);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // No parameters are sent, so the server has to work out the user from the request alone.
        HttpUtils.getInstance().post(null, "user/my_total_profit", new AllCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(UserInfoBean bean) {
                if (bean != null) {
                    // 200 means success, 201 shows the server's own message, and any other code
                    // shows a generic toast and logs the message.
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            //设置用户信息
                            setUserInfo(bean.getData());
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
     * 获取收益排行榜列表
     */
    private void getIncomeRankingTotalListData() {
        // Every path through both callbacks dismisses this dialog, so it cannot stay on screen
        // after a response or a failure.
        showWaitingDialog();
        HttpUtils.getInstance().post(null, "user/profit_total_ranking", new AllCallback<IncomeRankingListBean>(IncomeRankingListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                dismissWaitingDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(IncomeRankingListBean bean) {
                dismissWaitingDialog();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            // A null or empty list clears the rows so the empty view appears, but
                            // a null data object leaves the previous rows untouched.
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                list.clear();
                                list.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                list.clear();
                                adapter.notifyDataSetChanged();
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
     * 点赞和取消点赞
     */
    private void startVoteOrCancelVote(String userId) {
        showWaitingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        // The same endpoint both likes and unlikes; the request carries only user_id, so the
        // server picks which action applies.
        HttpUtils.getInstance().post(map, "user/praise_user", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                dismissWaitingDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                dismissWaitingDialog();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                        // `from` 0 reloads the header to show its new like state and count, and 1
                        // reloads the whole list; any other value refreshes nothing.
                        if (from == 0) {
                            getUserInfo();
                        } else if (1 == from) {
                            //刷新列表
                            getIncomeRankingTotalListData();
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("操作失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    //设置用户数据
    private void setUserInfo(UserInfoBean.UserInfoDataEntity data) {
        // Saved so that a later header tap sends this id; for example, a uid of 42 becomes "42".
        userId = String.valueOf(data.getUid());
        GlideImageLoadUtils.showImageViewToCircle(getActivity(), R.mipmap.icon_default_head, data.getAvatar(), imgHead);
        if (!TextUtils.isEmpty(data.getTrue_name())) {
            tvName.setText(data.getTrue_name());
        }
        // A placeholder of 0 is passed for the grade icon, unlike the avatar, which falls back to
        // the default head image.
        GlideImageLoadUtils.showImageView(getActivity(), 0, data.getMember_img(), imgGrade);
        if (!TextUtils.isEmpty(data.getMember_name())) {
            tvGrade.setText(data.getMember_name());
        }

        // Each text field is written only when non-empty, so a blank value leaves whatever the
        // view showed before.
        if (!TextUtils.isEmpty(data.getMoney())) {
            tvEarnings.setText(data.getMoney());
        }
        if (!TextUtils.isEmpty(data.getPraise_number())) {
            tvVoteNum.setText(data.getPraise_number());
        }
        // Only "0" and "1" change the toggle; any other non-empty value leaves its checked state
        // as it was.
        if (!TextUtils.isEmpty(data.getIs_praise())) {
            if ("0".equals(data.getIs_praise())) {
                //没有点赞
                cheIsVote.setChecked(false);
            } else if ("1".equals(data.getIs_praise())) {
                //已经点赞
                cheIsVote.setChecked(true);
            }
        }
    }

    @Override
    public void IsClickVote(String userId) {
        // Marks the request as coming from a list row, so success reloads the list instead of the
        // header.
        from = 1;
        startVoteOrCancelVote(userId);
    }
}
