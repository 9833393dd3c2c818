/*
 * Wraps one page of site notices: a code and message, then a data object whose list holds each
 * notice's title, time and content. Only getters exist. data and list start null, so callers test
 * both before walking the list.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with one page of site notices; content is HTML.
 */
public class SiteNoticeListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"title":"","time":"","content":""}]}
     */

    private int code;
    private String msg;
    private SiteNoticeListDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public SiteNoticeListDataEntity getData() {
        return data;
    }

    public static class SiteNoticeListDataEntity {

        /**
         * list : [{"title":"","time":"","content":""}]
         */

        private List<SiteNoticeListEntity> list;

        public List<SiteNoticeListEntity> getList() {
            return list;
        }

        public static class SiteNoticeListEntity {

            /**
             * title :
             * time :
             * content :
             */

            private String title;
            private String time;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            /**
             * Returns the raw HTML text. Render it as HTML rather than plain text, or the tags
             * will show.
             */
            public String getContent() {
                return content;
            }
        }
    }
}
