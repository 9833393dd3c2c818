/*
 * Loads an image from a URL or from an in-memory Bitmap into an ImageView through Glide, either as
 * is or cropped to a circle. Each public method first asks canLoad whether the context can still
 * host a load. It then builds the request options with options() and hands the request to Glide,
 * bound to that context.
 */
package com.zalsatro.integral.integralexchange.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载
 * placeholderRes 为 0 时不设置占位图（加载失败时也显示占位图）。
 */
public class GlideImageLoadUtils {

    /**
     * 加载网络图片
     */
    public static void showImageView(Context context, int placeholderRes, String url, ImageView imageView) {
        // A null context or a destroyed Activity ends the call silently, and the view keeps
        // whatever it showed before.
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).apply(options(placeholderRes)).into(imageView);
    }

    /**
     * 加载网络图片，圆形显示
     */
    public static void showImageViewToCircle(Context context, int placeholderRes, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).apply(options(placeholderRes).circleCrop()).into(imageView);
    }

    /**
     * 显示本地Bitmap
     */
    public static void showBitmap(Context context, int placeholderRes, Bitmap bitmap, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(bitmap).apply(options(placeholderRes)).into(imageView);
    }

    /**
     * 显示本地Bitmap，圆形显示
     */
    public static void showCircleBitmap(Context context, int placeholderRes, Bitmap bitmap, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(bitmap).apply(options(placeholderRes).circleCrop()).into(imageView);
    }

    /**
     * With placeholderRes 0 the options stay empty, so there is no placeholder and no error image.
     * Any other id is used for both: the same drawable shows while loading and again if loading
     * fails.
     */
    private static RequestOptions options(int placeholderRes) {
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        return options;
    }

    /**
     * 页面已经关闭（如请求返回时Fragment已不在Activity上）时不加载，Glide会对已销毁的Activity抛异常
     */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null) {
            return false;
        }
        // A non-null context that is not an Activity, such as the application, always passes. An
        // Activity passes only while it has not been destroyed.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }
}
