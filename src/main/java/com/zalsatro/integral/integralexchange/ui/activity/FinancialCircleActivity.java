/*
 * Shows finance posts in one tab per category, plus a draggable floating button that opens an
 * action menu. initData sends two separate POST requests whose callbacks can arrive in either
 * order. One stores the user's business-card id in cardId. The other fills typeTitle with a fixed
 * entry of id 0 followed by the server's categories, then builds one FinancialCircleListFragment
 * per entry in the ViewPager. The menu's topping, setting and back-to-top actions read cardId and
 * fragsList, so what they do depends on which requests have finished. A screen that returns result
 * code 101 makes the activity re-check the card and refresh the visible list.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.base.BaseDialog;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.FinancialShareBean;
import com.zalsatro.integral.integralexchange.bean.FinancialTypeListBean;
import com.zalsatro.integral.integralexchange.bean.NewFirstPageIconListEntity;
import com.zalsatro.integral.integralexchange.ui.adapter.FinancialCircleVPAdapter;
import com.zalsatro.integral.integralexchange.ui.fragment.FinancialCircleListFragment;
import com.zalsatro.integral.integralexchange.utils.CommonDialogUtils;
import com.zalsatro.integral.integralexchange.utils.DialogUtils;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.ShareUtils;
import com.zalsatro.integral.integralexchange.view.DragFloatingActionButton;
import com.gxz.PagerSlidingTabStrip;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FinancialCircleActivity extends BaseActivity {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.floating_btn)
    DragFloatingActionButton floatingBtn;
    /**
     * Created only once the category list arrives, so it stays null if that request fails.
     */
    private FinancialCircleVPAdapter vpAdapter;
    /**
     * Tab titles in page order, where entry i here pairs with fragment i in fragsList. The adapter
     * receives both lists together and relies on that pairing.
     */
    private List<NewFirstPageIconListEntity> typeTitle = new ArrayList<>();
    /**
     * Filled only by initSlidlingPager, one fragment per typeTitle entry. It stays empty until the
     * category list loads, which is why the back-to-top and result handlers check it before
     * casting.
     */
    List<Fragment> fragsList = new ArrayList<>();
    /**
     * Card id from check_is_business_card. Both the empty string and "0" mean no card is set, so
     * any menu tap before the response arrives behaves as if the user has no card.
     */
    private String cardId = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_finalcia_circle);
    }

    @Override
    protected void initUI() {
        setTitleText("金融圈");
        showTitleBack();
    }

    @Override
    protected void initData() {
        // Neither request waits for the other, so the pager may appear while cardId is still
        // empty, or the reverse.
        checkCardIsSetting();
        getTypeList();
    }

    /**
     * Must run only after typeTitle is filled; getTypeList ensures this by calling it from its
     * success callback. Each fragment receives its category id as a string, so the fixed first
     * entry with id 0 gives type "0" and an entry with id 7 gives "7".
     */
    private void initSlidlingPager() {

        for (int i = 0; i < typeTitle.size(); i++) {
            FinancialCircleListFragment oneFag = new FinancialCircleListFragment();
            oneFag.setType(typeTitle.get(i).getId() + "");
            fragsList.add(oneFag);
        }
        vpAdapter = new FinancialCircleVPAdapter(getSupportFragmentManager(), fragsList, typeTitle);
        pager.setAdapter(vpAdapter);
        // The tab strip reads its pages from the pager, so the adapter has to be set first.
        tabs.setViewPager(pager);
        tabs.setShouldExpand(true);
        // Tab styling: tabs stretch to fill the width, there is no underline, the indicator height
        // is 2, there is no side padding and no fade, the zoom maximum is 0.1, and tapping a tab
        // scrolls smoothly.
        tabs.setUnderlineHeight(0);
        tabs.setIndicatorHeight(2);
        tabs.setTabPaddingLeftRight(0);
        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0.1f);
        tabs.setSmoothScrollWhenClickTab(true);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }


    /**
     * Bound to floating_btn, so each debounced tap builds and shows a new menu popup.
     */
    @OnClick(R.id.floating_btn)
    public void onViewClicked() {
        showFloatingPop();
    }

    /**
     * Inflates pop_floating as a popup placed relative to floatingBtn and wires its four text
     * buttons. Each of the four actions dismisses the popup. Topping and setting branch on whether
     * cardId holds a real id.
     */
    private void showFloatingPop() {
        final PopupWindow pop = BaseDialog.creatPopupWindowAsLeft(floatingBtn, R.layout.pop_floating, this,false);
        View view = pop.getContentView();
        TextView shareBtn = view.findViewById(R.id.tv_share_btn);
        TextView toppingBtn = view.findViewById(R.id.tv_topping_btn);
        TextView settingBtn = view.findViewById(R.id.tv_setting_btn);
        TextView backBtn = view.findViewById(R.id.tv_back_btn);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the request. The popup closes at once, and any share dialog appears
                // later from the response callback.
                getShareUrl();
                pop.dismiss();
            }
        });
        toppingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                //进入置顶卡片界面
                if (TextUtils.isEmpty(cardId) || "0".equals(cardId)) {
                    // Topping needs an existing card, so an empty or "0" cardId stops here with a
                    // toast and opens nothing.
                    ToastMessage("请先设置自己的名片");
                } else {
                    mystartActivityForResult(ToppingMyCardActivity.class, 101);
                }
            }
        });
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no card, this opens the card editor for result so that onActivityResult can
                // fetch the new id. With a card, it shows that card and passes its id under the
                // key "cardId".
                if (TextUtils.isEmpty(cardId) || "0".equals(cardId)) {
                    mystartActivityForResult(EditAndSettingBusinessCardActivity.class,101);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("cardId", cardId);
                    mystartActivity(MyBusinessCardActivity.class, bundle);
                }
                pop.dismiss();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes every page is a FinancialCircleListFragment. Until the category
                // list has loaded there is no page, and the tap only closes the menu.
                pop.dismiss();
                if (fragsList.isEmpty()) {
                    return;
                }
                ((FinancialCircleListFragment)fragsList.get(pager.getCurrentItem())).backTop();
            }
        });
    }

    /**
     * Fetches the share link, title and description. A 200 response with data shares directly when
     * is_show_popup is 0. Any other value first shows a notice that today's share reward limit is
     * reached. A non-200 code shows the server's message, while a null body or a network error
     * shows a generic failure toast. A 200 response with null data does nothing.
     */
    private void getShareUrl() {
        HttpUtils.getInstance().post(null, "finance/share_finance", new AllCallback<FinancialShareBean>(FinancialShareBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候再试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(FinancialShareBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            int is_show_popup = response.getData().getIs_show_popup();
                            final String url = response.getData().getUrl();
                            final String title = response.getData().getTitle();
                            final String describe = response.getData().getDescribe();
                            if (is_show_popup == 0) {
                                startShare(url,title,describe);
                            } else {
                                // The first listener shares anyway, while the second is empty, so
                                // choosing it starts no share.
                                DialogUtils.showDialog("温馨提示", "我知道了", "取消", "尊敬的用户您好！\n您今日的分享奖励已达上限，\n继续分享将不再获得奖励！", FinancialCircleActivity.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startShare(url,title,describe);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                            }
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("请求失败，请稍候再试");
                }
            }
        });
    }

    /**
     * Opens a chooser with two targets. The first listener shares the link to WeChat Moments
     * (WEIXIN_CIRCLE) and the second to a WeChat chat (WEIXIN), both with the app logo as the
     * image.
     */
    private void startShare(final String url,final String title,final String describe) {
        CommonDialogUtils.showShareDialogNoQQ(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareImgHaveSuccessDiaToUrl(getActivity(), url, title, describe, "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareImgHaveSuccessDiaToUrl(getActivity(), url, title, describe, "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN);
            }
        });
    }


    //获取金融分类列表
    private void getTypeList() {
        // A 200 response with data rebuilds typeTitle and builds the pager. For example, a server
        // list of 3 categories gives 4 tabs with types "0" plus the three ids. Every other outcome
        // only shows a toast, which leaves the pager without pages.
        HttpUtils.getInstance().post(null, "finance/category_list", new AllCallback<FinancialTypeListBean>(FinancialTypeListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候再试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(FinancialTypeListBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            typeTitle.clear();
                            // The fixed combined tab always comes first, with id 0, ahead of the
                            // server's categories.
                            typeTitle.add(new NewFirstPageIconListEntity(0, "综合"));
                            typeTitle.addAll(response.getData().getList());
                            initSlidlingPager();
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("请求失败，请稍候再试");
                }
            }
        });
    }

    /**
     * Sets cardId only from a 200 response with data. On a failure, a non-200 code or null data,
     * cardId keeps its earlier value, so a card found before is never cleared here.
     */
    private void checkCardIsSetting() {
        HttpUtils.getInstance().post(null, "finance/check_is_business_card", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候再试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            cardId = response.getData().getId();
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("请求失败，请稍候再试");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches the result code, not the request code. Any child screen that returns 101
        // triggers a new card check and a refresh of the visible list, if the lists have loaded.
        if (101 == resultCode) {
            checkCardIsSetting();
            if (!fragsList.isEmpty()) {
                ((FinancialCircleListFragment)fragsList.get(pager.getCurrentItem())).updateListData();
            }
        }
    }

    /**
     * 跳转到系统短信界面
     */
    public void doSendSMSTo(String phoneNumber,String message){
        // A number that isGlobalPhoneNumber rejects is ignored with no message. Otherwise the
        // smsto: URI addresses the message and the sms_body extra pre-fills its text.
        if(PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)){
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+phoneNumber));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }
    }
}
