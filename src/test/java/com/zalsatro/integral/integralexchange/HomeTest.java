/*
 * Drives the main screen, the home tab and the screens behind it under Robolectric. It checks
 * views, started intents, dialogs and toasts against answers of the test server in `server`, and
 * some tests change those answers mid-test through server.route or by editing the server's order
 * and user data. The tall screen qualifier lets lists lay out all their rows, and legacy graphics
 * mode keeps the canvas draw history that markedDays reads. The list helpers treat rows as the
 * adapter items of view type 0, so headers, footers and empty views are left out. Paging tests
 * expect pages of ten rows and use failNext to fail a single request, while standIn reaches the
 * server's private fields by reflection.
 */
package com.zalsatro.integral.integralexchange;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;
import com.zalsatro.integral.integralexchange.ui.activity.ArticleDetailsActivity;
import com.zalsatro.integral.integralexchange.ui.activity.EveryDaySignActivity;
import com.zalsatro.integral.integralexchange.ui.activity.ExchangeIntroduceActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FinancialCircleActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.CommissionQueryActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.EncyclopediaActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.ExchangeQueryOrderActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.Income_ranking.IncomeRankingActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.Income_ranking.IncomeRankingTwoFrg;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.MyTeamActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.ProfitQueryActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.SiteNoticeListActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.UrlDataActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.WealthCenterDetailsActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.commission_ranking.CommissionRankingActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.commission_ranking.CommissionRankingOneFrg;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.commission_ranking.CommissionRankingTwoFrg;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_course.ExchangeCourseActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_course.ExchangeCourseOneFrg;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_course.ExchangeCourseTwoFrg;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_query.ExchangeQueryOrderOneFrg;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_query.ExchangeQueryOrderThirdFrg;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_query.ExchangeQueryOrderTwoFrg;
import com.zalsatro.integral.integralexchange.ui.activity.JFDPrintActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MainActivity;
import com.zalsatro.integral.integralexchange.ui.activity.TeamMemberDetailsActivity;
import com.zalsatro.integral.integralexchange.ui.activity.UrlActivity;
import com.zalsatro.integral.integralexchange.ui.activity.WealthCenterListActivity;
import com.zalsatro.integral.integralexchange.ui.fragment.DuiMainFragment;
import com.zalsatro.integral.integralexchange.ui.fragment.MySelfFragment;
import com.zalsatro.integral.integralexchange.ui.fragment.NewFirstPageFragment;
import com.zalsatro.integral.integralexchange.ui.fragment.ShareFragment;
import com.zalsatro.integral.integralexchange.ui.fragment.UpgradeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the home tab and the screens it opens. */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h1600dp")   // a tall screen, so the lists lay out all their rows
public class HomeTest extends AppTestCase {

    // ------------------------------------------------------------------ main screen

    @Test
    public void tabsShowTheirPageAndPlayItsGuideUntilTheGuideIsTurnedOff() {
        // Recording starts before login, so the players the home page creates on opening are
        // captured too; the first expected clip comes from them.
        recordVoiceGuide();
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_exchange);
        assertShown(main, DuiMainFragment.class);
        click(main, R.id.tv_tab_upgrade);
        assertShown(main, UpgradeFragment.class);
        click(main, R.id.tv_tab_share);
        assertShown(main, ShareFragment.class);
        click(main, R.id.tv_tab_myself);
        assertShown(main, MySelfFragment.class);
        click(main, R.id.tv_tab_home);
        assertShown(main, NewFirstPageFragment.class);
        // Login plays a_1 for home. Then exchange plays a_2, upgrade a_7, share a_6 and myself
        // a_5, and returning home plays a_1 again.
        assertEquals(Arrays.asList("a_1.mp3", "a_2.mp3", "a_7.mp3", "a_6.mp3", "a_5.mp3", "a_1.mp3"), clipsPlayed());

        click(main, R.id.tv_tab_exchange);
        // Turns the voice guide off through its confirm dialog by pressing the alert's positive
        // button.
        fragment(main, DuiMainFragment.class).getView().findViewById(R.id.img_title_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Discards the players created so far, so the check below covers only the two tab changes
        // made after the guide was turned off.
        clipsPlayed();
        click(main, R.id.tv_tab_home);
        click(main, R.id.tv_tab_share);
        assertEquals(Arrays.asList(), clipsPlayed());
    }

    // ------------------------------------------------------------------ home tab

    @Test
    public void bannerPageOpensItsDetail() {
        MainActivity main = loginToMain();
        // find searches the banner's view tree for its ViewPager.
        ViewPager pages = find(main.findViewById(R.id.banner), ViewPager.class);
        assertEquals(3, pages.getAdapter().getCount());
        // currentPage picks the laid-out page now in view, and clicking it opens that banner's
        // detail.
        currentPage(pages).performClick();
        settle();
        UrlDataActivity detail = follow(UrlDataActivity.class);
        assertEquals("详情", text(detail, R.id.app_title));
        // pageOf reads the HTML handed to the detail's web view, or the URL it loaded.
        assertTrue(pageOf(detail).contains("新用户福利"));
    }

    @Test
    public void homeIconsOpenTheirScreens() {
        MainActivity main = loginToMain();
        RecyclerView icons = main.findViewById(R.id.recy_tab1);
        // The eight icons appear in this order, read from the tall laid-out grid.
        assertEquals(Arrays.asList("积分兑换", "收益查询", "订单查询", "佣金排行", "新手指南", "兑换教程", "财富百科", "活动奖励"),
                column(icons, R.id.item_tv));
        // Each clickRow settles first, and assertStarted then consumes the next started intent.
        clickRow(icons, "收益查询");
        assertStarted(ProfitQueryActivity.class);
        clickRow(icons, "订单查询");
        assertStarted(ExchangeQueryOrderActivity.class);
        clickRow(icons, "佣金排行");
        assertStarted(CommissionRankingActivity.class);
        clickRow(icons, "兑换教程");
        assertStarted(ExchangeCourseActivity.class);
        clickRow(icons, "财富百科");
        assertStarted(EncyclopediaActivity.class);
        clickRow(icons, "新手指南");
        // The guide and reward icons both open UrlDataActivity, and their page text tells them
        // apart.
        assertTrue(pageOf(follow(UrlDataActivity.class)).contains("在“积分兑换”中选择银行和商品"));
        clickRow(icons, "活动奖励");
        assertTrue(pageOf(follow(UrlDataActivity.class)).contains("本月邀请 5 位好友完成兑换"));

        clickRow(icons, "积分兑换");
        // The exchange icon switches the main screen to its exchange tab instead of starting a new
        // screen.
        assertTrue(main.findViewById(R.id.tv_tab_exchange).isSelected());
        assertShown(main, DuiMainFragment.class);
    }

    @Test
    public void withoutTheServerAnIconSaysSo() {
        MainActivity main = loginToMain();
        // stop and start are called on the class, so the server is down for the whole process; the
        // finally block brings it back for later tests.
        StandInServer.stop();
        try {
            clickRow(main.findViewById(R.id.recy_tab1), "新手指南");
            // The toast is polled for until it appears, rather than being checked after a single
            // settle.
            waitUntil(() -> "暂时没有相关新手指南".equals(lastToast()));
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void wealthGridShortcutsAdsNoticesAndSignOpenTheirScreens() {
        MainActivity main = loginToMain();
        assertEquals("热门兑换", text(main, R.id.tv1));
        RecyclerView wealth = main.findViewById(R.id.recy_tab2);
        assertEquals(Arrays.asList("快速办卡", "贷款中心", "信用查询", "保险办理"), column(wealth, R.id.item_tv));
        clickRow(wealth, "贷款中心");
        // The loan entry opens UrlActivity at a page on the server.
        Intent loans = assertStarted(UrlActivity.class);
        assertEquals(server.baseUrl() + "page/loan_center", loans.getStringExtra("content"));
        clickRow(wealth, "保险办理");
        // The fromPage extra carries the title of the wealth entry that was tapped.
        assertEquals("保险办理", assertStarted(WealthCenterListActivity.class).getStringExtra("fromPage"));

        click(main, R.id.exchange_img2);
        // The second hot-exchange image opens the introduction of goods 102.
        assertEquals("102", assertStarted(ExchangeIntroduceActivity.class).getStringExtra("goodsId"));
        click(main, R.id.img_ad1);
        assertEquals(server.baseUrl() + "page/activity", assertStarted(UrlActivity.class).getStringExtra("content"));
        click(main, R.id.img_ad2);
        assertStarted(FinancialCircleActivity.class);
        click(main, R.id.img_notice);
        assertStarted(SiteNoticeListActivity.class);
        click(main, R.id.img_sign);
        assertStarted(EveryDaySignActivity.class);
    }

    @Test
    public void homeWithFewerThanThreeHotExchangesShowsTheRestOfThePage() {
        // the server lists two hot exchanges, where the page has places for three
        server.route("index", false, r -> JsonParser.parseString("{code:200,msg:'',data:{exchange_info:{title:'热门兑换',"
                + "list:[{id:101,img:''},{id:102,img:''}]},wealth_info:{is_show:1,list:[{id:11,title:'快速办卡'}]}}}").getAsJsonObject());
        // The override is installed before login, so the home page's first index request receives
        // it.
        MainActivity main = loginToMain();
        // The wealth list still shows its one entry, so the short hot list does not stop the rest
        // of the page from binding.
        assertEquals(Arrays.asList("快速办卡"), column(main.findViewById(R.id.recy_tab2), R.id.item_tv));
    }

    // ------------------------------------------------------------------ notices

    @Test
    @Config(qualifiers = "w360dp-h640dp")    // the notices do not fit: they page on scroll
    public void noticesLoadPageByPageOnScrollAndOpenANotice() {
        MainActivity main = loginToMain();
        click(main, R.id.img_notice);
        SiteNoticeListActivity notices = follow(SiteNoticeListActivity.class);
        RecyclerView list = notices.findViewById(R.id.list_view);
        // The first page holds 10 notices.
        assertEquals(10, rowCount(list));
        // Only the next notice_list request fails; the one after it is answered normally.
        failNext("main/notice_list");
        scrollToEnd(list);
        // Scrolling to the end starts a load of the next page, and that load fails.
        assertEquals("获取数据失败，请稍后重试", lastToast());
        // The failed page adds no rows.
        assertEquals(10, rowCount(list));
        loadMore(list);                     // the page that failed comes on the next try
        // 10 + 2 = 12: the retried second page brings the last two notices.
        assertEquals(12, rowCount(list));
        scrollToEnd(list);
        // A further load at the end finds no more notices and adds none.
        assertEquals("没有更多数据了", lastToast());
        assertEquals(12, rowCount(list));

        clickRow(list, "平台上线公告");
        UrlDataActivity notice = follow(UrlDataActivity.class);
        assertEquals("公告详情", text(notice, R.id.app_title));
        assertTrue(pageOf(notice).contains("积分兑换正式上线"));
    }

    // ------------------------------------------------------------------ encyclopedia

    @Test
    public void encyclopediaCategoryChangesTheArticlesAndAnArticleIsShared() {
        MainActivity main = loginToMain();
        clickRow(main.findViewById(R.id.recy_tab1), "财富百科");
        EncyclopediaActivity encyclopedia = follow(EncyclopediaActivity.class);
        RecyclerView articles = encyclopedia.findViewById(R.id.list_view);
        // The default category shows these three articles.
        assertEquals(Arrays.asList("信用卡提额的五个技巧", "信用卡账单日与还款日", "如何选择第一张信用卡"), column(articles, R.id.tv_title));
        // Choosing another category reloads the article list in place.
        clickRow(encyclopedia.findViewById(R.id.type_recy), "积分攻略");
        assertEquals(Arrays.asList("积分快速累积攻略", "积分过期前怎么办"), column(articles, R.id.tv_title));

        clickRow(articles, "积分快速累积攻略");
        ArticleDetailsActivity article = follow(ArticleDetailsActivity.class);
        assertEquals("积分快速累积攻略", text(article, R.id.tv_title));
        assertTrue(pageOf(article).contains("绑定常用支付方式"));
        // The title's right button opens the share dialog. Choosing a channel then shows the
        // success dialog, which becomes the latest.
        click(article, R.id.lin_title_right);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_wechat);
        assertEquals("分享成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_share_success_title));
    }

    // ------------------------------------------------------------------ exchange course

    @Test
    public void exchangeCourseOpensPictureAndVideoTutorials() {
        MainActivity main = loginToMain();
        clickRow(main.findViewById(R.id.recy_tab1), "兑换教程");
        ExchangeCourseActivity course = follow(ExchangeCourseActivity.class);
        // The picture tutorials live in the first fragment's list.
        RecyclerView pictures = fragment(course, ExchangeCourseOneFrg.class).getView().findViewById(R.id.list_view);
        assertEquals(Arrays.asList("浦发银行", "招商银行", "中信银行"), column(pictures, R.id.tv_title));
        clickRow(pictures, "招商银行");
        UrlDataActivity detail = follow(UrlDataActivity.class);
        assertEquals("招商银行", text(detail, R.id.app_title));
        assertTrue(pageOf(detail).contains("打开掌上生活"));

        // clickText climbs from the tab title to its clickable tab before clicking.
        clickText(course.findViewById(R.id.tabs), "视频");
        RecyclerView videos = fragment(course, ExchangeCourseTwoFrg.class).getView().findViewById(R.id.list_view);
        clickRow(videos, "招商银行视频教程");
        // A video tutorial gives its detail a URL instead of HTML: the file's address on the
        // server.
        assertEquals(server.baseUrl() + "files/course_2.mp4", pageOf(follow(UrlDataActivity.class)));

        // a tutorial listed without title and image, then with them: its row shows both
        server.route("main/video_course_list", false, r -> videoList("", ""));
        // The first refresh binds the tutorial with an empty title and image; the second binds the
        // same id with both set.
        pullDown(videos);
        server.route("main/video_course_list", false, r -> videoList("交通银行视频教程", server.baseUrl() + "img/video_course_3.png"));
        pullDown(videos);
        View video = row(videos, "交通银行视频教程");
        // After rebinding, both the title and the image must be visible, so nothing set by the
        // empty binding remains.
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.img).getVisibility());
    }

    // ------------------------------------------------------------------ rankings

    @Test
    public void commissionRankingShowsMonthAndTotalListsWithOwnEntry() {
        MainActivity main = loginToMain();
        clickRow(main.findViewById(R.id.recy_tab1), "佣金排行");
        CommissionRankingActivity ranking = follow(CommissionRankingActivity.class);
        View month = fragment(ranking, CommissionRankingOneFrg.class).getView();
        // The user heads the monthly list.
        assertEquals("张三", column(month.findViewById(R.id.list_view), R.id.tv_name).get(0));

        clickText(ranking.findViewById(R.id.tabs), "总排行榜");
        View total = fragment(ranking, CommissionRankingTwoFrg.class).getView();
        RecyclerView rows = total.findViewById(R.id.list_view);
        // The total list runs by earnings, highest first: 170.00, 32.00, 5.00, 3.00.
        assertEquals(Arrays.asList("张三", "孙七", "李四", "王五"), column(rows, R.id.tv_name));
        assertEquals(Arrays.asList("170.00", "32.00", "5.00", "3.00"), column(rows, R.id.tv_earnings));
        // The header repeats the user's own entry above the ranked rows.
        View own = header(rows);
        assertEquals("张三", text(own, R.id.tv_name));
        assertEquals("170.00", text(own, R.id.tv_earnings));
    }

    @Test
    public void likingARankedUserCountsOnceAndUnlikingTakesItBack() {
        // The login result is not needed, only the session it leaves.
        loginToMain();
        // only FirstPageFragment (not hosted by MainActivity) starts it, with this Intent
        IncomeRankingActivity ranking = launch(IncomeRankingActivity.class);
        clickText(ranking.findViewById(R.id.tabs), "总排行榜");
        RecyclerView rows = fragment(ranking, IncomeRankingTwoFrg.class).getView().findViewById(R.id.list_view);
        assertEquals(Arrays.asList("张三", "孙七", "李四", "王五", "赵六"), column(rows, R.id.tv_name));

        // The first tap on the vote box likes the user.
        like(rows, "孙七");
        assertEquals("点赞成功", lastToast());
        // The vote count rises from 0 to 1, and the box shows checked.
        assertEquals("1", text(row(rows, "孙七"), R.id.tv_vote_num));
        assertTrue(((CheckedTextView) row(rows, "孙七").findViewById(R.id.che_is_vote)).isChecked());

        // A second tap on the same row takes the like back, so the count returns to 0.
        like(rows, "孙七");
        assertEquals("已取消点赞", lastToast());
        assertEquals("0", text(row(rows, "孙七"), R.id.tv_vote_num));
        assertFalse(((CheckedTextView) row(rows, "孙七").findViewById(R.id.che_is_vote)).isChecked());
    }

    // ------------------------------------------------------------------ order query

    @Test
    public void orderQueryListsTheOrdersOfEachStateWithoutPrintOffAPos() {
        MainActivity main = loginToMain();
        clickRow(main.findViewById(R.id.recy_tab1), "订单查询");
        ExchangeQueryOrderActivity orders = follow(ExchangeQueryOrderActivity.class);
        RecyclerView trading = fragment(orders, ExchangeQueryOrderOneFrg.class).getView().findViewById(R.id.list_view);
        assertEquals(Arrays.asList("审核中", "审核中"), column(trading, R.id.tv_status));
        // The print button stays hidden on a device that is not a POS.
        assertEquals(View.GONE, row(trading, "50000").findViewById(R.id.tv_print).getVisibility());
        assertEquals(Arrays.asList("50000"), shownScores(trading));   // the other order was sent as screenshots
        // Copying leaves the seeded order untouched while the copy gets its own score and time.
        JsonObject newest = server.user(USER).orders.get(0).deepCopy();   // a new order comes in
        newest.addProperty("score", "60000");
        // The copy is stamped today at 23:00.
        newest.addProperty("time", LocalDate.now() + " 23:00:00");
        server.user(USER).orders.add(newest);
        // The pull to refresh reloads the trading list.
        pullDown(trading);
        assertEquals(3, rowCount(trading));
        // The new 60000 order shows above the 50000 one, even though it was added last to the
        // server's list.
        assertEquals(Arrays.asList("60000", "50000"), shownScores(trading));

        clickText(orders.findViewById(R.id.tabs), "成功");
        RecyclerView done = fragment(orders, ExchangeQueryOrderTwoFrg.class).getView().findViewById(R.id.list_view);
        // The successful orders show their money with a currency sign.
        assertEquals(Arrays.asList("￥464.00", "￥165.00"), column(done, R.id.tv_money));
        // the order under review without points goes through, its points are counted later
        List<JsonObject> reviewed = server.user(USER).orders;    // the seed's: the two under review come first
        // Order 1, the one without points, becomes successful; the first refresh shows it still
        // without points, and the second shows it after a score is set.
        review(reviewed.get(1), 1);
        pullDown(done);
        reviewed.get(1).addProperty("score", "60000");
        pullDown(done);
        // Once a score exists, the success row shows its points layout.
        assertEquals(View.VISIBLE, row(done, "60000").findViewById(R.id.ll_integral_layout).getVisibility());

        clickText(orders.findViewById(R.id.tabs), "失败");
        RecyclerView failed = fragment(orders, ExchangeQueryOrderThirdFrg.class).getView().findViewById(R.id.list_view);
        // The failed list shows each order's fail reason.
        assertEquals(Arrays.asList("积分余额不足，兑换失败"), column(failed, R.id.tv_num));
        // the order of 50000 points fails, its reason is given later
        review(reviewed.get(0), 2);
        // The first refresh shows the newly failed order without a reason; the reason is added and
        // shown on the second.
        pullDown(failed);
        reviewed.get(0).addProperty("fail_reason", "银行卡已冻结");
        pullDown(failed);
        assertEquals(View.VISIBLE, row(failed, "银行卡已冻结").findViewById(R.id.ll_integral_layout).getVisibility());
    }

    @Test
    public void anOrderPageThatFailedToLoadComesOnTheNextTryInEachState() {
        List<JsonObject> seeded = server.user(USER).orders;
        // The loop iterates over a copy, since adding to the list it walks would throw
        // ConcurrentModificationException.
        for (JsonObject order : new ArrayList<>(seeded)) {
            for (int i = 0; i < 10; i++) seeded.add(order.deepCopy());   // 22 trading, 22 done, 11 failed
        }
        MainActivity main = loginToMain();
        clickRow(main.findViewById(R.id.recy_tab1), "订单查询");
        ExchangeQueryOrderActivity orders = follow(ExchangeQueryOrderActivity.class);
        RecyclerView trading = fragment(orders, ExchangeQueryOrderOneFrg.class).getView().findViewById(R.id.list_view);
        // 22 trading orders but only two pages of 10 are loaded, so the list holds 20.
        assertEquals(20, rowsAfterAFailedPage(trading, "user/trade_order"));

        clickText(orders.findViewById(R.id.tabs), "成功");
        RecyclerView done = fragment(orders, ExchangeQueryOrderTwoFrg.class).getView().findViewById(R.id.list_view);
        assertEquals(20, rowsAfterAFailedPage(done, "user/success_order"));

        clickText(orders.findViewById(R.id.tabs), "失败");
        RecyclerView failed = fragment(orders, ExchangeQueryOrderThirdFrg.class).getView().findViewById(R.id.list_view);
        // 11 failed orders: after the failed try, the retried second page brings the one order
        // past the first 10.
        assertEquals(11, rowsAfterAFailedPage(failed, "user/fail_order"));
    }

    @Test
    public void anOrderSlipPrintsOnAPosDevice() {
        // These brand and serial values make the app take its POS path, including the print button
        // on order rows.
        ShadowBuild.setBrand("JFD");
        ShadowBuild.setModel("JFD-P2");
        ShadowBuild.setSerial("JFD0001");
        MainActivity main = loginToMain();
        clickRow(main.findViewById(R.id.recy_tab1), "订单查询");
        ExchangeQueryOrderActivity orders = follow(ExchangeQueryOrderActivity.class);
        clickText(orders.findViewById(R.id.tabs), "成功");
        RecyclerView done = fragment(orders, ExchangeQueryOrderTwoFrg.class).getView().findViewById(R.id.list_view);
        row(done, "80000").findViewById(R.id.tv_print).performClick();  // not the first order of its goods
        JFDPrintActivity print = follow(JFDPrintActivity.class);
        String slip = text(print, R.id.tv_slip_content);
        // The slip is passed as the failure message, so a failing check prints it in full.
        assertTrue(slip, slip.contains("积分：80000") && slip.contains("状态：兑换成功"));
        assertEquals("打印完成", lastToast());
    }

    // ------------------------------------------------------------------ profit / commission queries

    @Test
    public void profitQueryNarrowsByTypeAndWidensByDates() {
        MainActivity main = loginToMain();
        clickRow(main.findViewById(R.id.recy_tab1), "收益查询");
        ProfitQueryActivity query = follow(ProfitQueryActivity.class);
        RecyclerView rows = query.findViewById(R.id.list_view);
        // 487.20 = 464.00 + 23.20, the sum of the two rows listed today.
        assertEquals("￥487.20", text(query, R.id.tv_total_money));       // today, all types
        assertEquals(Arrays.asList("464.00", "23.20"), column(rows, R.id.tv_money));

        // Narrowing to one type leaves the single 464.00 row, and the total follows it.
        chooseType(query, "本级兑换");
        assertEquals("￥464.00", text(query, R.id.tv_total_money));
        assertEquals(Arrays.asList("464.00"), column(rows, R.id.tv_money));

        // With the start moved 30 days back and the query rerun through tv_btn_4, the type filter
        // still holds: 464.00 + 165.00 = 629.00.
        chooseStartDate(query, LocalDate.now().minusDays(30));
        click(query, R.id.tv_btn_4);
        assertEquals("￥629.00", text(query, R.id.tv_total_money));
        assertEquals(Arrays.asList("464.00", "165.00"), column(rows, R.id.tv_money));
    }

    @Test
    public void commissionQueryFiltersByTheTypeChosen() {
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_myself);
        click(main, R.id.lin_commision_query);
        CommissionQueryActivity query = follow(CommissionQueryActivity.class);
        // A start 60 days back takes in every commission, totalling 170.00.
        chooseStartDate(query, LocalDate.now().minusDays(60));
        click(query, R.id.tv_btn_4);
        assertEquals("￥170.00", text(query, R.id.tv_total_money));
        chooseType(query, "分红奖励");
        RecyclerView rows = query.findViewById(R.id.list_view);
        // Only the rows of the chosen type remain: one reward of 88.00.
        assertEquals(Arrays.asList("分红奖励"), column(rows, R.id.tv_type));
        assertEquals(Arrays.asList("88.00"), column(rows, R.id.tv_money));
    }

    // ------------------------------------------------------------------ my team

    @Test
    public void myTeamShowsCountsTheListInEachSortAndAMembersDetails() {
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_myself);
        click(main, R.id.lin_my_team);
        MyTeamActivity team = follow(MyTeamActivity.class);
        // The three counts are read in order from the team header.
        assertEquals(Arrays.asList("3", "1", "4"),
                Arrays.asList(text(team, R.id.tv_num_1), text(team, R.id.tv_num_2), text(team, R.id.tv_num_3)));
        // Name and phone are joined by a tab in one text view.
        assertEquals("积分兑换官方\t4000000000", text(team, R.id.tv_company_info));
        RecyclerView members = team.findViewById(R.id.list_view);
        // The default sort is by level; tv_btn_2 sorts by time and tv_btn_3 by team size.
        assertEquals(Arrays.asList("孙七", "李四", "赵六", "王五"), column(members, R.id.tv_name_mobile));   // by level
        click(team, R.id.tv_btn_2);
        assertEquals(Arrays.asList("孙七", "赵六", "王五", "李四"), column(members, R.id.tv_name_mobile));   // by time
        click(team, R.id.tv_btn_3);
        assertEquals(Arrays.asList("李四", "孙七", "赵六", "王五"), column(members, R.id.tv_name_mobile));   // by team size

        // Tapping a member opens their details, with name, phone and income.
        clickRow(members, "王五");
        TeamMemberDetailsActivity member = follow(TeamMemberDetailsActivity.class);
        assertEquals("王五", text(member, R.id.tv_name));
        assertEquals("13800000003", text(member, R.id.tv_phone));
        assertEquals("96.00", text(member, R.id.tv_income));
    }

    @Test
    public void aTeamPageThatFailedToLoadComesOnTheNextTry() {
        // Eleven members fill more than one page of ten.
        addMembers(7);   // 11 members: two pages
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_myself);
        click(main, R.id.lin_my_team);
        MyTeamActivity team = follow(MyTeamActivity.class);
        // The retried second page brings the one member past the first 10.
        assertEquals(11, rowsAfterAFailedPage(team.findViewById(R.id.list_view), "user/my_friend"));
    }

    @Test
    public void aMemberCallsTheRecommender() {
        // The permission is granted before the call, so the app places it directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Logs in as a member whose recommender is the seed user, so the team header shows that
        // recommender.
        MainActivity main = loginToMain("13800000002", PASSWORD);
        click(main, R.id.tv_tab_myself);
        click(main, R.id.lin_my_team);
        MyTeamActivity team = follow(MyTeamActivity.class);
        assertEquals("张三", text(team, R.id.tv_name));
        click(team, R.id.ll_leader_layout);
        // The call goes out only after the dialog's ok button is pressed.
        tap(ShadowDialog.getLatestDialog(), R.id.btn_ok);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    // ------------------------------------------------------------------ wealth centre

    @Test
    public void wealthCentreListsProductsAndToolsWithTheirDetails() {
        MainActivity main = loginToMain();
        clickRow(main.findViewById(R.id.recy_tab2), "保险办理");
        WealthCenterListActivity wealth = follow(WealthCenterListActivity.class);
        assertEquals("保障全家", text(wealth, R.id.tv_remind1));
        RecyclerView products = wealth.findViewById(R.id.recy1);
        // rows lets a frame pass first, so both products are laid out.
        assertEquals(2, rows(products).size());
        rows(products).get(1).performClick();
        WealthCenterDetailsActivity product = follow(WealthCenterDetailsActivity.class);
        assertEquals("医疗险", text(product, R.id.tv_title));
        // The content is trimmed before comparing.
        assertEquals("百万医疗保障。", text(product, R.id.tv_content).trim());
        click(product, R.id.tv_apply_btn);
        // Applying opens UrlActivity at the fast-card page, with the product title as fromPage.
        Intent apply = assertStarted(UrlActivity.class);
        assertEquals(server.baseUrl() + "page/fast_card", apply.getStringExtra("content"));
        assertEquals("医疗险", apply.getStringExtra("fromPage"));

        // The tool list, recy2, opens the same details screen, but with a query button label.
        rows(wealth.findViewById(R.id.recy2)).get(0).performClick();
        WealthCenterDetailsActivity tool = follow(WealthCenterDetailsActivity.class);
        assertEquals("保单查询", text(tool, R.id.tv_title));
        assertEquals("立即查询", text(tool, R.id.tv_apply_btn));
    }

    // ------------------------------------------------------------------ daily sign

    @Test
    public void signingMarksTodayAndTheDailyArticleIsShared() {
        MainActivity main = loginToMain();
        click(main, R.id.img_sign);
        EveryDaySignActivity sign = follow(EveryDaySignActivity.class);
        CalendarView calendar = sign.findViewById(R.id.cal);
        // Before signing, the marks fall on 1, 2 and 3 days ago, counting only days in this month.
        assertEquals(daysOfThisMonth(1, 2, 3), markedDays(calendar));
        assertEquals("签到领0.50元", text(sign, R.id.che_sign_reward));

        // Signing shows the reward dialog and marks today as well.
        click(sign, R.id.che_sign_reward);
        assertEquals("+0.50元", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_share_success_money));
        assertEquals(daysOfThisMonth(0, 1, 2, 3), markedDays(calendar));
        // The sign button's label switches to the already-signed text.
        assertEquals("今日已签到", text(sign, R.id.che_sign_reward));

        assertEquals("每日一签", text(sign, R.id.tv_list_title));
        // Sharing first copies the daily text to the clipboard, then opens the share dialog.
        click(sign, R.id.img_share_btn);
        ClipboardManager clipboard = (ClipboardManager) sign.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("每天进步一点点，积分兑换每日一签。", clipboard.getText().toString());
        tap(ShadowDialog.getLatestDialog(), R.id.img_wechat);
        assertEquals("分享成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_share_success_title));
    }

    @Test
    public void sharingPastTheDaysRewardCapWarnsFirst() {
        // Three shares today put the user at the cap, so the first share warns.
        server.setSharesToday(USER, 3);
        MainActivity main = loginToMain();
        click(main, R.id.img_sign);
        EveryDaySignActivity sign = follow(EveryDaySignActivity.class);
        click(sign, R.id.img_share_btn);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(text(warning.getWindow().getDecorView(), R.id.tv_dialog_context).contains("您今日的分享奖励已达上限"));
        // Confirming the warning still goes on to the share dialog.
        tap(warning, R.id.btn_ok);
        tap(ShadowDialog.getLatestDialog(), R.id.img_wechat_friend);
        assertEquals("分享成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_share_success_title));
    }

    // ------------------------------------------------------------------ helpers

    private final List<ShadowMediaPlayer> guidePlayers = new ArrayList<>();
    /**
     * clips and clipSources run in parallel: the entry at each index names and identifies the same
     * asset.
     */
    private final List<String> clips = new ArrayList<>();
    private final List<DataSource> clipSources = new ArrayList<>();

    /** Lets the voice guide play (each asset known by its place in the package) and keeps its players. */
    private void recordVoiceGuide() {
        try {
            for (int i = 1; i <= 7; i++) {
                // openFd gives the asset's descriptor, whose start offset marks its place in the
                // package.
                AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd("a_" + i + ".mp3");
                clips.add("a_" + i + ".mp3");
                clipSources.add(DataSource.toDataSource("asset@" + fd.getStartOffset()));
            }
        } catch (Exception e) {
            // A failure opening any asset fails the test and carries the cause.
            throw new AssertionError(e);
        }
        // Maps every file-descriptor data source to the same asset@offset key, so a player opened
        // on an asset's descriptor matches the source recorded here.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Every source reports a 60000 ms duration with no preparation delay, so players can
        // prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Shadows are kept in creation order, which is the order the tabs asked for their clips.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> guidePlayers.add(shadow));
    }

    /** The clips the voice guide has played since the last call. */
    private List<String> clipsPlayed() {
        List<String> played = new ArrayList<>();
        // Maps each player's source back to its clip name by position; a source outside the seven
        // assets gives index -1, and clips.get then throws.
        for (ShadowMediaPlayer p : guidePlayers) played.add(clips.get(clipSources.indexOf(p.getDataSource())));
        // Clearing makes each call report only the players created since the previous call.
        guidePlayers.clear();
        return played;
    }

    private static Intent assertStarted(Class<? extends Activity> screen) {
        Intent next = nextStarted();
        // The class name is compared, and the intent is returned so callers can check its extras.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void assertShown(MainActivity main, Class<? extends android.support.v4.app.Fragment> page) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the main content container count. Each must be shown exactly when
            // it is of the expected class, and its simple name serves as the failure message.
            if (f.getId() == R.id.fl_main_content) assertEquals(f.getClass().getSimpleName(), page.isInstance(f), !f.isHidden());
        }
    }

    private static void like(RecyclerView ranking, String name) {
        row(ranking, name).findViewById(R.id.che_is_vote).performClick();
        // Settling lets the vote request finish and the row rebind before it is read.
        settle();
    }

    private static void tap(Dialog dialog, int id) {
        // The id is looked up inside the dialog, not the activity.
        dialog.findViewById(id).performClick();
        settle();
    }

    /** What the screen's web view shows: the HTML it was given, or the address it loads. */
    private static String pageOf(Activity screen) {
        // The webview container's first child is the platform WebView, whose shadow records what
        // was loaded.
        ViewGroup x5 = screen.findViewById(R.id.webview);
        ShadowWebView web = shadowOf((android.webkit.WebView) x5.getChildAt(0));
        // HTML handed over through loadDataWithBaseURL wins; otherwise the last URL loaded is
        // returned.
        return web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadedUrl();
    }

    /** Lets a frame pass, so lists lay out their rows. */
    private static void frame() {
        // Fifty milliseconds of main-looper time let posted layout passes run before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        settle();
    }

    /** The rows a list shows (its adapter's items, no headers, footers or empty view), in order. */
    private static List<View> rows(RecyclerView list) {
        frame();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // View type 0 marks adapter items; headers, footers and empty views use other types.
            if (list.getChildViewHolder(child).getItemViewType() == 0) rows.add(child);
        }
        // Children are sorted by adapter position because child order need not follow it after
        // scrolling; for positions this small, subtraction cannot overflow.
        rows.sort((a, b) -> list.getChildAdapterPosition(a) - list.getChildAdapterPosition(b));
        return rows;
    }

    /** How many rows the list holds (laid out or not). */
    private static int rowCount(RecyclerView list) {
        int n = 0;
        // Counts from the adapter, so rows scrolled off screen or not yet laid out are included;
        // the paging checks rely on this.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) n++;
        }
        return n;
    }

    /** The list's header row (the user's own entry in a ranking). */
    private static View header(RecyclerView list) {
        frame();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A non-item child that has a tv_name is the own-entry header; footers and empty views
            // have no such field.
            if (list.getChildViewHolder(child).getItemViewType() != 0 && child.findViewById(R.id.tv_name) != null) return child;
        }
        throw new AssertionError("no header row");
    }

    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // One text per row, in adapter order.
        for (View row : rows(list)) texts.add(text(row, id));
        return texts;
    }

    private static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            // Returns the first row that shows the exact text anywhere inside it.
            if (hasText(row, text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void clickRow(RecyclerView list, String text) {
        row(list, text).performClick();
        settle();
    }

    /** Taps the view showing this text (a tab title, for example). */
    private static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    private static boolean hasText(View v, String text) {
        return withText(v, text) != null;
    }

    private static View withText(View v, String text) {
        // Only a whole-text match counts, and the depth-first walk returns the first match in
        // child order.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(ViewGroup root, Class<T> type) {
        // Depth first in child order; returns null when no view of the type exists.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (type.isInstance(child)) return (T) child;
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The server's review of an order under way moves it to the success (1) or failed (2) list. */
    private static void review(JsonObject order, int state) {
        order.addProperty("state", state);
        // Status text follows state: 1 gives the success text, and any other state the failure
        // text.
        order.addProperty("status", state == 1 ? "兑换成功" : "兑换失败");
    }

    /** An answer of main/video_course_list with one tutorial. */
    private static JsonObject videoList(String title, String image) {
        // Built as a JsonObject so that even empty strings come out quoted. It is then spliced
        // into text with unquoted keys and single quotes, which JsonParser.parseString accepts.
        JsonObject video = new JsonObject();
        video.addProperty("id", "3");
        video.addProperty("bank_name", title);
        video.addProperty("video_url", "");
        video.addProperty("video_img", image);
        return JsonParser.parseString("{code:200,msg:'',data:{list:[" + video + "]}}").getAsJsonObject();
    }

    /** Taps the load-more footer at the list's end. */
    private static void loadMore(RecyclerView list) {
        // Scrolls to the adapter's last item, the footer, so its text is laid out and can be
        // clicked.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        frame();
        clickText(list, "上拉或点击加载更多");
    }

    /** Pulls the list down from its top and lets go (pull to refresh). */
    private static void pullDown(RecyclerView list) {
        frame();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 10 near the top and moves to 40, 100 and 400 in 50 ms steps, a
        // 390-pixel drag.
        int[] ys = {10, 40, 100, 400};
        for (int i = 0; i < ys.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        // The finger lifts at y 400, 250 ms after touching down.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 100, 400, 0));
        settle();
    }

    /** The scores the order rows show (rows without a score hide theirs). */
    private static List<String> shownScores(RecyclerView orders) {
        List<String> scores = new ArrayList<>();
        for (View row : rows(orders)) {
            // Rows whose points layout is hidden are skipped.
            if (row.findViewById(R.id.ll_integral_layout).getVisibility() == View.VISIBLE) scores.add(text(row, R.id.tv_num));
        }
        return scores;
    }

    /** Loads the list's second page while the stand-in fails it, then once more: the rows the list then holds. */
    private int rowsAfterAFailedPage(RecyclerView list, String endpoint) {
        // The list must start with exactly one page of 10.
        assertEquals(10, rowCount(list));
        failNext(endpoint);
        loadMore(list);
        assertEquals("获取数据失败，请稍后重试", lastToast());
        // The failed load leaves the count unchanged.
        assertEquals(10, rowCount(list));
        loadMore(list);
        return rowCount(list);
    }

    /** The stand-in answers the next request to this endpoint with a failure code, and the later ones as before. */
    @SuppressWarnings("unchecked")
    private void failNext(String endpoint) {
        // Reads the current handler from the server's private routes map so it can be put back.
        StandInServer.Handler answer = ((Map<String, StandInServer.Handler>) standIn("routes")).get(endpoint);
        server.route(endpoint, false, r -> {
            // The original handler is restored before the busy answer is returned, so only this
            // one request fails and the next is answered as before.
            server.route(endpoint, false, answer);
            JsonObject busy = new JsonObject();
            busy.addProperty("code", 500);
            busy.addProperty("msg", "服务器繁忙");
            return busy;
        });
    }

    /** Members the seed user recommended, added to the stand-in's accounts. */
    @SuppressWarnings("unchecked")
    private void addMembers(int count) {
        // Accounts are keyed by uid in the server's private users map.
        Map<Integer, StandInServer.User> accounts = (Map<Integer, StandInServer.User>) standIn("users");
        for (int i = 0; i < count; i++) {
            StandInServer.User member = new StandInServer.User();
            // uids start at 100, and each mobile ends in its index; count 7 gives uids 100 to 106.
            member.uid = 100 + i;
            member.mobile = "1390000000" + i;
            member.trueName = "成员" + i;
            // Each member is recommended by the seed user, so they all join that user's team.
            member.refereeUid = server.user(USER).uid;
            member.regTime = "2026-01-01 10:00:00";
            accounts.put(member.uid, member);
        }
    }

    /** A field of the stand-in (state it has no test hook for). */
    private Object standIn(String field) {
        try {
            Field f = StandInServer.class.getDeclaredField(field);
            f.setAccessible(true);
            // setAccessible lets a private field be read.
            return f.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the list to its end and lets it come to rest there. */
    private static void scrollToEnd(RecyclerView list) {
        frame();
        // Two seconds of looper time let the smooth scroll finish and any load it starts at the
        // end complete.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    private static View currentPage(ViewPager pager) {
        frame();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays pages side by side, so the current page is the child whose left edge
            // equals currentItem times the pager width; for example, item 0 sits at left 0.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError("no current page");
    }

    private static void chooseType(Activity query, String type) {
        click(query, R.id.rel_btn_1);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = pop.getContentView().findViewById(R.id.lv_order_query);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            // Clicks every adapter item equal to the text; a type that matches nothing clicks
            // nothing, and the query stays as it was.
            if (type.equals(types.getAdapter().getItem(i))) types.performItemClick(null, i, i);
        }
        settle();
    }

    private static void chooseStartDate(Activity query, LocalDate date) {
        click(query, R.id.rel_btn_2);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) pop.findViewById(R.id.date_picker)).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The popup's ok button applies the new start date.
        pop.findViewById(R.id.tv_pop_date_ok).performClick();
        settle();
    }

    /** The days of the shown month the calendar draws with a mark. */
    private static Set<Integer> markedDays(CalendarView calendar) {
        // The bitmap has the calendar's laid-out size, so the whole month is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888));
        calendar.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        Set<Integer> days = new TreeSet<>();
        for (int c = 0; c < drawn.getCirclePaintHistoryCount(); c++) {
            ShadowCanvas.CirclePaintHistoryEvent mark = drawn.getDrawnCircle(c);
            for (int t = 0; t < drawn.getTextHistoryCount(); t++) {
                ShadowCanvas.TextHistoryEvent day = drawn.getDrawnTextEvent(t);
                // A day counts as marked when its number is drawn at a circle's centre x and
                // within the circle's radius vertically. Integer.valueOf expects any text drawn
                // there to be a day number.
                if (day.x == mark.centerX && Math.abs(day.y - mark.centerY) < mark.radius) days.add(Integer.valueOf(day.text));
            }
        }
        return days;
    }

    private static Set<Integer> daysOfThisMonth(int... daysAgo) {
        Set<Integer> days = new TreeSet<>();
        LocalDate today = LocalDate.now();
        for (int ago : daysAgo) {
            LocalDate d = today.minusDays(ago);
            // For example, on the 2nd, days 1, 2 and 3 ago keep only the 1st; the other two fall
            // in the previous month, which the calendar does not show.
            if (d.getMonth() == today.getMonth()) days.add(d.getDayOfMonth());
        }
        return days;
    }
}
