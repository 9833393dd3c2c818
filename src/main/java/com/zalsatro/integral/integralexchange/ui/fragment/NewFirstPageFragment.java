/*
 * Builds the app's home screen from a single "index" request and routes every tap on it to another
 * screen or to a follow-up request. initUI sets up two four-column icon grids and their click
 * handlers, initData fetches the page, and setData fills the banner carousel, the two grids, the
 * ad images, the three exchange images and the wealth card from the reply. The fields written by
 * setData (banner entries, goods ids, bannerUrl) are read later by the click handlers, so taps
 * before the data arrives see the empty defaults. A static listener lets the host open the
 * exchange section and show news once enough time has passed between resumes.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.BannerDetailsBean;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.NewFirstPageBean;
import com.zalsatro.integral.integralexchange.bean.NewFirstPageIconListEntity;
import com.zalsatro.integral.integralexchange.ui.activity.EveryDaySignActivity;
import com.zalsatro.integral.integralexchange.ui.activity.ExchangeIntroduceActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FinancialCircleActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.EncyclopediaActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.ExchangeQueryOrderActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.ProfitQueryActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.SiteNoticeListActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.UrlDataActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.commission_ranking.CommissionRankingActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_course.ExchangeCourseActivity;
import com.zalsatro.integral.integralexchange.ui.activity.UrlActivity;
import com.zalsatro.integral.integralexchange.ui.activity.WealthCenterListActivity;
import com.zalsatro.integral.integralexchange.ui.adapter.MZBannerViewHolder;
import com.zalsatro.integral.integralexchange.ui.adapter.NewFrgHomeFirstAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.MediaPlayerUtils;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 首页
 *
 */
public class NewFirstPageFragment extends BaseFragment {
    @BindView(R.id.banner)
    MZBannerView banner;//轮播图

    @BindView(R.id.recy_tab1)
    RecyclerView recyTab1;
    @BindView(R.id.recy_tab2)
    RecyclerView recyTab2;
    @BindView(R.id.img_ad1)
    ImageView imgAd1;
    @BindView(R.id.img_ad2)
    ImageView imgAd2;
    @BindView(R.id.exchange_img1)
    ImageView exchangeImg1;
    @BindView(R.id.exchange_img2)
    ImageView exchangeImg2;
    @BindView(R.id.exchange_img3)
    ImageView exchangeImg3;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.card_view_wealth)
    CardView cvWealth;

    /**
     * Both grids use the same adapter and item layout; they differ only in the list they show and
     * in how a tap is handled.
     */
    private NewFrgHomeFirstAdapter adapter1;
    private NewFrgHomeFirstAdapter adapter2;
    /**
     * Image addresses handed to the carousel, built from bannerList in the same order so that page
     * i matches bannerList entry i.
     */
    private List<String> bannerUri = new ArrayList<>();
    private List<NewFirstPageIconListEntity> bannerList = new ArrayList<>();
    private List<NewFirstPageIconListEntity> tabList1 = new ArrayList<>();
    private List<NewFirstPageIconListEntity> tabList2 = new ArrayList<>();

    /**
     * Filled only when the reply's exchange list has at least three entries; until then a tap
     * sends an empty goodsId.
     */
    private String goodsId1 ="";
    private String goodsId2 ="";
    private String goodsId3 ="";

    /**
     * 需要跳转的链接地址
     */
    private String bannerUrl="";
    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_new_first_page);
    }

    /**
     * Time in milliseconds from which showNewInfoIfDue measures elapsed minutes; set in initUI and
     * reset each time the news callback fires.
     */
    private long time1;
    @Override
    protected void initUI() {
       // Starts the clock that showNewInfoIfDue measures on each resume.
       time1 = Calendar.getInstance().getTimeInMillis();
        // Four columns per row, so for example eight icons take two rows.
        recyTab1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter1 = new NewFrgHomeFirstAdapter(R.layout.item_home_first, tabList1);
        recyTab1.setAdapter(adapter1);
        recyTab2.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter2 = new NewFrgHomeFirstAdapter(R.layout.item_home_first, tabList2);
        recyTab2.setAdapter(adapter2);
        // Must run after both adapters are created, because addListener registers click handlers
        // on adapter1 and adapter2.
        addListener();
    }

    /**
     * 添加监听
     */
    private void addListener() {
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Uses the server id of the tapped banner entry, not the page index, to ask for
                // that banner's detail text.
                getBannerDetail(bannerList.get(i).getId());
            }
        });
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Actions are tied to grid positions, not to the icon's own data, so the server
                // must send the icons in this order; a tap on position 8 or later does nothing.
                switch (position) {
                    case 0:
                        // Position 0 is handed to the host through the static listener and is
                        // ignored if no listener has been registered.
                        if(onItemClickListener!=null){
                            onItemClickListener.enterExchange();
                        }
                        break;
                    case 1:
                        mystartActivity(ProfitQueryActivity.class);
                        break;
                    case 2:
                        mystartActivity(ExchangeQueryOrderActivity.class);
                        break;
                    case 3:
                        mystartActivity(CommissionRankingActivity.class);
                        break;
                    case 4:
                        // Positions 4 and 7 first make a request and open a page only if the
                        // server returns content.
                        getNoviceGuideData();
                        break;
                    case 5:
                        mystartActivity(ExchangeCourseActivity.class);
                        break;
                    case 6:
                         mystartActivity(EncyclopediaActivity.class);
                        break;
                    case 7:
                        getRewardData();
                        break;
                }
            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the first grid, each wealth icon carries its own target: an insurance
                // flag or a link address.
                String link_url = tabList2.get(position).getLink_url();
                String title = tabList2.get(position).getTitle();
                // An is_insurance value of 1 always opens the wealth list marked as insurance,
                // even if a link is also present.
                if((1==tabList2.get(position).getIs_insurance())){//是否是保险办理
                    Bundle bundle = new Bundle();
                    bundle.putString("fromPage","保险办理");
                    mystartActivity(WealthCenterListActivity.class,bundle);
                }else{
                    // Empty or null links show a toast instead of opening an empty page.
                    if(TextUtils.isEmpty(link_url)){
                        ToastMessage("没有更多内容");
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("content",link_url);
                        bundle.putString("fromPage",title);
                        mystartActivity(UrlActivity.class,bundle);
                    }

                }

            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        getFirstPageData();
    }

    @Override
    protected void startFunction() {

    }

    /**
     * 网络请求获取首页数据
     */
    private void getFirstPageData() {
        // No parameters are sent; a failed call and a null reply show the same toast, while a
        // reply with a code other than 200 shows the server's message.
        HttpUtils.getInstance().post(null, "index", new AllCallback<NewFirstPageBean>(NewFirstPageBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("获取首页数据失败,请退出重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(NewFirstPageBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        // A 200 reply without data leaves the page as it is, with no toast.
                        if (response.getData() != null) {
                            setData(response.getData());
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("获取首页数据失败,请退出重试");
                }
            }
        });
    }

    /**
     * 填充数据
     */
    private void setData(NewFirstPageBean.DataEntity data) {
        // Carousel pages are set up only when the reply has at least one banner entry; otherwise
        // the carousel is left untouched.
        if (data.getBanner_list() != null && data.getBanner_list().size() > 0) {
            // New entries are appended to bannerList, and bannerUri is then cleared and rebuilt
            // from the whole list, so both lists stay the same length and in the same order.
            bannerList.addAll(data.getBanner_list());
            bannerUri.clear();
            if (bannerList != null) {
                for (NewFirstPageIconListEntity bannerItem : bannerList) {
                    bannerUri.add(bannerItem.getImg());
                }
                if(bannerUri.size()>0){
                    banner.setPages(bannerUri, new MZHolderCreator<MZBannerViewHolder>() {
                        @Override
                        public MZBannerViewHolder createViewHolder() {
                            return new MZBannerViewHolder();
                        }
                    });
                    // Starts auto-scrolling right after the pages are set; onPause and onResume
                    // pause and restart it later.
                    banner.start();
                }else{
                    banner.setVisibility(View.GONE);
                }

            }
        }
        GlideImageLoadUtils.showImageView(getActivity(), 0, data.getBanner_img(), imgAd1);//活动
        // An empty banner_url keeps the previous address, so the activity image may still open an
        // earlier link.
        if(!TextUtils.isEmpty(data.getBanner_url())){
            bannerUrl = data.getBanner_url();
        }
        tabList1.clear();
        // A missing or empty icon list clears tabList1 without calling notifyDataSetChanged.
        if (data.getIcon_list() != null && data.getIcon_list().size() > 0) {
            tabList1.addAll(data.getIcon_list());
            adapter1.notifyDataSetChanged();
        }
        // Title and synopsis are changed only when the server sends non-empty text, so the
        // layout's default text stays otherwise.
        if (data.getExchange_info() != null) {//出门兑换
            if (!TextUtils.isEmpty(data.getExchange_info().getTitle())) {
                tv1.setText(data.getExchange_info().getTitle());
            }
            if (!TextUtils.isEmpty(data.getExchange_info().getSynopsis())) {
                tv2.setText(data.getExchange_info().getSynopsis());
            }
            // Each of the first three entries fills one of the three fixed exchange images and keeps
            // its id for the click handlers; a missing list or one of fewer entries leaves them as
            // they are.
            List<NewFirstPageIconListEntity> list = data.getExchange_info().getList();
            if (list != null && list.size() >= 3) {
                GlideImageLoadUtils.showImageView(getActivity(), 0, list.get(0).getImg(), exchangeImg1);
                GlideImageLoadUtils.showImageView(getActivity(), 0, list.get(1).getImg(), exchangeImg2);
                GlideImageLoadUtils.showImageView(getActivity(), 0, list.get(2).getImg(), exchangeImg3);
                goodsId1 = list.get(0).getId()+"";
                goodsId2 = list.get(1).getId()+"";
                goodsId3 = list.get(2).getId()+"";
            }
        }
        // The wealth card is shown only when is_show is exactly 1; 0, any other value or a missing
        // wealth_info hides it.
        if (data.getWealth_info() != null) {//财富中心
            if(data.getWealth_info().getIs_show()==0){//不显示财富中心

                cvWealth.setVisibility(View.GONE);
            }else if(data.getWealth_info().getIs_show()==1){//显示财富中心
                cvWealth.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getWealth_info().getTitle())) {
                    tv_1.setText(data.getWealth_info().getTitle());
                }
                if (!TextUtils.isEmpty(data.getWealth_info().getSynopsis())) {
                    tv_2.setText(data.getWealth_info().getSynopsis());
                }
                // The grid is cleared and refilled only while the card is visible, and
                // notifyDataSetChanged runs even when the new list is empty.
                tabList2.clear();
                if (data.getWealth_info().getList() != null && data.getWealth_info().getList().size() > 0) {
                    tabList2.addAll(data.getWealth_info().getList());
                }
                adapter2.notifyDataSetChanged();
            }else{
                cvWealth.setVisibility(View.GONE);
            }

        }else{
            cvWealth.setVisibility(View.GONE);
        }
        GlideImageLoadUtils.showImageView(getActivity(), 0, data.getFinance_img(), imgAd2);//金融圈
    }

    /**
     * One ButterKnife handler for seven views; each case opens a screen and passes only the values
     * that setData has stored.
     */
    @OnClick({R.id.img_notice, R.id.img_sign, R.id.exchange_img1, R.id.exchange_img2, R.id.exchange_img3,R.id.img_ad2,R.id.img_ad1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_notice:
                mystartActivity(SiteNoticeListActivity.class);
                break;
            case R.id.img_sign:
                mystartActivity(EveryDaySignActivity.class);
                break;
            case R.id.exchange_img1:
                //出门兑换1
                Bundle bundle1 = new Bundle();
                // goodsId1 is empty until the first page data has loaded with three exchange entries;
                // the same holds for the other two ids.
                bundle1.putString("goodsId",goodsId1);
                mystartActivity(ExchangeIntroduceActivity.class,bundle1);
                break;
            case R.id.exchange_img2:
                //出门兑换2
                Bundle bundle2 = new Bundle();
                bundle2.putString("goodsId",goodsId2);
                mystartActivity(ExchangeIntroduceActivity.class,bundle2);
                break;
            case R.id.exchange_img3:
                //出门兑换3
                Bundle bundle3 = new Bundle();
                bundle3.putString("goodsId",goodsId3);
                mystartActivity(ExchangeIntroduceActivity.class,bundle3);
                break;
            case R.id.img_ad2:
                //金融圈
                mystartActivity(FinancialCircleActivity.class);
                break;
            case R.id.img_ad1://活动的地址
                // Passes bannerUrl, the link of the activity image (img_ad1), not a carousel
                // entry; it is empty until a reply with a non-empty banner_url arrives.
                Bundle bundle = new Bundle();
                bundle.putString("content",bannerUrl);
                bundle.putString("fromPage","详情");
                mystartActivity(UrlActivity.class,bundle);
                break;
        }
    }

    /**
     * 新手教程
     */
    private void getNoviceGuideData() {
        // Same flow as getRewardData: a 200 reply with non-empty info opens UrlDataActivity with
        // that info as content, a 201 reply shows the server's message, and any other code shows a
        // toast and logs the message.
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
                            // A 200 reply with null data does nothing, while one with empty info
                            // shows the toast.
                            if (!TextUtils.isEmpty(response.getData().getInfo())) {//有内容
                                Bundle bundle = new Bundle();
                                bundle.putString("content", response.getData().getInfo());
                                bundle.putString("fromPage", "新手指南");
                                mystartActivity(UrlDataActivity.class, bundle);
                            }else{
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
    /**
     * 活动奖励
     */
    private void getRewardData() {
        // Same handling as getNoviceGuideData, with a different title and different toast texts,
        // including a distinct toast for a null reply.
        HttpUtils.getInstance().post(null, "main/activity_reward", new AllCallback<BaseBean>(BaseBean.class) {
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
                            if (!TextUtils.isEmpty(response.getData().getInfo())) {//有内容
                                Bundle bundle = new Bundle();
                                bundle.putString("content", response.getData().getInfo());
                                bundle.putString("fromPage", "活动奖励");
                                mystartActivity(UrlDataActivity.class, bundle);
                            }else{
                                ToastMessage("暂时没有相关信息");
                            }
                        }
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("暂时没有相关信息");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }
    /**
     * 切换到后台的时候,首页滚动图片暂停
     */
    @Override
    public void onPause() {
        // Stops the carousel and any sound that play() started, so neither keeps going while the
        // fragment is not showing.
        super.onPause();
        if(banner!=null){
            banner.pause();
        }
        MediaPlayerUtils.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is null until ButterKnife binds the view, so the null check also keeps
        // showNewInfoIfDue from running before initUI has set time1.
        if(banner!=null){
            banner.start();
            showNewInfoIfDue();
        }
    }
    /**
     * Plays the sound file through the shared player; onPause stops it.
     */
    public void play(){
        MediaPlayerUtils.getInstance().play("a_1.mp3");
    }
    /**
     * Static, so one registration serves every instance of this fragment; it stays null until the
     * host calls newFirstPageListener.
     */
    private static newFirstPageOnItemClickListener onItemClickListener;
    public static void newFirstPageListener(newFirstPageOnItemClickListener itemClickListener){
        onItemClickListener = itemClickListener;
    }

    /**
     * Callbacks to the host: enterExchange for grid position 0, showNewInfo when showNewInfoIfDue
     * finds at least 30 minutes passed.
     */
    public interface newFirstPageOnItemClickListener{
         void enterExchange();
        void showNewInfo();
    }



    /**
     * Called on each resume; fires the news callback once at least 30 minutes have passed since
     * time1 and then restarts the count.
     */
    private void showNewInfoIfDue(){
        long time2 = Calendar.getInstance().getTimeInMillis();
        // Integer division gives whole minutes, for example 95,000 ms is 1 minute.
        long diff = (time2 - time1)/(1000 * 60);
        // The remainder drops whole days: 45 minutes gives 45 and fires, while 1,450 minutes (one
        // day plus 10) gives 10 and does not.
        long minute = diff % (24 * 60);    //所差零的分钟数
        if(minute>=30){
            if(onItemClickListener!=null){
                // time1 is reset only when a listener is present, so if none is registered yet the
                // count keeps running and the callback fires on a later resume once one is.
                time1 = Calendar.getInstance().getTimeInMillis();
                onItemClickListener.showNewInfo();
            }

        }

        }


    /**
     * 获取详情
     */
    private void getBannerDetail(int id){
        Map<String,String> map = new HashMap<>();
        // The banner id is sent as a string parameter named id.
        map.put("id",id+"");
        HttpUtils.getInstance().post(map, "banner_detail", new AllCallback<BannerDetailsBean>(BannerDetailsBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BannerDetailsBean response) {
                if(response!=null){
                    if(response.getCode()==200){
                        if(response.getData()!=null){
                            // Only null content is refused; empty content still opens
                            // UrlDataActivity.
                            if(response.getData().getContent()!=null){
                                Bundle bundle = new Bundle();
                                bundle.putString("content",response.getData().getContent());
                                bundle.putString("fromPage","详情");
                                mystartActivity(UrlDataActivity.class, bundle);
                            }else{
                                ToastMessage("获取失败");
                            }
                        }else{
                            ToastMessage("获取失败");
                        }

                    }else{
                        ToastMessage(response.getMsg());
                    }
                }else{
                    ToastMessage("获取失败");
                }

            }
        });
    }


}
