/*
 * Describes the home-page answer: code and msg around a data object with two lists, two nested
 * sections and three image or link strings. Every list, whether banners, icons, the exchange
 * section or the wealth section, holds NewFirstPageIconListEntity, so one entry shape serves every
 * tile on the page. Both sections share title, synopsis and list, and only the wealth section adds
 * a visibility flag.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the home page: banners, icons, exchange shortcuts, wealth centre and ads.
 */
public class NewFirstPageBean {

    /**
     * code : 0
     * msg :
     * data : {"banner_list":[?NewFirstPageIconListEntity],"banner_img":"","banner_url":"","icon_list":[?NewFirstPageIconListEntity],"exchange_info":{"title":"","synopsis":"","list":[?NewFirstPageIconListEntity]},"wealth_info":{"is_show":0,"title":"","synopsis":"","list":[?NewFirstPageIconListEntity]},"finance_img":""}
     */

    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * banner_list : [?NewFirstPageIconListEntity]
         * banner_img :
         * banner_url :
         * icon_list : [?NewFirstPageIconListEntity]
         * exchange_info : {"title":"","synopsis":"","list":[?NewFirstPageIconListEntity]}
         * wealth_info : {"is_show":0,"title":"","synopsis":"","list":[?NewFirstPageIconListEntity]}
         * finance_img :
         */

        private List<NewFirstPageIconListEntity> banner_list;
        /**
         * A single image and link kept beside banner_list; nothing here ties them to any entry of
         * that list.
         */
        private String banner_img;
        private String banner_url;
        /**
         * Entries use the shared entry type, so is_insurance can be set on any of them, not only
         * on icons.
         */
        private List<NewFirstPageIconListEntity> icon_list;
        /**
         * Both sections are single objects, not lists, and each wraps its own list of entries.
         */
        private ExchangeInfoEntity exchange_info;
        private WealthInfoEntity wealth_info;
        /**
         * A lone image string at the data level, outside both sections.
         */
        private String finance_img;

        public List<NewFirstPageIconListEntity> getBanner_list() {
            return banner_list;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public List<NewFirstPageIconListEntity> getIcon_list() {
            return icon_list;
        }

        public ExchangeInfoEntity getExchange_info() {
            return exchange_info;
        }

        public WealthInfoEntity getWealth_info() {
            return wealth_info;
        }

        public String getFinance_img() {
            return finance_img;
        }

        /**
         * The three exchange shortcuts; list must hold at least three entries.
         */
        public static class ExchangeInfoEntity {

            /**
             * title :
             * synopsis :
             * list : [?NewFirstPageIconListEntity]
             */

            private String title;
            private String synopsis;
            private List<NewFirstPageIconListEntity> list;

            public String getTitle() {
                return title;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public List<NewFirstPageIconListEntity> getList() {
                return list;
            }
        }

        /**
         * The wealth-centre card; is_show 1 shows it.
         */
        public static class WealthInfoEntity {

            /**
             * is_show : 0
             * title :
             * synopsis :
             * list : [?NewFirstPageIconListEntity]
             */

            private int is_show;
            private String title;
            private String synopsis;
            private List<NewFirstPageIconListEntity> list;

            /**
             * An int left unset reads 0, so an answer without is_show keeps the card hidden; any
             * value other than 1 does the same.
             */
            public int getIs_show() {
                return is_show;
            }

            public String getTitle() {
                return title;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public List<NewFirstPageIconListEntity> getList() {
                return list;
            }
        }
    }
}
