/*
 * Drives the app's exchange screens end to end under Robolectric against the test server held in
 * `server`. Each test logs in, taps through activities and fragments, and then checks three
 * things: what the views show, which activity is started next and with which extras, and which
 * parameters the server last received. Screens are reached through helpers that chain into one
 * another, such as exchangePage, introduction then form, or cardDetails then guide, and each
 * returns the screen it arrives at. posDevice sets brand, model and serial before login, which
 * turns the exchange tab into the card page. The dialog helpers act on the dialog shown last, so
 * they must run right after the tap that opens that dialog.
 */
package com.zalsatro.integral.integralexchange;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalsatro.integral.integralexchange.ui.activity.EditCodeActivity;
import com.zalsatro.integral.integralexchange.ui.activity.EditIntegralActivity;
import com.zalsatro.integral.integralexchange.ui.activity.EditPhotoActivity;
import com.zalsatro.integral.integralexchange.ui.activity.ExchangeIntroduceActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.ExchangeQueryOrderActivity;
import com.zalsatro.integral.integralexchange.ui.activity.GardExchange.GardExchangeDetailsActivity;
import com.zalsatro.integral.integralexchange.ui.activity.GardExchange.GradExchangeGuideActivity;
import com.zalsatro.integral.integralexchange.ui.activity.GardExchange.StepExplainDetailsActivity;
import com.zalsatro.integral.integralexchange.ui.activity.GoodsDetailsActivity;
import com.zalsatro.integral.integralexchange.ui.activity.GoodsListActivity;
import com.zalsatro.integral.integralexchange.ui.activity.JFDPrintActivity;
import com.zalsatro.integral.integralexchange.ui.activity.LookExampleImgsActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MainActivity;
import com.zalsatro.integral.integralexchange.ui.activity.SubmitSuccessActivity;
import com.zalsatro.integral.integralexchange.ui.activity.SupermarketActivity;
import com.zalsatro.integral.integralexchange.ui.activity.UrlActivity;
import com.zalsatro.integral.integralexchange.ui.fragment.DuiMainFragment;
import com.zalsatro.integral.integralexchange.ui.fragment.GardExchangeFragment;
import com.zalsatro.integral.integralexchange.ui.fragment.NewExchangeFragment;
import com.zalsatro.integral.integralexchange.ui.fragment.ShareFragment;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;
import com.zalsatro.integral.integralexchange.utils.lookBigImage.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exchange tab, the POS card exchange, goods introduction, the submit forms, goods lists. */
public class ExchangeTest extends AppTestCase {

    // ------------------------------------------------------------------ exchange tab

    @Test
    public void phoneTabHostsExchangePageWithUserNameAndVoiceToggle() {
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_exchange);
        View title = fragment(main, DuiMainFragment.class).getView();
        assertTrue(fragment(main, NewExchangeFragment.class).isVisible());
        assertEquals("张三", text(title, R.id.app_title_left));
        // On a phone the page-switch icon is hidden; the POS test below uses it to flip between
        // the card page and the exchange page.
        assertEquals(View.GONE, title.findViewById(R.id.img_title_right_2).getVisibility());

        assertEquals(View.VISIBLE, title.findViewById(R.id.img_title_right).getVisibility());
        tap(title, R.id.img_title_right);
        // The guide starts on, so the first tap offers to turn it off; confirm checks the message
        // and then presses the alert's positive button.
        confirm("是否要关闭语言指导");
        // Each getParam default is the opposite of the expected value, so the assert can pass only
        // if the toggle really stored is_play.
        assertFalse((Boolean) SharedPreferencesUtils.getParam("is_play", true));
        tap(title, R.id.img_title_right);
        confirm("是否要开启语言指导");
        assertTrue((Boolean) SharedPreferencesUtils.getParam("is_play", false));
    }

    @Test
    public void posTabHostsCardPageAndSwitchesPages() {
        // Every POS test sets the device identity before logging in; the serial set here is the
        // device_sn the bank-list request is checked to carry below.
        posDevice();
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_exchange);
        GardExchangeFragment card = (GardExchangeFragment) fragment(main, GardExchangeFragment.class);
        // The card page lists the three banks the server returns.
        assertEquals(3, rows(card.getView(), R.id.recy_bank).size());
        assertEquals("JFD0001", server.lastParams("exchange/bank_list").get("device_sn"));

        View title = fragment(main, DuiMainFragment.class).getView();
        // Round 1 types 15000 and expects 10000 in the table; round 2 types 25000 and expects
        // 20000. Only whole 10000s of the entry are counted.
        for (int i = 1; i <= 2; i++) {  // each page comes back bound: its fields and clicks work
            tap(title, R.id.img_title_right_2);
            View page = fragment(main, NewExchangeFragment.class).getView();
            // isAdded is false rather than the fragment being merely hidden, so switching removes
            // the card fragment. The same instance is then checked visible again after switching
            // back.
            assertFalse(card.isAdded());
            type(page, R.id.ed_integral, (10000 * i + 5000) + "");
            tap(page, R.id.tv_add_up_btn);
            assertEquals(10000 * i + "", text(rows(page, R.id.tab_view).get(0), R.id.tv3));

            tap(title, R.id.img_title_right_2);
            assertTrue(card.isVisible());
            // Tapping the first bank row opens its card details in every round, so the row click
            // listener survives the page switches.
            rows(card.getView(), R.id.recy_bank).get(0).performClick();
            assertEquals(GardExchangeDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    // ------------------------------------------------------------------ exchange page

    @Test
    public void exchangePageReloadsGoodsOfChosenBankCalculatesAndOpensGoods() {
        View page = exchangePage();
        // The first of the three banks is chosen when the page opens.
        assertEquals("浦发银行", text(page, R.id.tv_choose_bank));
        assertEquals(2, rows(page, R.id.recommend_recy).size());

        // chooseBank settles, so the goods list has reloaded for the second bank before it is
        // read.
        chooseBank(page, 1);
        assertEquals("招商银行", text(page, R.id.tv_choose_bank));
        List<View> goods = rows(page, R.id.recommend_recy);
        assertEquals(1, goods.size());
        assertEquals("招行积分截图兑换", text(goods.get(0), R.id.tv_name));

        type(page, R.id.ed_integral, "25000");
        tap(page, R.id.tv_add_up_btn);
        View row = rows(page, R.id.tab_view).get(0);
        // For 25000 points, 20000 are counted and priced at 110.00, and 5000 are left over (20000
        // + 5000 = 25000).
        assertEquals("20000", text(row, R.id.tv3));
        assertEquals("110.00", text(row, R.id.tv4));
        assertEquals("5000", text(row, R.id.tv5));

        goods.get(0).performClick();
        Intent next = nextStarted();
        assertEquals(ExchangeIntroduceActivity.class.getName(), next.getComponent().getClassName());
        // The chosen bank's goods id and the raw entry 25000, not the 20000 counted, travel as
        // extras to the introduction.
        assertEquals("103", next.getStringExtra("goodsId"));
        assertEquals("25000", next.getStringExtra("num"));
    }

    @Test
    public void calculatorRefusesEmptyEntryAndIsClearedByBankChange() {
        View page = exchangePage();
        tap(page, R.id.tv_add_up_btn);
        assertEquals("请输入积分", lastToast());
        // A null lastParams means no calculate request went out at all, so the empty entry is
        // refused before any network call.
        assertNull(server.lastParams("exchange/calculate_price"));

        type(page, R.id.ed_integral, "15000");
        tap(page, R.id.tv_add_up_btn);
        // The results table appears once a calculation succeeds.
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_tab).getVisibility());

        // Changing bank clears both the entry and the table, so figures worked out for one bank do
        // not stay shown under another.
        chooseBank(page, 2);
        assertEquals("", text(page, R.id.ed_integral));
        assertEquals(View.GONE, page.findViewById(R.id.lin_tab).getVisibility());
    }

    @Test
    public void phoneButtonTextsOrCallsAsTheBankSays() {
        View page = exchangePage();
        // For the first bank the phone icon starts an SMS intent whose body is the bank's keyword;
        // no permission was granted for this path.
        tap(page, R.id.img_phone_btn);
        Intent sms = nextStarted();
        assertEquals("smsto:95528", sms.getDataString());
        assertEquals("JF", sms.getStringExtra("sms_body"));

        // CALL_PHONE is granted only now, right before the tap that is expected to place a call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        chooseBank(page, 1);
        tap(page, R.id.img_phone_btn);
        Intent call = nextStarted();
        // The action is ACTION_CALL rather than a dial screen, which is why the permission is
        // needed.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:95555", call.getDataString());
    }

    // ------------------------------------------------------------------ POS card exchange

    @Test
    public void posCardExchangeGoesFromBankToGuideAndForm() {
        posDevice();
        GardExchangeDetailsActivity details = cardDetails();
        assertEquals("浦发银行", text(details, R.id.tv_bank_name));

        // No tap opens the category dialog here, because the details screen shows it on arrival
        // and pickCategory takes the dialog shown last.
        pickCategory(0);
        type(details, R.id.et_num, "25000");
        click(details, R.id.tv_get_price);
        // For 25000 points, the four figures are 20000 counted, 110.00, 107.80 and 2.20, where the
        // last two add up to the second: 107.80 + 2.20 = 110.00.
        assertEquals("20000", text(details, R.id.tv_num_1));
        assertEquals("110.00", text(details, R.id.tv_num_2));
        assertEquals("107.80", text(details, R.id.tv_num_3));
        assertEquals("2.20", text(details, R.id.tv_num_4));

        click(details, R.id.tv_ok);
        GradExchangeGuideActivity guide = follow(GradExchangeGuideActivity.class);
        List<View> goods = rows(guide, R.id.list_view);
        assertEquals(2, goods.size());
        // The 20000 counted points are listed as two parts of 10000 each.
        assertEquals("(10000分)*2份", text(goods.get(0), R.id.tv_des));
        // This label belongs to goods reported in the app; goods reported through customer service
        // get another label, checked in the guide test.
        assertEquals("确认报单", text(guide, R.id.tv_ok));
        click(guide, R.id.tv_ok);
        EditIntegralActivity form = follow(EditIntegralActivity.class);
        // The bank name and goods id 201 carry over from the guide into the points form.
        assertEquals("浦发银行", text(form, R.id.tv_bank_name));
        assertEquals("201", form.getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void cardDetailsNeedCategoryAndPointsAndShowQueryMode() {
        posDevice();
        GardExchangeDetailsActivity details = cardDetails();
        // Dismissing the category dialog that opened on arrival leaves no category chosen, so the
        // first check below applies.
        ShadowDialog.getLatestDialog().dismiss();
        click(details, R.id.tv_ok);
        // The category is checked before the points: this click has neither, yet the category
        // message comes first.
        assertEquals("请选择您的银行卡类型", lastToast());
        // lin_choose_type reopens the category dialog that pickCategory then clicks in.
        click(details, R.id.lin_choose_type);
        pickCategory(0);
        click(details, R.id.tv_ok);
        // With a category chosen but no points typed, the points message follows.
        assertEquals("请输入兑换积分", lastToast());

        // The right title button opens a dialog on how to query points; its text starts with the
        // first bank's SMS instructions.
        click(details, R.id.app_title_right);
        assertTrue(text(dialog(), R.id.tv_content).startsWith("方式一：编辑短信 JF 发送至 95528"));
    }

    @Test
    public void guideRowsOpenStepGuideExamplesAndLinkAndServiceGoodsGoToCustomerService() {
        posDevice();
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_exchange);
        // guide picks the bank's first category and 25000 points before continuing.
        GradExchangeGuideActivity guide = guide(main, 0);  // 浦发银行
        View row = rows(guide, R.id.list_view).get(0);
        // Each guide row has its own step-explanation, example-image and link buttons, and all
        // three are tapped on the same row.
        tap(row, R.id.lin_step_explain);
        StepExplainDetailsActivity step = follow(StepExplainDetailsActivity.class);
        assertEquals("操作指引", text(step, R.id.app_title));
        assertTrue(htmlPage(step.findViewById(R.id.webview)).contains("3. 按指引兑换"));  // after a colour's '#'
        tap(row, R.id.lin_show_img);
        PhotoViewActivity photos = follow(PhotoViewActivity.class);
        // The photo viewer opens at the first of two example images.
        assertEquals("1/2", text(photos, R.id.tv_index));
        tap(row, R.id.lin_center);
        // The link opens UrlActivity with an address built from the server's base URL.
        assertEquals(server.baseUrl() + "page/bank_mall_1", follow(UrlActivity.class).getIntent().getStringExtra("content"));

        GradExchangeGuideActivity service = guide(main, 2);  // 中信银行: reported through customer service
        // Goods of the third bank change the guide button's label, and tapToService then checks
        // where that button leads.
        assertEquals("联系客服报单", text(service, R.id.tv_ok));
        tapToService(service.getWindow().getDecorView(), R.id.tv_ok);
    }

    // ------------------------------------------------------------------ goods introduction

    @Test
    public void introductionEstimatesCopiesAddressAndContinuesToForm() {
        // Points are typed before the goods are opened, so the introduction receives them and
        // fills its estimate.
        View page = exchangePage();
        type(page, R.id.ed_integral, "25000");
        rows(page, R.id.recommend_recy).get(0).performClick();
        ExchangeIntroduceActivity intro = follow(ExchangeIntroduceActivity.class);
        assertEquals("浦发银行", text(intro, R.id.tv_bank_name));
        // The second estimate row shows 2 and 116.00 for 25000 points of this goods.
        View estimate = rows(intro, R.id.recy).get(1);
        assertEquals("2", text(estimate, R.id.tv2));
        assertEquals("116.00", text(estimate, R.id.tv3));
        assertTrue(htmlPage(intro.findViewById(R.id.webview)).contains("T+1 结算</span>"));  // after a colour's '#'

        // The address dialog shows the postcode and copies the full address text to the system
        // clipboard.
        click(intro, R.id.tv_address);
        View address = dialog();
        assertEquals("200000", text(address, R.id.tv_postcode));
        tap(address, R.id.tv_copy_address);
        ClipboardManager clipboard = (ClipboardManager) intro.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("上海市浦东新区示例路 100 号 积分兑换收件部", clipboard.getText().toString());

        // The buy button of the first bank's first goods opens the points form for goods 101.
        click(intro, R.id.tv_buy_btn);
        EditIntegralActivity form = follow(EditIntegralActivity.class);
        assertEquals("101", form.getIntent().getStringExtra("goodsId"));

        // A link in the detail that no installed app opens leaves the user on the page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The webview container holds the platform WebView as its first child, which is what the
        // shadow calls need.
        WebView detail = (WebView) ((ViewGroup) intro.findViewById(R.id.webview)).getChildAt(0);
        shadowOf(detail).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "weixin://dl/chat"));
        // shouldOverrideUrlLoading answers true, so the client takes the link itself; an exception
        // escaping from the failed start would fail the test here.
        assertTrue(shadowOf(detail).getWebViewClient().shouldOverrideUrlLoading(detail, "weixin://dl/chat"));
    }

    @Test
    public void introductionRefusesEmptyEstimateAndSendsServiceGoodsToCustomerService() {
        View page = exchangePage();
        // img_go_process opens the goods list, where any bank can be chosen.
        tap(page, R.id.img_go_process);
        GoodsListActivity list = follow(GoodsListActivity.class);
        tap(rows(list, R.id.recy_bank).get(2), R.id.tv_bank_name);  // 中信银行: its goods are reported through customer service
        rows(list, R.id.recy_goods).get(0).performClick();
        ExchangeIntroduceActivity intro = follow(ExchangeIntroduceActivity.class);
        click(intro, R.id.tv_btn);
        // Asking for an estimate without points is refused with a toast.
        assertEquals("请输入您的积分", lastToast());
        // No estimate request reaches the server for the empty entry.
        assertNull(server.lastParams("exchange/estimate_exchange_price"));
        tapToService(intro.getWindow().getDecorView(), R.id.tv_buy_btn);
    }

    // ------------------------------------------------------------------ submit forms

    @Test
    public void submittedPointsShowInOrderQueryAndPrintOnAPosDevice() {
        posDevice();
        MainActivity main = loginToMain();
        // Both submissions run through the same logged-in main screen, so the two orders belong to
        // one user and one goods.
        click(submitPoints(main, "40000"), R.id.tv_details_btn);
        ExchangeQueryOrderActivity orders = follow(ExchangeQueryOrderActivity.class);
        // texts collects every text under the order screen, so the score is found in whichever row
        // shows it.
        assertTrue(texts(orders.getWindow().getDecorView()).contains("40000"));

        click(submitPoints(main, "45000"), R.id.tv_print);  // the newest of this goods' orders
        String slip = text(follow(JFDPrintActivity.class), R.id.tv_slip_content);
        // The slip is passed as the failure message, so a failing check prints the whole slip.
        assertTrue(slip, slip.contains("积分：45000") && slip.contains("状态：审核中"));
        assertEquals("打印完成", lastToast());
    }

    @Test
    public void pointsFormRefusesEmptyZeroAndBelowStartScore() {
        // The form is reached through the first home shortcut's introduction and its buy button.
        EditIntegralActivity form = form(introduction(R.id.exchange_img1), EditIntegralActivity.class);
        submit(form);
        assertEquals("请输入兑换积分数", lastToast());
        type(form, R.id.ed_integral_num, "0");
        submit(form);
        // Zero is refused with its own message, after the empty check.
        assertEquals("兑换积分数不能为0", lastToast());
        type(form, R.id.ed_integral_num, "5000");
        submit(form);
        // The goods' start score of 10000 is checked last, and 5000 falls below it.
        assertEquals("积分数量低于起兑积分10000", lastToast());
        // Every refusal keeps the form open.
        assertFalse(form.isFinishing());
        // 3000000000 exceeds Integer.MAX_VALUE (2147483647), yet the form still submits and shows
        // the success screen.
        type(form, R.id.ed_integral_num, "3000000000");  // past the int range: the form passes it on
        submit(form);
        follow(SubmitSuccessActivity.class);
    }

    @Test
    public void redeemCodeRowsAreAddedEditedAndSubmitted() {
        EditCodeActivity form = form(introduction(R.id.exchange_img2), EditCodeActivity.class);
        submit(form);
        // A form with only its empty code row cannot be submitted.
        assertEquals("请至少输入一条兑换码", lastToast());

        // Clicking a row's field opens the code dialog that enterCode fills.
        rows(form, R.id.recy).get(0).findViewById(R.id.ed_content).performClick();
        enterCode("A1");
        // tv_add_btn adds a row and opens the dialog for its code.
        click(form, R.id.tv_add_btn);
        enterCode("B2");
        click(form, R.id.tv_add_btn);
        enterCode("A1");
        // A code already entered in another row is refused.
        assertEquals("请不要重复输入验证码", lastToast());
        // The refused code's dialog stays open, so it is closed by hand before the next row is
        // edited.
        ShadowDialog.getLatestDialog().dismiss();
        List<View> rows = rows(form, R.id.recy);
        // Two rows remain, A1 and B2; the duplicate added none.
        assertEquals(2, rows.size());
        rows.get(1).findViewById(R.id.ed_content).performClick();
        enterCode("C3");
        // Row titles are numbered by position, so the second row keeps its title while its code
        // changes from B2 to C3.
        assertEquals("兑换码短信2", text(rows(form, R.id.recy).get(1), R.id.tv_title));

        submit(form);
        // The codes go as a JSON array in row order, with C3 in place of B2.
        assertEquals("[\"A1\",\"C3\"]", server.lastParams("main/exchange_integral").get("redeem_code"));
        follow(SubmitSuccessActivity.class);
    }

    @Test
    public void screenshotFormPicksFromGalleryShowsExamplesAndSubmits() {
        EditPhotoActivity form = form(introduction(R.id.exchange_img3), EditPhotoActivity.class);
        submit(form);
        assertEquals("请至少添加一张图片", lastToast());

        click(form, R.id.tv_look_btn);
        LookExampleImgsActivity examples = follow(LookExampleImgsActivity.class);
        // The example screen lists three sample images.
        assertEquals(3, rows(examples, R.id.recy).size());

        // The only tile at first is the add tile; clicking it and settling adds a picked image in
        // front of it, giving 2 tiles.
        rows(form, R.id.recy).get(0).performClick();
        settle();
        List<View> tiles = rows(form, R.id.recy);
        assertEquals(2, tiles.size());
        // Closing the picked image leaves only the add tile.
        tap(tiles.get(0), R.id.btn_icon_close);
        assertEquals(1, rows(form, R.id.recy).size());
        // A second pick leaves one image, so the submit below has something to send.
        rows(form, R.id.recy).get(0).performClick();
        settle();

        submit(form);
        follow(SubmitSuccessActivity.class);
        // The id sent is goods 103, the third home shortcut's.
        assertEquals("103", server.lastParams("main/exchange_integral").get("id"));
    }

    // ------------------------------------------------------------------ goods lists

    @Test
    public void goodsListShowsGoodsPerBankAndOpensIntroduction() {
        View page = exchangePage();
        tap(page, R.id.img_go_process);
        GoodsListActivity list = follow(GoodsListActivity.class);
        // The list shows three banks, with the first bank's two goods below them.
        assertEquals(3, rows(list, R.id.recy_bank).size());
        assertEquals(2, rows(list, R.id.recy_goods).size());

        // Tapping a bank name swaps the goods list to that bank's goods.
        tap(rows(list, R.id.recy_bank).get(1), R.id.tv_bank_name);
        List<View> goods = rows(list, R.id.recy_goods);
        assertEquals(1, goods.size());
        goods.get(0).performClick();
        assertEquals("103", follow(ExchangeIntroduceActivity.class).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void supermarketListsOpenGoodsDetails() {
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_share);
        // The share tab's third image opens the supermarket.
        tap(fragment(main, ShareFragment.class).getView(), R.id.img3);
        SupermarketActivity market = follow(SupermarketActivity.class);
        // The supermarket list holds sections, each with its own inner list under the same id
        // recy. Section 1 holds the 2 recommended goods and section 2 holds three more.
        List<View> sections = rows(market, R.id.recy);
        List<View> recommended = rows(sections.get(1), R.id.recy);
        assertEquals(2, recommended.size());
        assertEquals(3, rows(sections.get(2), R.id.recy).size());

        recommended.get(0).performClick();
        GoodsDetailsActivity details = follow(GoodsDetailsActivity.class);
        assertEquals("POS 打印纸（10卷）", text(details, R.id.tv_title));
        // The price shows with a currency sign and two decimals.
        assertEquals("￥29.90", text(details, R.id.tv_price));
        click(details, R.id.tv_buy_btn);
        // Buying opens UrlActivity at a page on the server.
        assertEquals(server.baseUrl() + "page/goods_buy", follow(UrlActivity.class).getIntent().getStringExtra("content"));
    }

    // ------------------------------------------------------------------ helpers

    private static void posDevice() {
        // With this brand, model and serial the app takes its POS paths (card page, print
        // buttons), and the serial is sent as device_sn.
        ShadowBuild.setBrand("JFD");
        ShadowBuild.setModel("JFD-POS");
        ShadowBuild.setSerial("JFD0001");
    }

    /** Logs in, opens the exchange tab on a phone and returns the exchange page's view. */
    private View exchangePage() {
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_exchange);
        // The exchange tab on a phone shows NewExchangeFragment, whose view holds the bank
        // chooser, calculator and goods list.
        return fragment(main, NewExchangeFragment.class).getView();
    }

    /** Picks a bank in the exchange page's bank dialog. */
    private static void chooseBank(View page, int index) {
        // Opens the bank dialog, clicks the row at index in its list, and settles so the page has
        // reloaded for the new bank.
        tap(page, R.id.ll_choose_bank_layout);
        rows(dialog(), R.id.recy).get(index).performClick();
        settle();
    }

    /** Logs in and taps one of the home page's exchange shortcuts (goods 101, 102, 103): the goods introduction. */
    private ExchangeIntroduceActivity introduction(int shortcut) {
        // Logs in afresh on each call; the overload that takes a main screen lets one session make
        // several trips.
        return introduction(loginToMain(), shortcut);
    }

    private static ExchangeIntroduceActivity introduction(MainActivity main, int shortcut) {
        click(main, shortcut);
        return follow(ExchangeIntroduceActivity.class);
    }

    private static <T extends Activity> T form(ExchangeIntroduceActivity intro, Class<T> form) {
        // tv_buy_btn leads to whichever form the goods use: points, codes or screenshots.
        click(intro, R.id.tv_buy_btn);
        return follow(form);
    }

    /** Submits points through the first home shortcut's goods: its success screen. */
    private static SubmitSuccessActivity submitPoints(MainActivity main, String points) {
        // Each call walks the whole path from the home shortcut through the form to the success
        // screen.
        EditIntegralActivity form = form(introduction(main, R.id.exchange_img1), EditIntegralActivity.class);
        type(form, R.id.ed_integral_num, points);
        submit(form);
        return follow(SubmitSuccessActivity.class);
    }

    /** Logs in on the POS device and taps the first bank of the card page: its card details. */
    private GardExchangeDetailsActivity cardDetails() {
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_exchange);
        // The first bank, index 0, is the one the exchange-page tests also default to.
        return cardDetails(main, 0);
    }

    /** Taps a bank of the card page (the exchange tab is open): its card details. */
    private static GardExchangeDetailsActivity cardDetails(MainActivity main, int bank) {
        // bank indexes the card page's rows: 0 is the first bank and 2 the third.
        rows(fragment(main, GardExchangeFragment.class).getView(), R.id.recy_bank).get(bank).performClick();
        return follow(GardExchangeDetailsActivity.class);
    }

    /** The card details' way into the guide: the bank's first card category and 25000 points. */
    private static GradExchangeGuideActivity guide(MainActivity main, int bank) {
        // The category dialog shown on arrival is used directly, with no extra tap.
        GardExchangeDetailsActivity details = cardDetails(main, bank);
        pickCategory(0);
        type(details, R.id.et_num, "25000");
        click(details, R.id.tv_ok);
        return follow(GradExchangeGuideActivity.class);
    }

    /** Picks a category in the card-category dialog that the details screen opened. */
    private static void pickCategory(int index) {
        // Relies on the category dialog being the dialog shown last.
        rows(dialog(), R.id.list_view).get(index).performClick();
        settle();
    }

    /** Types a code into the open code dialog and confirms it. */
    private static void enterCode(String code) {
        // Both calls look up the latest dialog again, which is still the code dialog because
        // typing opens no other.
        type(dialog(), R.id.ed_content, code);
        tap(dialog(), R.id.tv_sure_btn);
    }

    /** Taps a submit button guarded by the app's one-second double-tap check. */
    private static void submit(Activity form) {
        // Advancing the main looper's clock by a full second first keeps a later submit in the
        // same test from being taken as a double tap of an earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(form, R.id.tv_submit_btn);
    }

    /** Confirms the open alert, checking its message. */
    private static void confirm(String message) {
        // android.R.id.message and button1 are the platform alert's message and positive button.
        assertEquals(message, text(dialog(), android.R.id.message));
        tap(dialog(), android.R.id.button1);
    }

    /** The content of the dialog shown last. */
    private static View dialog() {
        // The decor view is searched so that any view id inside the dialog can be found.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static List<View> rows(Activity screen, int listId) {
        return rows(screen.getWindow().getDecorView(), listId);
    }

    /** The rows a list shows (laid out first, so that all its rows are there). */
    private static List<View> rows(View root, int listId) {
        // Measures and lays out the list at exactly 1080 by 4000 pixels, so it creates a child for
        // every row that fits. Rows below 4000 pixels would be missing from the result.
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        // Children are returned in child order with no filtering, so any non-item views the list
        // holds are included too.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Every text shown under root. */
    private static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        // The walk is depth first in child order, and TextView subclasses such as buttons and edit
        // fields also count.
        if (root instanceof TextView) all.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }
}
