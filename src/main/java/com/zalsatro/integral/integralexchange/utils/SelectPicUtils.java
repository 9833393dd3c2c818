/*
 * Builds a GalleryPick configuration from a preselected path list, a selection limit and a result
 * callback; getInstance returns a new, stateless helper on each call.
 */
package com.zalsatro.integral.integralexchange.utils;

import android.app.Activity;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.ArrayList;

/**
 * 相册选择图片的配置（GalleryPick）
 * 用法：GalleryPick.getInstance().setGalleryConfig(SelectPicUtils.getInstance(activity).initSelectPic(...)).open(activity)
 */
public class SelectPicUtils {

    private SelectPicUtils() {
    }

    public static SelectPicUtils getInstance(Activity activity) {
        return new SelectPicUtils();
    }

    /**
     * 选择图片的配置
     *
     * @param path     已经选中的图片路径（打开相册时显示为已选）
     * @param maxSize  最多可以选几张，1 为单选
     * @param callBack 选择结果回调
     * @return 相册配置
     */
    public GalleryConfig initSelectPic(ArrayList<String> path, int maxSize, IHandlerCallBack callBack) {
        // multiSelect is on only when maxSize exceeds one, so maxSize 1 gives a single choice and
        // 3 allows up to three; the camera entry is always shown.
        return new GalleryConfig.Builder()
                .iHandlerCallBack(callBack)
                .pathList(path)
                .multiSelect(maxSize > 1, maxSize)
                .isShowCamera(true)
                .build();
    }
}
