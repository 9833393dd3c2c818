/*
 * Shows a paged list of commission records and a total amount, filtered by record type and by a
 * start and end date. The filter popup, the two date pickers, the search button, pull-to-refresh
 * and load-more all end in getProfitQueryListData. That method posts the shared fields chooseType,
 * startTime, endTime and page, and fills the shared list that the adapter draws. Picking a date
 * only updates the field and its label; a new request goes out when the search button, a filter
 * choice or a pull starts one. page is raised before a load-more request and lowered again
 * whenever that page brings nothing back, so the next load-more asks for it again.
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
import com.zalsatro.integral.integralexchange.ui.adapter.home_first.CommissionQueryAdapter;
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

/*
* 佣金查询
* */
public class CommissionQueryActivity extends BaseActivity implements OrderQueryPop.OnOrderQueryPopListener, XRecyclerView.LoadingListener {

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
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.list_view)
    MyRecyclerView listView;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;

    /**
     * Built over the same list object declared below, so rows change by editing list and then
     * calling notifyDataSetChanged, never by giving the adapter a new list.
     */
    CommissionQueryAdapter adapter;

    TimeSelector timeSelector;
    /**
     * Both dates are yyyy-MM-dd strings, set to today in initUI and replaced by the date pickers;
     * they are sent as begin_time and end_time.
     */
    String startTime;
    String endTime;

    /**
     * Popup built from chooseStrList; it reports the chosen index to onChooseItem and its open or
     * closed state to onPopStatus.
     */
    OrderQueryPop orderQueryPop;
    /**
     * Filter labels in popup order; onChooseItem turns the chosen index into the type code that is
     * sent.
     */
    List<String> chooseStrList;

    /**
     * Type code sent to the server: "0" for the first entry, otherwise the index plus one (see
     * onChooseItem).
     */
    private String chooseType = "";
    private List<ProfitQueryListBean.ProfitQueryListEntity.ListEntity> list = new ArrayList<>();

    /**
     * One-based page number with 20 records per page; page 1 replaces the shown rows, while higher
     * pages are appended to them.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_commission_query);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        setTitleText("累计佣金明细");
        showTitleBack();

        // Pull-to-refresh calls onRefresh and reaching the end calls onLoadMore, both through this
        // activity as the LoadingListener.
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(this);

        adapter = new CommissionQueryAdapter(R.layout.item_commission_query_list, list);
        listView.setAdapter(adapter);

        // The header is added to the adapter, so it sits above the records and is not an entry in
        // list.
        View view = LayoutInflater.from(this).inflate(R.layout.view_head_commission_query, null);
        adapter.addHeaderView(view);

        // The order matters, because onChooseItem maps the position in this list to the type code
        // sent to the server.
        chooseStrList = new ArrayList<>();
        chooseStrList.add("全部");
        chooseStrList.add("下级兑换");
        chooseStrList.add("升级返佣");
        chooseStrList.add("分红奖励");
        chooseStrList.add("推荐奖励");
        chooseStrList.add("签到收益");
        chooseStrList.add("分享收益");
        chooseStrList.add("新人奖励");

        // The first label is shown at start to match chooseType "0", which initData sets.
        tvBtn1.setText(chooseStrList.get(0));
        orderQueryPop = new OrderQueryPop(chooseStrList, this, this);

        // Calendar.MONTH counts from zero, hence the +1; month and day are zero-padded, so 5 March
        // ends in "-03-05".
        Calendar c = Calendar.getInstance();
        String year = String.valueOf(c.get(Calendar.YEAR));
        String month;
        if (c.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (c.get(Calendar.MONTH) + 1);
        } else {
            month = (c.get(Calendar.MONTH) + 1) + "";
        }
        String day;
        if (c.get(Calendar.DAY_OF_MONTH) < 10) {
            day = "0" + c.get(Calendar.DAY_OF_MONTH);
        } else {
            day = c.get(Calendar.DAY_OF_MONTH) + "";
        }
        // Start and end both default to today, so the first request covers a single day.
        startTime = year + "-" + month + "-" + day;
        endTime = year + "-" + month + "-" + day;
        tvBtn2.setText(startTime);
        tvBtn3.setText(endTime);

    }

    @Override
    protected void initData() {
        // Set before the first request so that it asks for every type; page is still 1 from its
        // default.
        chooseType = "0";
        getProfitQueryListData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onChooseItem(int position) {
        tvBtn1.setText(chooseStrList.get(position));
        // Index 0 sends "0"; index 1 sends "2" and index 7 sends "8", so no index maps to "1".
        if (position >= 1) {
            chooseType = "" + (position + 1);
        } else {
            chooseType = "" + position;
        }
        // A new filter always starts from the first page, so the response replaces the rows on
        // screen.
        page = 1;
        getProfitQueryListData();
    }

    @Override
    public void onPopStatus(boolean status) {
        // True while the popup is open; the closed state turns the text grey, whereas the date
        // buttons in isShowTxt return to black.
        if (status) {
            tvBtn1.setTextColor(Color.parseColor("#10B3F4"));
            imgIcon1.setImageResource(R.mipmap.icon_top_choose_ed);
        } else {
            tvBtn1.setTextColor(Color.parseColor("#666666"));
            imgIcon1.setImageResource(R.mipmap.icon_top_choose_nor);
        }
    }

    private void getProfitQueryListData() {
        // The dialog is closed again on both the error path and the response path.
        showProgressDialog("数据请求中。。。");
        Map<String, String> map = new HashMap<>();
        map.put("type", chooseType);
        map.put("begin_time", startTime);
        map.put("end_time", endTime);
        map.put("page", page + "");
        map.put("page_size", String.valueOf(20));
        HttpUtils.getInstance().post(map, "user/total_commision", new AllCallback<ProfitQueryListBean>(ProfitQueryListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                // Both loading indicators are stopped because the request may have come from
                // either a refresh or a load-more.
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
            public void onResponse(ProfitQueryListBean data) {
                disProgressDialog();
                listView.loadMoreComplete();
                listView.refreshComplete();
                // A page the server did not give is asked for again as well.
                if ((data == null || 200 != data.getCode()) && page > 1) {
                    page--;
                }
                if (data != null) {
                    if (200 == data.getCode()) {
                        // With code 200 but no data body, neither the total nor the list changes.
                        if (data.getData() != null) {
                            // An empty total shows "￥0.00" instead of a bare currency sign.
                            if (!TextUtils.isEmpty(data.getData().getTotal_money())) {
                                tvTotalMoney.setText("￥" + data.getData().getTotal_money());
                            } else {
                                tvTotalMoney.setText("￥0.00");
                            }
                            if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                                // Page 1 drops the old rows; later pages are appended after them.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(data.getData().getList());
                                adapter.notifyDataSetChanged();
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                // An empty first page shows the no-data view and drops the old
                                // rows. An empty later page reports that there is nothing more
                                // and is asked for again by the next load-more.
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
                    } else {
                        // Code 201 carries a message meant for the user; any other code shows a
                        // general failure text and logs the server message instead.
                        if (201 == data.getCode()) {
                            ToastMessage(data.getMsg());
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
                            LogUtil.e("Test", data.getMsg());
                        }
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so that the response clears the list before adding rows; the search
        // button also uses this.
        page = 1;
        getProfitQueryListData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onError and onResponse lower it again if this page brings
        // nothing back.
        page++;
        getProfitQueryListData();
    }

    @OnClick({R.id.rel_btn_1, R.id.rel_btn_2, R.id.rel_btn_3, R.id.tv_btn_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_btn_1:
                // Drops the filter popup below its button; the chosen item arrives in
                // onChooseItem.
                orderQueryPop.showAsDropDown(relBtn1);
                break;
            case R.id.rel_btn_2:
                // The button is highlighted while the picker is open; both OK and cancel undo the
                // highlight.
                isShowTxt(true, tvBtn2, imgIcon2);
                PopDateHelper popDateHelper2 = new PopDateHelper(this);
                popDateHelper2.setOnClickOkListener(new PopDateHelper.OnClickOkListener() {
                    @Override
                    public void onClickOk(String date) {
                        // Only the field and its label change; the list is fetched again when the
                        // search button or another trigger fires.
                        startTime = date;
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
                PopDateHelper popDateHelper3 = new PopDateHelper(this);
                popDateHelper3.setOnClickOkListener(new PopDateHelper.OnClickOkListener() {
                    @Override
                    public void onClickOk(String date) {
                        endTime = date;
                        tvBtn3.setText(endTime);
                        isShowTxt(false, tvBtn3, imgIcon3);
                    }

                    @Override
                    public void cancelClick() {
                        isShowTxt(false, tvBtn3, imgIcon3);
                    }
                });
                popDateHelper3.show();
                break;
            // The search button reloads from page 1 with the current type and dates.
            case R.id.tv_btn_4:
                onRefresh();
                break;
        }
    }

    /**
     * Highlights the given button while its picker is open and restores it afterwards. It serves
     * both date buttons.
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
