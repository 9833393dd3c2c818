package com.zalsatro.integral.integralexchange;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsatro.integral.integralexchange.ui.activity.EditAndSettingBusinessCardActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FaceToFaceOpenAccounActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FinancialCircleActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MainActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MyBusinessCardActivity;
import com.zalsatro.integral.integralexchange.ui.activity.ShareCodeActivity;
import com.zalsatro.integral.integralexchange.ui.activity.SoftTextListActivity;
import com.zalsatro.integral.integralexchange.ui.activity.ToppingMyCardActivity;
import com.zalsatro.integral.integralexchange.ui.fragment.ShareFragment;
import com.zalsatro.integral.integralexchange.utils.lookBigImage.PhotoViewActivity;
import com.zalsatro.integral.integralexchange.view.PictureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share tab, its share codes and app link, soft-text articles, face-to-face account opening, the finance circle and business cards. */
public class ShareTest extends AppTestCase {

    private static final String DESCRIPTION = "专业办理信用卡与积分兑换业务，欢迎随时咨询。";

    // ------------------------------------------------------------------ share codes

    /** The arrows page round the three share codes; the one shown is saved and shared. */
    @Test
    public void shareCodesPageAroundAndTheShownOneIsSavedAndShared() throws Exception {
        ShareCodeActivity codes = fromShareTab(R.id.img1, ShareCodeActivity.class);
        ImageView shown = codes.findViewById(R.id.img);
        assertEquals("张三", text(codes, R.id.tv_name));
        assertEquals(shareImage(1), glideUrl(shown));

        click(codes, R.id.img_right_arrow);
        click(codes, R.id.img_right_arrow);
        click(codes, R.id.img_left_arrow);
        assertEquals(shareImage(2), glideUrl(shown));
        click(codes, R.id.img_left_arrow);
        click(codes, R.id.img_left_arrow);
        assertEquals(shareImage(3), glideUrl(shown));

        click(codes, R.id.img_download);
        waitUntil(() -> "图片保存成功,请到相册查找".equals(lastToast()));
        click(codes, R.id.lin_title_right);
        tap(dialog(), R.id.img_wechat);
        assertEquals("分享成功", lastToast());
    }

    /** When the share codes could not be had, the download button saves nothing and stays usable. */
    @Test
    public void withoutShareCodesDownloadSavesNothing() {
        server.route("user/my_share_qrcode", false, r -> {
            throw new IOException("stand-in: unreachable");
        });
        ShareCodeActivity codes = fromShareTab(R.id.img1, ShareCodeActivity.class);
        assertEquals("世界上最遥远的距离就是没网", lastToast());
        click(codes, R.id.img_download);
        assertTrue(codes.findViewById(R.id.img_download).isClickable());
        assertEquals("世界上最遥远的距离就是没网", lastToast());
    }

    // ------------------------------------------------------------------ app link

    /** Past the day's reward cap the app link warns first, then goes to the share stand-in. */
    @Test
    public void appLinkWarnsWhenTheDaysRewardCapIsReachedThenShares() {
        server.setSharesToday(USER, 3);
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_share);
        click(main, R.id.img2);
        assertTrue(text(dialog(), R.id.tv_dialog_context).contains("您今日的分享奖励已达上限"));
        tap(dialog(), R.id.btn_ok);
        tap(dialog(), R.id.img_wechat_friend);
        assertEquals("分享成功", lastToast());
    }

    // ------------------------------------------------------------------ soft-text articles

    /** Articles by category, paged on to the end; sharing one copies its text first. */
    @Test
    public void softTextsListByCategoryPageOnAndShareWithTheirText() {
        SoftTextListActivity soft = fromShareTab(R.id.img_1, SoftTextListActivity.class);
        assertEquals(Arrays.asList("每日推广", "产品介绍"), texts(rows(soft, R.id.class_list_view), R.id.tv_title));
        assertEquals(3, posts(soft).size());
        lastRow(soft, R.id.recy).performClick();
        settle();
        assertEquals("没有更多数据了", lastToast());
        assertEquals(3, posts(soft).size());

        tap(posts(soft).get(0), R.id.tv_share_btn);
        assertEquals("信用卡积分别浪费！积分兑换，高价兑换现金。", clipboard());
        tap(dialog(), R.id.img_wechat);
        assertEquals("分享成功", text(dialog(), R.id.tv_share_success_title));

        rows(soft, R.id.class_list_view).get(1).performClick();
        settle();
        assertEquals(Arrays.asList("升级 VIP 会员，兑换价格更高，还有返佣。"), texts(posts(soft), R.id.tv_content));

        // a post without text shows none, not the text its row showed before
        server.route("advertorial/list", false, r -> JsonParser.parseString(
                "{code:200,msg:'',data:{list:[{id:5,category_id:1,type:1,image_list:[],share_number:0,content:''}]}}").getAsJsonObject());
        rows(soft, R.id.class_list_view).get(0).performClick();
        settle();
        assertEquals(Arrays.asList(""), texts(posts(soft), R.id.tv_content));
    }

    /** A page of articles that failed (no network, or a refusal) is asked again by the next load-more. */
    @Test
    public void softTextsAskAFailedPageAgain() {
        SoftTextListActivity soft = fromShareTab(R.id.img_1, SoftTextListActivity.class);
        List<String> asked = new CopyOnWriteArrayList<>();
        server.route("advertorial/list", false, r -> {
            asked.add(r.s("page"));
            if (asked.size() == 1) throw new IOException("stand-in: unreachable");
            JsonObject busy = new JsonObject();
            busy.addProperty("code", 500);
            busy.addProperty("msg", "服务器繁忙");
            return busy;
        });
        for (int i = 0; i < 3; i++) {
            lastRow(soft, R.id.recy).performClick();
            settle();
        }
        assertEquals(Arrays.asList("2", "2", "2"), asked);
    }

    // ------------------------------------------------------------------ face-to-face account opening

    /** My account-opening code and its explanation (the supermarket is ExchangeTest.supermarketListsOpenGoodsDetails). */
    @Test
    public void faceToFaceShowsMyOpeningCodeAndHowItWorks() throws Exception {
        FaceToFaceOpenAccounActivity face = fromShareTab(R.id.img_2, FaceToFaceOpenAccounActivity.class);
        assertEquals("请新用户使用微信扫描上方二维码，注册后即成为您的团队成员。", text(face, R.id.tv_explain).trim());
        assertEquals(server.baseUrl() + "img/face_to_face_qrcode.png?uid=" + server.user(USER).uid,
                glideUrl(face.findViewById(R.id.img_qrcode)));
    }

    // ------------------------------------------------------------------ finance circle and business cards

    /** A tab per category over its list of cards; the floating menu shares and goes back to top; a card opens. */
    @Test
    public void financeCircleTabsListCardsOpenOneAndShare() {
        FinancialCircleActivity circle = financeCircle(USER);
        assertEquals(Arrays.asList("综合", "信用卡", "贷款", "保险"), tabTitles(circle));
        assertEquals(Arrays.asList("示例金融服务公司", "示例保险代理", "示例贷款顾问"), texts(cards(circle), R.id.tv_name));

        floatingMenu(circle, R.id.tv_share_btn);
        tap(dialog(), R.id.tv_wechat);
        assertEquals("分享成功", text(dialog(), R.id.tv_share_success_title));

        ((ViewPager) circle.findViewById(R.id.pager)).setCurrentItem(2);
        settle();
        List<View> loans = cards(circle);
        assertEquals(Arrays.asList("示例贷款顾问"), texts(loans, R.id.tv_name));
        floatingMenu(circle, R.id.tv_back_btn);
        loans.get(0).performClick();
        MyBusinessCardActivity card = follow(MyBusinessCardActivity.class);
        assertEquals("展示信息", text(card, R.id.tv_title));
        assertEquals("孙七", text(card, R.id.tv_name));
        assertEquals(View.GONE, card.findViewById(R.id.img_edit).getVisibility());
    }

    /** Before the categories have come (their request failed), back to top only closes the menu. */
    @Test
    public void financeCircleWithoutCategoriesGoesBackToTopSafely() {
        server.route("finance/category_list", false, r -> {
            throw new IOException("stand-in: unreachable");
        });
        FinancialCircleActivity circle = financeCircle(USER);
        assertEquals("请求失败，请稍候再试", lastToast());
        floatingMenu(circle, R.id.tv_back_btn);
        assertFalse(circle.isFinishing());
    }

    /** My card is made in the form: region picker, both category levels, QR code and a photo from the gallery stand-in. */
    @Test
    public void businessCardIsCreatedWithRegionCategoriesCodeAndPhotos() throws Exception {
        FinancialCircleActivity circle = financeCircle(USER);
        floatingMenu(circle, R.id.tv_setting_btn);
        EditAndSettingBusinessCardActivity form = follow(EditAndSettingBusinessCardActivity.class);
        fillCard(form);
        assertEquals("北京市北京市", text(form, R.id.tv_city));
        pick(form, R.id.tv_class_one, 0);
        pick(form, R.id.ll_class_two_layout, 0);
        assertEquals("办卡", text(form, R.id.tv_class_two));
        click(form, R.id.ll_upload_wecghat_code_layout);
        click(follow(PictureActivity.class), R.id.tv_album);
        rows(form, R.id.img_recy).get(0).performClick();
        settle();
        assertEquals(new File(form.getString(R.string.stand_in_gallery_images)).getAbsolutePath(),
                glideUrl(rows(form, R.id.img_recy).get(0).findViewById(R.id.item_grid_image)));
        rows(form, R.id.img_recy).get(1).performClick();  // adding again: the gallery hands back the earlier pick too
        settle();
        assertEquals(2, rows(form, R.id.img_recy).size());

        click(form, R.id.tv_submit_btn);
        waitUntil(form::isFinishing);
        assertEquals("保存成功", lastToast());
        returnTo(circle, form);
        assertTrue(texts(cards(circle), R.id.tv_name).contains("张三的公司"));

        floatingMenu(circle, R.id.tv_setting_btn);
        MyBusinessCardActivity card = follow(MyBusinessCardActivity.class);
        assertEquals("办卡", text(card, R.id.tv_type));
        assertEquals(1, rows(card, R.id.recy).size());
        click(card, R.id.tv_code_btn);
        assertTrue(glideUrl(dialog().findViewById(R.id.img_code)).toString().startsWith(server.baseUrl() + "files/"));
    }

    /** My card's details; copy the WeChat id, QR code dialog, call, photos full screen; edited, it shows the change. */
    @Test
    public void myBusinessCardCopiesShowsCodeCallsOpensPhotosAndIsEdited() throws Exception {
        FinancialCircleActivity circle = financeCircle("13800000003");
        floatingMenu(circle, R.id.tv_setting_btn);
        MyBusinessCardActivity card = follow(MyBusinessCardActivity.class);
        assertEquals("被浏览：36次", text(card, R.id.tv_view_num));

        click(card, R.id.tv_copy_btn);
        assertEquals("wangwu_jr", clipboard());
        click(card, R.id.tv_code_btn);
        assertEquals("王五", text(dialog(), R.id.tv_intro));
        assertEquals(server.baseUrl() + "img/card_1_qrcode.png", glideUrl(dialog().findViewById(R.id.img_code)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(card, R.id.tv_phone_btn);
        assertEquals("tel:13800000003", nextStarted().getDataString());
        rows(card, R.id.recy).get(0).performClick();
        assertEquals(Arrays.asList(server.baseUrl() + "files/card_1_1.png"),
                follow(PhotoViewActivity.class).getIntent().getStringArrayListExtra("imgList"));

        click(card, R.id.img_edit);
        EditAndSettingBusinessCardActivity form = follow(EditAndSettingBusinessCardActivity.class);
        assertEquals("示例金融服务公司", text(form, R.id.ed_company_name));
        type(form, R.id.ed_company_name, "王五金融");
        click(form, R.id.tv_submit_btn);
        waitUntil(form::isFinishing);
        returnTo(card, form);
        assertEquals("王五金融", text(card, R.id.tv_company_name));
        assertEquals("card_1_1.png", server.lastParams("finance/edit").get("old_imgs"));
    }

    /** Pinning my card for the days chosen orders it at the stand-in; the payment stand-in's unpaid answer is reported. */
    @Test
    public void pinningMyCardForTheChosenDaysReportsTheOrderUnpaid() {
        FinancialCircleActivity circle = financeCircle("13800000005");
        floatingMenu(circle, R.id.tv_topping_btn);
        ToppingMyCardActivity pin = follow(ToppingMyCardActivity.class);
        assertEquals("5.00", text(pin, R.id.tv_money));
        tap(rows(pin, R.id.recy).get(1), R.id.check);
        assertEquals("30.00", text(pin, R.id.tv_money));

        click(pin, R.id.tv_ok);
        waitUntil(() -> "支付失败！code=2".equals(lastToast()));
        assertEquals("2", server.lastParams("finance/pay").get("top_id"));
        assertFalse(pin.isFinishing());
    }

    // ------------------------------------------------------------------ rules and error paths

    /** On the POS device the share tab keeps only the share codes, and they are not shared from there. */
    @Test
    public void onAPosDeviceTheShareTabOffersOnlyShareCodesWithoutSharing() {
        ShadowBuild.setBrand("JFD");
        ShadowBuild.setModel("JFD-POS");
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_share);
        View tab = fragment(main, ShareFragment.class).getView();
        for (int id : new int[]{R.id.img2, R.id.img_1, R.id.img_2, R.id.img3}) {
            assertEquals(View.INVISIBLE, tab.findViewById(id).getVisibility());
        }
        click(main, R.id.img1);
        assertFalse(follow(ShareCodeActivity.class).findViewById(R.id.lin_title_right).hasOnClickListeners());
    }

    /** Pinning needs a card; the card form refuses, in its order, missing fields, a short description, a missing second level and no photo. */
    @Test
    public void businessCardFormRefusesIncompleteCardsInOrder() {
        FinancialCircleActivity circle = financeCircle(USER);
        floatingMenu(circle, R.id.tv_topping_btn);
        assertEquals("请先设置自己的名片", lastToast());
        floatingMenu(circle, R.id.tv_setting_btn);
        EditAndSettingBusinessCardActivity form = follow(EditAndSettingBusinessCardActivity.class);

        submitRefused(form, "请完善资料");
        fillCard(form);
        type(form, R.id.ed_describe, "办卡");
        pick(form, R.id.tv_class_one, 1);
        submitRefused(form, "业务描述不能低于十五个字");
        type(form, R.id.ed_describe, DESCRIPTION);
        submitRefused(form, "请输入业务范围的内容");
        pick(form, R.id.tv_class_one, 0);
        submitRefused(form, "请选择业务范围的内容");
        pick(form, R.id.ll_class_two_layout, 1);
        submitRefused(form, "请至少上传一张图片");
        assertNull(server.lastParams("finance/edit"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, opens the share tab and taps one of its images; the screen it opens. */
    private <T extends Activity> T fromShareTab(int image, Class<T> screen) {
        MainActivity main = loginToMain();
        click(main, R.id.tv_tab_share);
        click(main, image);
        return follow(screen);
    }

    /** Logs in as this seed user and opens the finance circle from the home tab. */
    private FinancialCircleActivity financeCircle(String mobile) {
        MainActivity main = loginToMain(mobile, PASSWORD);
        click(main, R.id.img_ad2);
        return follow(FinancialCircleActivity.class);
    }

    /** Taps the circle's floating button and then an entry of its menu. */
    private static void floatingMenu(FinancialCircleActivity circle, int entry) {
        click(circle, R.id.floating_btn);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(entry).performClick();
        settle();
        assertFalse(menu.isShowing());
    }

    /** Fills the card form's text fields and picks the first region. */
    private static void fillCard(EditAndSettingBusinessCardActivity form) {
        type(form, R.id.ed_username, "张三");
        type(form, R.id.ed_idcard, "110101199001011234");
        type(form, R.id.ed_company_name, "张三的公司");
        type(form, R.id.ed_user_phone, USER);
        type(form, R.id.ed_wechat, "zhangsan_wx");
        type(form, R.id.ed_address, "示例路 2 号");
        type(form, R.id.ed_describe, DESCRIPTION);
        click(form, R.id.tv_city);
        View picker = dialog();
        for (View v : views(picker)) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) v.performClick();
        }
        settle();
    }

    /** Opens a choice dialog of the card form and picks a row. */
    private static void pick(Activity form, int opener, int row) {
        click(form, opener);
        rows(dialog(), R.id.recy).get(row).performClick();
        settle();
    }

    private static void submitRefused(Activity form, String message) {
        click(form, R.id.tv_submit_btn);
        assertEquals(message, lastToast());
        assertFalse(form.isFinishing());
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void returnTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    private String shareImage(int n) {
        return server.baseUrl() + "img/share_" + n + ".png?uid=" + server.user(USER).uid;
    }

    /** The address Glide shows in the view (the model of the request Glide keeps in its tag). */
    private static Object glideUrl(View view) throws Exception {
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    private static List<String> tabTitles(FinancialCircleActivity circle) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) circle.findViewById(R.id.tabs)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        return titles;
    }

    /** The card rows of the circle's page in view. */
    private static List<View> cards(FinancialCircleActivity circle) {
        ViewPager pager = circle.findViewById(R.id.pager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return withChild(rows(page, R.id.list_view), R.id.tv_name);
    }

    /** The article rows of the soft-text list. */
    private static List<View> posts(Activity soft) {
        return withChild(rows(soft, R.id.recy), R.id.tv_share_btn);
    }

    private static List<View> withChild(List<View> rows, int id) {
        List<View> found = new ArrayList<>();
        for (View row : rows) if (row.findViewById(id) != null) found.add(row);
        return found;
    }

    private static View lastRow(Activity screen, int listId) {
        List<View> rows = rows(screen, listId);
        return rows.get(rows.size() - 1);
    }

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) texts.add(text(row, id));
        return texts;
    }

    private static List<View> rows(Activity screen, int listId) {
        return rows(screen.getWindow().getDecorView(), listId);
    }

    /** The rows a list shows (laid out first, so that all its rows are there). */
    private static List<View> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }
}
