/*
 * Shows the membership levels as a swipeable banner, with a grid below it that compares banks
 * across those levels, and lets the user act on the level in view. initData configures the pager
 * and starts two independent requests. The level request fills bannerInfoList and the pager, and
 * the bank request fills nameList and sizes the grid. On load and on each page change,
 * setOtherInfo switches the panels and records memberId, chargeMoney and upGradeName, and
 * setCheckListData rebuilds BankItemList for that level. The click handlers set in startFunction
 * read those recorded fields to start the free-upgrade request, open the paid-upgrade or bond
 * screen, or reach customer service.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.BankProportionBean;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.FreeUpgradeInfoBean;
import com.zalsatro.integral.integralexchange.bean.UpgradeInfoBean;
import com.zalsatro.integral.integralexchange.dialog.photodialog.WeChatServiceDialog;
import com.zalsatro.integral.integralexchange.ui.activity.ChargeBondActivity;
import com.zalsatro.integral.integralexchange.ui.activity.Upgrade.RechargeVipActivity;
import com.zalsatro.integral.integralexchange.ui.adapter.Upgrade.UpgradeAdapter;
import com.zalsatro.integral.integralexchange.utils.CommonDialogUtils;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.MediaPlayerUtils;
import com.zalsatro.integral.integralexchange.utils.ShareUtils;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.view.FreeUpdateVipNewDialog;
import com.zalsatro.integral.integralexchange.view.SpacesItemDecoration;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 升级的fragment
 */
public class UpgradeFragment extends BaseFragment {

    /**
     * Takes focus when a page is selected, in place of listView.
     */
    View topView;
    @BindView(R.id.list_view)
    RecyclerView listView;

    UltraViewPager ultraViewpager;
    /**
     * Levels from main/member_list, in server order. The pager's current item indexes this list,
     * and BannerPagerAdapter holds this same list object.
     */
    List<UpgradeInfoBean.DataEntity.UpgradeInfoListEntity> bannerInfoList = new ArrayList<>();
    PagerAdapter pagerAdapter;
    RelativeLayout linHomeBanner;
    /**
     * Set to horizontal in setBannerImgInfo and then applied to the indicator's orientation.
     */
    UltraViewPager.Orientation gravity_indicator;

    TextView tvBtnUpdate1, tvBtnUpdate2;
    LinearLayout linUpdate;        //填信息，线上缴费去升级
    /**
     * Its checked state is the inverse of the description's visibility: checked hides tvVipDes,
     * unchecked shows it.
     */
    private CheckedTextView check;
    RelativeLayout relBtnVipDes;
    TextView tvVipDes;

    private LinearLayout layout1;
    private LinearLayout layout2;
    private TextView tvBondBtn, tvlayout2Title, tvintroTitle, tvintroContent, tvtouchBtn;

    private WeChatServiceDialog weChatServiceDialog;
    /**
     * These three are set by setOtherInfo from the level last shown, and only non-empty values
     * overwrite them. The click handlers send them on as they stand.
     */
    private String memberId = "";
    private String chargeMoney = "";     //缴费的金额
    private String upGradeName = "";

    UpgradeAdapter adapter;
    /**
     * Grid cells in row-major order: one header row, then each bank's name followed by its
     * amounts. The adapter was built on this list object, so it is cleared and refilled in place,
     * never replaced.
     */
    List<BankItemBean> BankItemList;
    /**
     * Banks from main/bank_proportion_list. Each bank's money_list holds one amount per level.
     */
    private List<BankProportionBean.DataBean.ListBean> nameList = new ArrayList<>();
    /**
     * Grid column count: the longest money_list plus one for the bank-name column.
     */
    int maxColumn = 0;
    /**
     * Index in nameList of the first bank with the longest money_list. Its member names label the
     * header row.
     */
    int maxRow = 0;

    private static final int COMPLETED = 0;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. The table rebuild and the adapter notification both go through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COMPLETED) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_upfrade);
    }

    @Override
    protected void initUI() {
        setTitleText("升级");
        BankItemList = new ArrayList<>();
        adapter = new UpgradeAdapter(R.layout.item_upgrade_list, BankItemList);
        listView.setAdapter(adapter);

        topView = getID(R.id.top_view);
        ultraViewpager = getID(R.id.ultra_viewpager);
        linHomeBanner = getID(R.id.lin_home_banner);
        tvBtnUpdate1 = getID(R.id.tv_btn_update_1);
        tvBtnUpdate2 = getID(R.id.tv_btn_update_2);
        linUpdate = getID(R.id.lin_update);
        check = getID(R.id.img_more);
        relBtnVipDes = getID(R.id.rel_btn_vip_des);
        tvVipDes = getID(R.id.tv_vip_des);

        layout1 = getID(R.id.layout1);
        layout2 = getID(R.id.layout2);
        tvBondBtn = getID(R.id.tv_bond_btn);
        tvlayout2Title = getID(R.id.tv_layout2_title);
        tvintroTitle = getID(R.id.tv_intro_title);
        tvintroContent = getID(R.id.tv_intro_content);
        tvtouchBtn = getID(R.id.tv_touch_btn);
    }

    @Override
    protected void initData() {
        // The description starts open to match the unchecked toggle, and the pager is configured
        // before the level request can give it an adapter.
        weChatServiceDialog = new WeChatServiceDialog(getActivity());

        check.setChecked(false);
        tvVipDes.setVisibility(View.VISIBLE);

        setBannerImgInfo();
        getUpgradeAboutInfo();

        getBankProportionList();
    }

    /**
     * Configures the pager: setMultiScreen(0.75f) gives each page 0.75 of the pager's width so
     * neighbours show at the edges, items are square, pages scale as they scroll, and scrolling
     * wraps around. A dot indicator sits at the bottom centre.
     */
    private void setBannerImgInfo() {
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewpager.setMultiScreen(0.75f);
        ultraViewpager.setItemRatio(1.0d);
        gravity_indicator = UltraViewPager.Orientation.HORIZONTAL;
        ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
        ultraViewpager.setInfiniteLoop(true);
        ultraViewpager.initIndicator();

        ultraViewpager.getIndicator().setOrientation(gravity_indicator);
        // The radius is 3 dp converted to pixels for this screen's density. For example, it is 6
        // px at density 2.0.
        ultraViewpager.getIndicator()
                .setFocusColor(Color.parseColor("#10B3F4"))
                .setNormalColor(Color.parseColor("#999999"))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        ultraViewpager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        ultraViewpager.getIndicator().build();
        ultraViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                topView.setFocusable(true);
                topView.setFocusableInTouchMode(true);
                listView.setFocusable(false);
                listView.setFocusableInTouchMode(false);

                int currentItem = ultraViewpager.getCurrentItem();
                setOtherInfo(currentItem);
                setCheckListData(currentItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebuilds the bank table for the level at this banner index. It does nothing until both the
     * banner list (index in range) and the bank list (not empty) have loaded. Because the two
     * requests can finish in either order, it is called after each of them; the one that comes
     * second draws the table.
     */
    private void setCheckListData(final int position) {

        if (bannerInfoList.size() > position) {
            if (nameList.size() <= 0) {
                return;
            }
            // The cells are rebuilt on the main thread, through the handler, and the adapter is
            // notified next, ahead of any layout, so the table never lays out a list it was not told of.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The level is read only when the runnable runs, so position must still index
                    // bannerInfoList at that time.
                    UpgradeInfoBean.DataEntity.UpgradeInfoListEntity bean = bannerInfoList.get(position);

                    BankItemList.clear();
                    // Header row: a "银行" corner cell, then one cell per level name, taken from the
                    // bank at maxRow. Every header cell carries true.
                    BankItemList.add(new BankItemBean("银行", true));
                    for (BankProportionBean.DataBean.ListBean.MoneyListBean moneyBean : nameList.get(maxRow).getMoney_list()) {
                        BankItemList.add(new BankItemBean(moneyBean.getMember_name(), true));
                    }
                    // Each bank adds its name cell (false) and then its amounts. An amount carries
                    // true only when its member_name matches the level shown. For example, with
                    // levels A, B and C and level B shown, a bank row reads name, A=false, B=true,
                    // C=false, which fills one grid row when maxColumn is 4.
                    for (int i = 0; i < nameList.size(); i++) {
                        BankItemList.add(new BankItemBean(nameList.get(i).getBank_name(), false));
                        for (int j = 0; j < nameList.get(i).getMoney_list().size(); j++) {
                            if (bean.getMember_name().equals(nameList.get(i).getMoney_list().get(j).getMember_name())) {
                                BankItemList.add(new BankItemBean(nameList.get(i).getMoney_list().get(j).getMoney(), true));
                            } else {
                                BankItemList.add(new BankItemBean(nameList.get(i).getMoney_list().get(j).getMoney(), false));
                            }
                        }
                    }

                    // COMPLETED makes handleMessage notify the adapter. Sending it at the front of
                    // the queue puts it ahead of any message already waiting.
                    Message message = new Message();
                    message.what = COMPLETED;
                    handler.sendMessageAtFrontOfQueue(message);
                }
            });


        }
    }

    /**
     * Switches the screen by the level's type. Type "0" is an ordinary level that shows the
     * upgrade panel and the grid. Types "1" and "2" share the info panel, and only type "1" shows
     * the bond button. Any other type leaves the views and fields unchanged. position must index
     * bannerInfoList.
     */
    private void setOtherInfo(int position) {
        String type = bannerInfoList.get(position).getType();
        String is_show = bannerInfoList.get(position).getIs_show();

        if ("0".equals(type)) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            // is_show decides whether the upgrade buttons show. Any other value leaves them as the
            // previous level set them.
            if ("0".equals(is_show)) {
                linUpdate.setVisibility(View.GONE);
            } else if ("1".equals(is_show)) {
                linUpdate.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bannerInfoList.get(position).getIllustrate())) {
                tvVipDes.setText(Html.fromHtml(bannerInfoList.get(position).getIllustrate()));
            }

            // Empty values are skipped, so a level with a missing field keeps the value from the
            // level shown before it.
            if (!TextUtils.isEmpty(bannerInfoList.get(position).getId())) {
                memberId = bannerInfoList.get(position).getId();
            }
            if (!TextUtils.isEmpty(bannerInfoList.get(position).getMoney())) {
                chargeMoney = bannerInfoList.get(position).getMoney();
            }
            if (!TextUtils.isEmpty(bannerInfoList.get(position).getMember_name())) {
                upGradeName = bannerInfoList.get(position).getMember_name();
            }

        } else if ("1".equals(type)) {
            // The partner type records chargeMoney and memberId for the bond screen but leaves
            // upGradeName unchanged, because the bond screen is given a fixed name.
            listView.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            tvBondBtn.setVisibility(View.VISIBLE);
            tvlayout2Title.setText("城市合伙人");
            tvintroTitle.setText("如何成为城市合伙人？");
            if (!TextUtils.isEmpty(bannerInfoList.get(position).getIllustrate())) {
                tvintroContent.setText(Html.fromHtml(bannerInfoList.get(position).getIllustrate()));
            }
            if (!TextUtils.isEmpty(bannerInfoList.get(position).getMoney())) {
                chargeMoney = bannerInfoList.get(position).getMoney();
            }
            if (!TextUtils.isEmpty(bannerInfoList.get(position).getId())) {
                memberId = bannerInfoList.get(position).getId();
            }

        } else if ("2".equals(type)) {
            // The API type records only memberId. chargeMoney keeps the value from an earlier
            // level, and the bond button is hidden.
            listView.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            tvBondBtn.setVisibility(View.GONE);
            tvlayout2Title.setText("API对接");
            tvintroTitle.setText("如何对接API？");
            if (!TextUtils.isEmpty(bannerInfoList.get(position).getIllustrate())) {
                tvintroContent.setText(Html.fromHtml(bannerInfoList.get(position).getIllustrate()));
            }
            if (!TextUtils.isEmpty(bannerInfoList.get(position).getId())) {
                memberId = bannerInfoList.get(position).getId();
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

        // Both upgrade buttons act on the level last shown by setOtherInfo. Until the levels have
        // loaded, they use the empty initial values.
        tvBtnUpdate1.setOnClickListener(new View.OnClickListener() {      //免费升级
            @Override
            public void onClick(View v) {
                getFreeUpGradeInfo();
            }
        });
        tvBtnUpdate2.setOnClickListener(new View.OnClickListener() {      //申请升级
            @Override
            public void onClick(View v) {
                // Turns off wrap-around before leaving. In this class only setBannerImgInfo turns
                // it on.
                ultraViewpager.setInfiniteLoop(false);

                Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
                // The extras carry the values that setOtherInfo last recorded.
                intent.putExtra("upGradeName", upGradeName);
                intent.putExtra("chargeMoney", chargeMoney);
                intent.putExtra("memberId", memberId);
                getActivity().startActivity(intent);
            }
        });
        tvBondBtn.setOnClickListener(new View.OnClickListener() {      //缴纳保证金
            @Override
            public void onClick(View v) {
                ultraViewpager.setInfiniteLoop(false);

                Intent intent = new Intent(getActivity(), ChargeBondActivity.class);
                // The bond screen gets a fixed title instead of upGradeName.
                intent.putExtra("upGradeName", "缴保证金");
                intent.putExtra("chargeMoney", chargeMoney);
                intent.putExtra("memberId", memberId);
                getActivity().startActivity(intent);
            }
        });
        tvtouchBtn.setOnClickListener(new View.OnClickListener() {      //点击联系我们
            @Override
            public void onClick(View v) {
                // Customer service is opened through the application object, with this activity as
                // context.
                MyApplication.getInstance().Customerservice(getActivity());
            }
        });

        check.setOnClickListener(new View.OnClickListener() { // 是否显示升级说明
            @Override
            public void onClick(View v) {
                if (check.isChecked()) {
                    check.setChecked(false);
                    tvVipDes.setVisibility(View.VISIBLE);
                } else {
                    check.setChecked(true);
                    tvVipDes.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Plays a bundled sound through the shared player. onPause stops that player, so the sound
     * does not keep playing after the fragment is left.
     */
    public void play() {
        MediaPlayerUtils.getInstance().play("a_7.mp3");
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerUtils.getInstance().stop();
    }

    /**
     * Builds one page per level, showing its image and upgrade fee. Pages are inflated fresh in
     * instantiateItem and removed in destroyItem, and each page's view serves as its own key.
     */
    class BannerPagerAdapter extends PagerAdapter {

        private boolean isMultiScr;
        private List<UpgradeInfoBean.DataEntity.UpgradeInfoListEntity> list;

        public BannerPagerAdapter(boolean isMultiScr, List<UpgradeInfoBean.DataEntity.UpgradeInfoListEntity> banlist) {
            this.isMultiScr = isMultiScr;
            this.list = banlist;
        }

        @Override
        public int getCount() {
            // Counts the shared bannerInfoList, so the count is whatever that list holds at the
            // time of the call.
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without a parent, then added to the container below.
            final LinearLayout linearLayout =
                    (LinearLayout) LayoutInflater.from(container.getContext()).inflate(
                            R.layout.item_upgrade_banner_page, null);

            // An empty click listener makes the page clickable, so taps on a page are taken and do
            // nothing.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            final ImageView imageView = linearLayout.findViewById(R.id.img_pic);
            TextView tvNowGrade = linearLayout.findViewById(R.id.tv_now_grade);

            if (imageView != null) {
                GlideImageLoadUtils.showImageView(getActivity(), 0, list.get(position).getImg(), imageView);
            }

            // When the money value is empty, the fee line keeps the layout's own text.
            if (!TextUtils.isEmpty(list.get(position).getMoney())) {
                tvNowGrade.setText("升级费用：" + list.get(position).getMoney());
            }

            // Every page gets the same id, item_id.
            linearLayout.setId(R.id.item_id);
            container.addView(linearLayout);

            return linearLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity check matches a view to
            // its key.
            return view == object;
        }
    }

    //获取会员升级列表
    private void getUpgradeAboutInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Posts with an empty parameter map.
        HttpUtils.getInstance().post(map, "main/member_list", new AllCallback<UpgradeInfoBean>(UpgradeInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(UpgradeInfoBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {  // 成功
                        if (bean.getData() == null) {
                            ToastMessage("获取数据失败，请稍后重试");
                        } else {
                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                // New levels are appended to the list, and a new adapter is set on
                                // the pager each time.
                                bannerInfoList.addAll(bean.getData().getList());
                                pagerAdapter = new BannerPagerAdapter(true, bannerInfoList);
                                ultraViewpager.setAdapter(pagerAdapter);
                                // The page the pager starts on is applied here: the pager need not
                                // report it as selected (with one level it never does), and the
                                // bank list may already be in.
                                setOtherInfo(ultraViewpager.getCurrentItem());
                                setCheckListData(ultraViewpager.getCurrentItem());
                            }
                        }
                    } else {
                        ToastMessage(bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    //免费升级
    private void getFreeUpGradeInfo() {
        Map<String, String> map = new HashMap<>();
        // Sends the id of the level last shown. This is an empty string until the levels have
        // loaded.
        map.put("member_id", memberId);
        // A failed request only shows a toast and logs the error. No dialog opens.
        HttpUtils.getInstance().post(map, "main/member_upgrade_explain", new AllCallback<FreeUpgradeInfoBean>(FreeUpgradeInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(FreeUpgradeInfoBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {  // 成功
                        if (bean.getData() == null) {
                            ToastMessage("获取数据失败，请稍后重试");
                        } else {
                            // The dialog's button starts getShareInfo, which fetches the link and
                            // then offers the share targets.
                            FreeUpdateVipNewDialog.showFreeUpGradeDialog(getActivity(), bean.getData(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getShareInfo();
                                }
                            });
                        }
                    } else {
                        ToastMessage(bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    //获取银行占比列表
    private void getBankProportionList() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getInstance().post(map, "main/bank_proportion_list", new AllCallback<BankProportionBean>(
                BankProportionBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BankProportionBean bean) {
                // A response with any code other than 200 is dropped without a message.
                if (bean != null && 200 == bean.getCode()) {  // 成功
                    if (bean.getData() == null) {
                        ToastMessage("获取数据失败，请稍后重试");
                    } else {
                        // Refills the list in place, in server order.
                        nameList.clear();
                        nameList.addAll(bean.getData().getList());

                        if (nameList.size() > 0) {
                            // Worked example: money_list sizes 2, 4 and 4 give maxColumn 4 and
                            // maxRow 1, because the strict < keeps the first of the longest lists.
                            // The increment then makes maxColumn 5.
                            for (int i = 0; i < nameList.size(); i++) {
                                if (maxColumn < nameList.get(i).getMoney_list().size()) {
                                    maxColumn = nameList.get(i).getMoney_list().size();
                                    maxRow = i;
                                }
                            }
                            // Adds one column for the bank name at the left of each row.
                            maxColumn++;
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), maxColumn, GridLayoutManager.VERTICAL, false);   //表格布局管理器
                            listView.setLayoutManager(gridLayoutManager);
                            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
                            listView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
                            // Hands the adapter the same list object it already holds.
                            // setCheckListData then refills that list.
                            adapter.setNewData(BankItemList);
                            // Draws the table for the first level, index 0. It does nothing if the
                            // levels have not arrived yet.
                            setCheckListData(0);
                        }
                    }
                }
            }
        });
    }

    //获取分享信息，并弹出分享dialog
    private void getShareInfo() {
        // Posts with a null parameter map.
        HttpUtils.getInstance().post(null, "user/share_url", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                // A 200 response with a URL opens the share dialog, and a 200 response with no
                // data shows nothing. A 201 response shows the server's message. Any other code
                // shows two toasts and logs the message.
                if (bean != null) {
                    if (200 == bean.getCode()) {  // 成功
                        if (bean.getData() != null) {
                            if (!TextUtils.isEmpty(bean.getData().getUrl())) {
                                shareFrienDia(bean.getData().getUrl());
                            } else {
                                ToastMessage("暂时没有分享链接");
                            }
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        ToastMessage("获取分享数据失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * The three handlers differ only in the target: WeChat moments, WeChat chat and QQ. Each
     * shares url as a web link titled "积分全民兑", passing empty strings for the next two arguments
     * and the app logo.
     */
    private void shareFrienDia(final String url) {

        CommonDialogUtils.showShareDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareWeb(getActivity(), url, "积分全民兑", "",
                        "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareWeb(getActivity(), url, "积分全民兑", "",
                        "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareWeb(getActivity(), url, "积分全民兑", "",
                        "", R.mipmap.icon_logo, SHARE_MEDIA.QQ);
            }
        });
    }

    /**
     * One grid cell: its text and a flag. setCheckListData sets the flag on every header cell and
     * on the amounts in the shown level's column. It clears the flag on bank names and on all
     * other amounts.
     */
    public static class BankItemBean {
        private String title;   // 标题
        private boolean isCur;

        public BankItemBean(String title, boolean isCur) {
            this.title = title;
            this.isCur = isCur;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCur() {
            return isCur;
        }

        public void setCur(boolean cur) {
            isCur = cur;
        }
    }
}
