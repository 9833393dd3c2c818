/*
 * Shows a paged list of profit records filtered by a type index and a start and end date, with a
 * total amount above the list. initUI sets up the list, the type drop-down and today's date as
 * both bounds, and initData sends the first request with type 0. Picking a type, pulling to
 * refresh or tapping tv_btn_4 resets page to 1 and reloads, while load-more raises page.
 * getProfitQueryListData posts the current chooseType, startTime, endTime and page. Its callback
 * replaces the rows on page 1, appends them on later pages, or lowers page again so the same page
 * is asked for next time.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.ProfitQueryListBean;
import com.zalsatro.integral.integralexchange.popwindow.OrderQueryPop;
import com.zalsatro.integral.integralexchange.ui.adapter.home_first.ProfitQueryAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.data.PopDateHelper;
import com.zalsatro.integral.integralexchange.view.MyRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 收益查询
 */
public class ProfitQueryActivity extends BaseActivity implements OrderQueryPop.OnOrderQueryPopListener, XRecyclerView.LoadingListener {
    @BindView(R.id.list_view)
    MyRecyclerView listView;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_btn_1)
    TextView tvBtn1;
    @BindView(R.id.img_icon_1)
    ImageView imgIcon1;
    @BindView(R.id.rel_btn_1)
    RelativeLayout relBtn1;
    @BindView(R.id.tv_btn_2)
    TextView tvBtn2;
    @BindView(R.id.img_icon_2)
    ImageView imgIcon2;
    @BindView(R.id.rel_btn_2)
    RelativeLayout relBtn2;
    @BindView(R.id.tv_btn_3)
    TextView tvBtn3;
    @BindView(R.id.img_icon_3)
    ImageView imgIcon3;
    @BindView(R.id.rel_btn_3)
    RelativeLayout relBtn3;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;

    /**
     * Drop-down for the type filter, built from chooseStrList, so a chosen position indexes that
     * list.
     */
    OrderQueryPop orderQueryPop;
    ProfitQueryAdapter adapter;
    /**
     * Sent as the type parameter: the chosen entry's index as text, e.g. position 3 gives "3". It
     * starts empty and is set to "0" in initData before the first request.
     */
    private String chooseType = "";
    List<String> chooseStrList;
    /**
     * Rows shown by adapter, which is built on this same list, so it is only cleared or appended
     * in place and then notified.
     */
    private List<ProfitQueryListBean.ProfitQueryListEntity.ListEntity> list = new ArrayList<>();
    /**
     * 1-based page number sent with each request; raised by load-more and lowered again when that
     * page fails or comes back empty.
     */
    private int page = 1;
    TimeSelector timeSelector;
    /**
     * Date bounds as yyyy-MM-dd text; the date pickers change them, but they only reach the server
     * with the next request.
     */
    String startTime, endTime;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_profit_query);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        setTitleText("累计收益明细");
        showTitleBack();
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(this);
        adapter = new ProfitQueryAdapter(R.layout.item_profit_query_list, list);
        listView.setAdapter(adapter);
        View view = LayoutInflater.from(this).inflate(R.layout.view_head_profit_query, null);
        // The header is added to the adapter above the rows.
        adapter.addHeaderView(view);
        chooseStrList = new ArrayList<>();
        chooseStrList.add("全部");
        chooseStrList.add("本级兑换");
        chooseStrList.add("下级兑换");
        chooseStrList.add("升级返佣");
        chooseStrList.add("分红收益");
        chooseStrList.add("推荐奖励");
        chooseStrList.add("签到收益");
        chooseStrList.add("分享收益");
        chooseStrList.add("新人奖励");
        chooseStrList.add("返现金额");
        tvBtn1.setText(chooseStrList.get(0));
        // This activity is passed in as the drop-down's listener.
        orderQueryPop = new OrderQueryPop(chooseStrList, this, this);
        //月份和日期两位显示的问题处理
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, hence the +1; values below 10 get a leading zero, e.g.
        // month index 2 becomes "03" and day 5 becomes "05".
        String month = calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : "" + (calendar.get(Calendar.MONTH) + 1);
        String day = calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + (calendar.get(Calendar.DAY_OF_MONTH)) : "" + (calendar.get(Calendar.DAY_OF_MONTH));
        // Both bounds start at today, so the first request covers a single day.
        startTime = year + "-" + month + "-" + day;
        endTime = year + "-" + month + "-" + day;
        tvBtn2.setText(startTime);
        tvBtn3.setText(endTime);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Type 0 matches the first entry, which initUI already shows in tvBtn1.
        chooseType = "0";
        getProfitQueryListData();
    }

    @Override
    public void onChooseItem(int position) {
        //处理下拉列表选择性存储问题
        tvBtn1.setText(chooseStrList.get(position));
        chooseType = "" + position;
        // A new filter restarts at page 1, so the reply replaces the rows instead of appending to
        // them.
        page = 1;
        getProfitQueryListData();
    }

    @Override
    public void onPopStatus(boolean isShow) {
        // Highlights the type button while its menu is shown and returns it to grey when the menu
        // closes.
        if (isShow) {
            tvBtn1.setTextColor(Color.parseColor("#10B3F4"));
            imgIcon1.setImageResource(R.mipmap.icon_top_choose_ed);
        } else {
            tvBtn1.setTextColor(Color.parseColor("#666666"));
            imgIcon1.setImageResource(R.mipmap.icon_top_choose_nor);
        }
    }

    /**
     * 收益查询数据获取
     */
    private void getProfitQueryListData() {
        // The dialog is closed at the start of both callbacks.
        showProgressDialog("数据请求中。。。");
        Map<String, String> map = new HashMap<>();
        map.put("type", chooseType);
        map.put("begin_time", startTime);
        map.put("end_time", endTime);
        map.put("page", "" + page);
        // Fixed at 20 rows per page.
        map.put("page_size", "20");
        HttpUtils.getInstance().post(map, "user/total_profit", new AllCallback<ProfitQueryListBean>(ProfitQueryListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                // Both the load-more and refresh states are ended whatever the outcome, so the
                // list can start another one.
                listView.loadMoreComplete();
                listView.refreshComplete();
                // The page that failed is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(ProfitQueryListBean dataBean) {
                disProgressDialog();
                listView.loadMoreComplete();
                listView.refreshComplete();
                // A page the server did not give is asked for again as well.
                if ((dataBean == null || 200 != dataBean.getCode()) && page > 1) {
                    page--;
                }
                if (dataBean != null) {
                    if (200 == dataBean.getCode()) {
                        if (dataBean.getData() != null) {
                            // An empty total is shown as zero.
                            if (!TextUtils.isEmpty(dataBean.getData().getTotal_money())) {
                                tvTotalMoney.setText("￥" + dataBean.getData().getTotal_money());
                            } else {
                                tvTotalMoney.setText("￥0.00");
                            }
                            if (dataBean.getData().getList() != null && dataBean.getData().getList().size() > 0) {
                                //如果是请求的第一页，则先清空最初的数据
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(dataBean.getData().getList());
                                adapter.notifyDataSetChanged();
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                // An empty first page clears the old rows and shows noDataLayout.
                                // An empty later page keeps the rows, shows a toast and is asked
                                // for again by the next load-more.
                                if (page == 1) {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    page--;
                                    ToastMessage("没有更多数据了");
                                }
                            }
                        }
                    } else if (201 == dataBean.getCode()) {
                        ToastMessage(dataBean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", dataBean.getMsg());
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
        // Refresh always goes back to page 1 so the rows are replaced.
        page = 1;
        getProfitQueryListData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request; if the reply fails or is empty it is lowered again,
        // e.g. 2 becomes 3 and then goes back to 2.
        page++;
        getProfitQueryListData();
    }

    @OnClick({R.id.rel_btn_1, R.id.rel_btn_2, R.id.rel_btn_3, R.id.tv_btn_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_btn_1:
                // Opens the type menu below its button.
                orderQueryPop.showAsDropDown(relBtn1);
                break;
            case R.id.rel_btn_2:
                // The start button stays highlighted while the picker is open; both OK and cancel
                // reset it.
                isShowTxt(true, tvBtn2, imgIcon2);
                PopDateHelper popDateHelper2 = new PopDateHelper(ProfitQueryActivity.this);
                popDateHelper2.setOnClickOkListener(new PopDateHelper.OnClickOkListener() {
                    @Override
                    public void onClickOk(String time) {
                        // A chosen date is only stored and shown; no request is made until
                        // tv_btn_4 is tapped.
                        startTime = time;
                        tvBtn2.setText(startTime);
                        isShowTxt(false, tvBtn2, imgIcon2);
                    }

                    @Override
                    public void cancelClick() {
                        isShowTxt(false, tvBtn2, imgIcon2);
                    }
                });
                popDateHelper2.show();
                break;
            case R.id.rel_btn_3:
                isShowTxt(true, tvBtn3, imgIcon3);
                // Same flow as the start date, but it sets endTime.
                PopDateHelper popDateHelper = new PopDateHelper(ProfitQueryActivity.this);
                popDateHelper.setOnClickOkListener(new PopDateHelper.OnClickOkListener() {
                    @Override
                    public void onClickOk(String time) {
                        endTime = time;
                        tvBtn3.setText(endTime);
                        isShowTxt(false, tvBtn3, imgIcon3);
                    }

                    @Override
                    public void cancelClick() {
                        isShowTxt(false, tvBtn3, imgIcon3);
                    }
                });
                popDateHelper.show();
                break;
            case R.id.tv_btn_4:

                // Applies the current type and dates by reloading from page 1.
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Shows whether one date picker is open by colour and icon; the closed colour is black, while
     * the type button closes to grey.
     */
    private void isShowTxt(boolean isShow, TextView textView, ImageView imageView) {
        if (isShow) {
            textView.setTextColor(Color.parseColor("#10B3F4"));
            imageView.setImageResource(R.mipmap.icon_top_choose_ed);
        } else {
            textView.setTextColor(Color.parseColor("#000000"));
            imageView.setImageResource(R.mipmap.icon_top_choose_nor);
        }
    }


}
