/*
 * Holds the answer of user/face_to_face: a status code, a message and a data block. The data block
 * carries the QR image address and an explanation text. Every level has setters, so it can also be
 * built by hand.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer of user/face_to_face: the QR code a new user scans to open an account under this user.
 */
public class FaceToFaceBean {

    /**
     * code : 200
     * msg :
     * data : {"qrcode_img":"","explain":""}
     */

    private int code;
    private String msg;
    private FaceToFaceEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public FaceToFaceEntity getData() {
        return data;
    }

    public void setData(FaceToFaceEntity data) {
        this.data = data;
    }

    /**
     * Both fields are Strings and are null until set.
     */
    public static class FaceToFaceEntity {
        /**
         * An image address as text. This class does not load it.
         */
        private String qrcode_img;
        private String explain;

        public String getQrcode_img() {
            return qrcode_img;
        }

        public void setQrcode_img(String qrcode_img) {
            this.qrcode_img = qrcode_img;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }
    }
}
