/*
 * Wraps one page of video courses: a code, a message and a data object whose list holds each
 * course's bank name, image and video address. Only getters exist. data and list start null, so
 * callers test them first.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with one page of video courses.
 */
public class VideoListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"bank_name":"","video_img":"","video_url":""}]}
     */

    private int code;
    private String msg;
    private VideoDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public VideoDataEntity getData() {
        return data;
    }

    public static class VideoDataEntity {

        /**
         * list : [{"bank_name":"","video_img":"","video_url":""}]
         */

        private List<VideoListEntity> list;

        public List<VideoListEntity> getList() {
            return list;
        }

        public static class VideoListEntity {

            /**
             * bank_name :
             * video_img :
             * video_url :
             */

            private String bank_name;
            /**
             * Both the image and the video address are plain text; nothing here checks their form.
             */
            private String video_img;
            private String video_url;

            public String getBank_name() {
                return bank_name;
            }

            public String getVideo_img() {
                return video_img;
            }

            public String getVideo_url() {
                return video_url;
            }
        }
    }
}
