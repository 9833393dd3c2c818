/*
 * Carries the share answer for one soft-text article: code and msg around a data object with the
 * popup flag, the text, a share image, a title and a video URL.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with a soft-text article to share; is_show_popup 1 asks for a warning dialog first.
 */
public class NewShareSoftBean {

    /**
     * code : 0
     * msg :
     * data : {"is_show_popup":0,"content":"","share_img":"","title":"","video_url":""}
     */

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * is_show_popup : 0
         * content :
         * share_img :
         * title :
         * video_url :
         */

        private int is_show_popup;
        private String content;
        private String share_img;
        private String title;
        private String video_url;

        /**
         * An int left unset reads 0, so an answer without this key skips the warning dialog.
         */
        public int getIs_show_popup() {
            return is_show_popup;
        }

        public String getContent() {
            return content;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
