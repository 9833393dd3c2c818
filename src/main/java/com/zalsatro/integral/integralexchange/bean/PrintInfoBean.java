package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer of device/print_info: the slip printed on the POS device. content holds the slip
 * lines separated by "\n".
 */
public class PrintInfoBean {

    /**
     * code : 200
     * msg :
     * data : {"title":"","content":""}
     */

    private int code;
    private String msg;
    private PrintInfoEntity data;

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

    public PrintInfoEntity getData() {
        return data;
    }

    public void setData(PrintInfoEntity data) {
        this.data = data;
    }

    public static class PrintInfoEntity {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
