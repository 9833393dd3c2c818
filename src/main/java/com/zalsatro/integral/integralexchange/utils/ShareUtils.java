package com.zalsatro.integral.integralexchange.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.zalsatro.integral.integralexchange.view.EveryDayShareSuccessDia;

/**
 * 友盟分享（微信朋友圈、微信好友、QQ）
 * 带 HaveSuccessDia 的方法分享成功后弹出成功提示框，其余的用Toast提示。
 */
public class ShareUtils {

    /**
     * 分享网络图片
     *
     * @param activity 所在页面
     * @param title    分享的文字
     * @param imgUrl   图片地址
     * @param platform 分享平台
     */
    public static void shareImg(Activity activity, String title, String imgUrl, SHARE_MEDIA platform) {
        shareImage(activity, title, imgUrl, platform, false);
    }

    /**
     * 分享网络图片，成功后弹出成功提示框
     *
     * @param activity 所在页面
     * @param content  分享的文字
     * @param imgUrl   图片地址
     * @param platform 分享平台
     */
    public static void shareImgHaveSuccessDiaToImg(Activity activity, String content, String imgUrl, SHARE_MEDIA platform) {
        shareImage(activity, content, imgUrl, platform, true);
    }

    /**
     * 分享视频，成功后弹出成功提示框
     *
     * @param activity 所在页面
     * @param title    标题
     * @param content  描述
     * @param videoUrl 视频地址
     * @param platform 分享平台
     */
    public static void shareImgHaveSuccessDiaToVideo(Activity activity, String title, String content, String videoUrl, SHARE_MEDIA platform) {
        UMVideo video = new UMVideo(videoUrl);
        video.setTitle(title);
        video.setDescription(content);
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(video)
                .setCallback(new MyShareListener(activity, true))
                .share();
    }

    /**
     * 分享网页链接，成功后弹出成功提示框
     *
     * @param activity 所在页面
     * @param url      链接
     * @param title    标题
     * @param describe 描述
     * @param thumbUrl 缩略图地址（没有使用，缩略图为 thumbRes）
     * @param thumbRes 缩略图资源
     * @param platform 分享平台
     */
    public static void shareImgHaveSuccessDiaToUrl(Activity activity, String url, String title, String describe, String thumbUrl, int thumbRes, SHARE_MEDIA platform) {
        shareUrl(activity, url, title, describe, thumbRes, platform, true);
    }

    /**
     * 分享网页链接
     *
     * @param activity 所在页面
     * @param url      链接
     * @param title    标题
     * @param describe 描述
     * @param thumbUrl 缩略图地址（没有使用，缩略图为 thumbRes）
     * @param thumbRes 缩略图资源
     * @param platform 分享平台
     */
    public static void shareWeb(Activity activity, String url, String title, String describe, String thumbUrl, int thumbRes, SHARE_MEDIA platform) {
        shareUrl(activity, url, title, describe, thumbRes, platform, false);
    }

    private static void shareImage(Activity activity, String text, String imgUrl, SHARE_MEDIA platform, boolean successDia) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(text)
                .withMedia(new UMImage(activity, imgUrl))
                .setCallback(new MyShareListener(activity, successDia))
                .share();
    }

    private static void shareUrl(Activity activity, String url, String title, String describe, int thumbRes, SHARE_MEDIA platform, boolean successDia) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(describe);
        web.setThumb(new UMImage(activity, thumbRes));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new MyShareListener(activity, successDia))
                .share();
    }

    /**
     * 分享结果
     */
    private static class MyShareListener implements UMShareListener {
        private final Activity activity;
        private final boolean successDia;

        MyShareListener(Activity activity, boolean successDia) {
            this.activity = activity;
            this.successDia = successDia;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (successDia) {
                new EveryDayShareSuccessDia(activity, "", "分享成功");
            } else {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.e("ShareUtils", "share " + platform + " failed: " + t);
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
        }
    }
}
