// Stand-in for GalleryPick's GalleryConfig (com.yancy.gallerypick.config, not served by any
// registry): the settings of one pick, made with GalleryConfig.Builder.
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.List;

public class GalleryConfig {

    private final IHandlerCallBack iHandlerCallBack;
    private final List<String> pathList;
    private final int maxSize;

    private GalleryConfig(Builder builder) {
        this.iHandlerCallBack = builder.iHandlerCallBack;
        this.pathList = builder.pathList;
        this.maxSize = builder.maxSize;
    }

    IHandlerCallBack getIHandlerCallBack() {
        return iHandlerCallBack;
    }

    /** Paths already chosen. */
    List<String> getPathList() {
        return pathList;
    }

    /** How many images one pick may hand back. */
    int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private IHandlerCallBack iHandlerCallBack;
        private List<String> pathList;
        private int maxSize;

        public Builder iHandlerCallBack(IHandlerCallBack callBack) {
            this.iHandlerCallBack = callBack;
            return this;
        }

        /** Paths already chosen; they stay chosen. */
        public Builder pathList(List<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        /** multiSelect false: one image; true: up to maxSize images. */
        public Builder multiSelect(boolean multiSelect, int maxSize) {
            this.maxSize = multiSelect ? maxSize : 1;
            return this;
        }

        /** Whether the camera is offered (the camera is a device: the stand-in offers none). */
        public Builder isShowCamera(boolean showCamera) {
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}
