/*
 * Holds one page of soft-text articles: code and msg around a data object that wraps a list of
 * article rows. Each row carries either a set of images or a video, chosen by its type, along with
 * a logo, text and a share count. Field names mirror the keys of the sample answer.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with one page of soft-text articles.
 */
public class NewSoftTextListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"id":0,"logo":"","type":0,"image_list":[""],"video_url":"","video_cover_url":"","share_number":0,"content":""}]}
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
         * list : [{"id":0,"logo":"","type":0,"image_list":[""],"video_url":"","video_cover_url":"","share_number":0,"content":""}]
         */

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Not Serializable, unlike the bank entry of NewBanKListEntity, so a row cannot be passed
         * as a Serializable extra the way that entry is.
         */
        public static class ListBean {

            /**
             * id : 0
             * logo :
             * type : 0
             * image_list : [""]
             * video_url :
             * video_cover_url :
             * share_number : 0
             * content :
             */

            private int id;
            private String logo;
            /**
             * 1 shows the image grid (image_list), 2 the video (video_url, video_cover_url).
             */
            private int type;
            private List<String> image_list;
            private String video_url;
            private String video_cover_url;
            /**
             * An int count as sent; nothing here updates it after a share.
             */
            private int share_number;
            private String content;

            public int getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            /**
             * A type other than 1 or 2 matches neither of the layouts described on the field.
             */
            public int getType() {
                return type;
            }

            public List<String> getImage_list() {
                return image_list;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getVideo_cover_url() {
                return video_cover_url;
            }

            public int getShare_number() {
                return share_number;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
