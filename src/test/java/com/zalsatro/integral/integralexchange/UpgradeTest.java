package com.zalsatro.integral.integralexchange;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonParser;
import com.tmall.ultraviewpager.UltraViewPager;
import com.zalsatro.integral.integralexchange.ui.activity.ChargeBondActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MainActivity;
import com.zalsatro.integral.integralexchange.ui.activity.Upgrade.RechargeVipActivity;
import com.zalsatro.integral.integralexchange.ui.activity.Upgrade.RechargeVipSuccessActivity;
import com.zalsatro.integral.integralexchange.ui.fragment.UpgradeFragment;
import com.zalsatro.integral.integralexchange.weixin.WXPay;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The upgrade tab (levels, bank table, free upgrade) and paying for an upgrade or a bond. */
public class UpgradeTest extends AppTestCase {

    /** Carousel pages in the seed's `main/member_list` order. */
    private static final int VIP = 1, PARTNER = 3, API = 4;

    private MainActivity main;

    // ---- levels and bank table

    @Test
    public void upgradeTabShowsLevelsBankTableAndTogglesDescription() {
        View tab = openUpgradeTab();
        assertEquals(5, carousel(tab).getAdapter().getCount());
        assertTrue(pageTexts(tab).contains("升级费用：199.00"));
        assertEquals("注册即为普通会员，可使用全部积分兑换功能。", text(tab, R.id.tv_vip_des).trim());
        assertEquals(Arrays.asList("银行", "普通会员", "VIP会员", "钻石会员",
                "浦发银行", "55.00", "58.00", "60.00",
                "招商银行", "50.00", "53.00", "55.00",
                "中信银行", "52.00", "55.00", "57.00"), cells(tab, false));

        click(main, R.id.img_more);
        assertEquals(View.GONE, tab.findViewById(R.id.tv_vip_des).getVisibility());
        click(main, R.id.img_more);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_vip_des).getVisibility());
    }

    @Test
    public void pagingTheCarouselSwitchesDescriptionHighlightAndPanels() {
        View tab = openUpgradeTab();
        assertEquals(Arrays.asList("银行", "普通会员", "VIP会员", "钻石会员", "55.00", "50.00", "52.00"), cells(tab, true));
        assertEquals(View.GONE, tab.findViewById(R.id.lin_update).getVisibility());

        pageTo(tab, VIP);
        assertEquals("VIP会员兑换价格更高，享受下级兑换返佣。", text(tab, R.id.tv_vip_des).trim());
        waitUntil(() -> cells(tab, true).contains("58.00"));
        assertEquals(Arrays.asList("银行", "普通会员", "VIP会员", "钻石会员", "58.00", "53.00", "55.00"), cells(tab, true));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lin_update).getVisibility());

        pageTo(tab, PARTNER);
        assertEquals(View.GONE, tab.findViewById(R.id.layout1).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.list_view).getVisibility());
        assertEquals("城市合伙人", text(tab, R.id.tv_layout2_title));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_bond_btn).getVisibility());

        pageTo(tab, API);
        assertEquals("API对接", text(tab, R.id.tv_layout2_title));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_bond_btn).getVisibility());
    }

    @Test
    public void aSingleLevelIsShownWithItsTableAndUpgradeWithoutPaging() {
        server.route("main/member_list", false, r -> JsonParser.parseString("{code:200,msg:'',data:{list:[{id:'2',member_name:'VIP会员',"
                + "money:'199.00',type:'0',is_show:'1',illustrate:'<p>VIP会员兑换价格更高。</p>'}]}}").getAsJsonObject());
        View tab = openUpgradeTab();
        assertEquals("VIP会员兑换价格更高。", text(tab, R.id.tv_vip_des).trim());
        assertEquals(Arrays.asList("银行", "普通会员", "VIP会员", "钻石会员", "58.00", "53.00", "55.00"), cells(tab, true));
        click(main, R.id.tv_btn_update_1);
        waitUntil(() -> server.lastParams("main/member_upgrade_explain") != null);
        assertEquals("2", server.lastParams("main/member_upgrade_explain").get("member_id"));
    }

    // ---- free upgrade

    @Test
    public void freeUpgradeShowsInviteProgressAndSharesTheAppLink() {
        View tab = openUpgradeTab();
        pageTo(tab, VIP);
        click(main, R.id.tv_btn_update_1);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog explain = ShadowDialog.getLatestDialog();
        assertEquals("2", server.lastParams("main/member_upgrade_explain").get("member_id"));
        assertEquals("3/10", text(explain.getWindow().getDecorView(), R.id.tv_free_update_invite_num));
        assertEquals(3, ((ProgressBar) explain.findViewById(R.id.pb_free_update)).getProgress());

        explain.findViewById(R.id.tv_free_update_share).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != explain);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_wechat).performClick();
        waitUntil(() -> "分享成功".equals(lastToast()));
    }

    // ---- paid upgrade and bond

    @Test
    public void paidUpgradeByAlipayIsOrderedAndReportedUnpaid() {
        View tab = openUpgradeTab();
        pageTo(tab, VIP);
        click(main, R.id.tv_btn_update_2);
        RechargeVipActivity pay = follow(RechargeVipActivity.class);
        assertEquals("购买VIPVIP会员", text(pay.getWindow().getDecorView(), R.id.tv_vip_name));
        assertEquals("199.00", text(pay.getWindow().getDecorView(), R.id.et_money));

        click(pay, R.id.tv_ok);
        waitUntil(() -> lastToast() != null && lastToast().startsWith("支付"));
        assertEquals("支付失败！code=2", lastToast());
        assertOrdered("2", "alipay");
        assertEquals(Collections.emptyList(), startedScreens());
    }

    @Test
    public void bondByWeChatPayIsOrderedAndReportsWeChatMissing() {
        View tab = openUpgradeTab();
        pageTo(tab, PARTNER);
        click(main, R.id.tv_bond_btn);
        ChargeBondActivity pay = follow(ChargeBondActivity.class);
        assertEquals("缴保证金", text(pay.getWindow().getDecorView(), R.id.tv_vip_name));
        assertEquals("10000.00", text(pay.getWindow().getDecorView(), R.id.et_money));

        click(pay, R.id.cb_wechat);
        click(pay, R.id.tv_ok);
        waitUntil(() -> lastToast() != null && lastToast().startsWith("支付"));
        assertEquals("支付失败！code=" + WXPay.NO_OR_LOW_WX, lastToast());
        assertOrdered("4", "wxpay");
        assertEquals(Collections.emptyList(), startedScreens());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidAlipayAnswerOpensTheSuccessScreen() {
        View tab = openUpgradeTab();
        pageTo(tab, PARTNER);
        click(main, R.id.tv_bond_btn);
        ChargeBondActivity pay = follow(ChargeBondActivity.class);
        click(pay, R.id.tv_ok);
        waitUntil(pay::isFinishing);
        follow(RechargeVipSuccessActivity.class);
    }

    @Test
    public void payingWithoutNetworkShowsItAndOrdersNothing() {
        View tab = openUpgradeTab();
        pageTo(tab, VIP);
        click(main, R.id.tv_btn_update_2);
        RechargeVipActivity pay = follow(RechargeVipActivity.class);
        String url = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:9/");
        try {
            click(pay, R.id.tv_ok);
            waitUntil(() -> "世界上最遥远的距离就是没网".equals(lastToast()));
        } finally {
            if (url == null) System.clearProperty("server.url"); else System.setProperty("server.url", url);
        }
        assertFalse(pay.isFinishing());
        assertTrue(startedScreens().isEmpty());
    }

    /** Test-only: the Alipay stand-in answering "paid" (9000), as Alipay does once the user has paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    // ---- helpers

    /** Logs in, opens the upgrade tab and waits for the levels and the bank table. */
    private View openUpgradeTab() {
        main = loginToMain();
        click(main, R.id.tv_tab_upgrade);
        View tab = fragment(main, UpgradeFragment.class).getView();
        waitUntil(() -> carousel(tab).getAdapter() != null && cells(tab, false).size() > 0);
        return tab;
    }

    private static UltraViewPager carousel(View tab) {
        return tab.findViewById(R.id.ultra_viewpager);
    }

    /** Swipes the carousel to this level (the pager inside the carousel moves by the difference). */
    private static void pageTo(View tab, int level) {
        ViewPager inner = (ViewPager) carousel(tab).getChildAt(0);
        inner.setCurrentItem(inner.getCurrentItem() + level - carousel(tab).getCurrentItem());
        settle();
    }

    /** Texts of the carousel pages built so far. */
    private static List<String> pageTexts(View tab) {
        List<String> texts = new ArrayList<>();
        ViewGroup inner = (ViewGroup) carousel(tab).getChildAt(0);
        for (int i = 0; i < inner.getChildCount(); i++) texts.add(text(inner.getChildAt(i), R.id.tv_now_grade));
        return texts;
    }

    /** The bank table's cells, row by row; only those drawn in the highlight colour if asked. */
    private static List<String> cells(View tab, boolean highlightedOnly) {
        RecyclerView table = tab.findViewById(R.id.list_view);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            TextView cell = table.getChildAt(i).findViewById(R.id.tv_title);
            if (!highlightedOnly || cell.getCurrentTextColor() == Color.parseColor("#10B3F4")) {
                cells.add(cell.getText().toString());
            }
        }
        return cells;
    }

    /** The screens started since the last follow (the storage permission requests left out). */
    private static List<String> startedScreens() {
        List<String> screens = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) screens.add(next.getComponent().getClassName());
        }
        return screens;
    }

    private void assertOrdered(String levelId, String payType) {
        Map<String, String> sent = server.lastParams("user/member_upgrade");
        assertEquals(levelId, sent.get("id"));
        assertEquals(payType, sent.get("pay_type"));
        assertNotNull(server.lastPaymentId());
    }
}
