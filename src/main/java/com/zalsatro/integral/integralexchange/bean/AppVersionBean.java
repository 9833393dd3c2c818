/*
 * Holds an app version check reply, with a status code and message at the top and the version
 * details nested in AppVersionEntity under data, in the JSON shape shown in the comment below. All
 * members are plain getters and setters with no checks. Until they are set, ints read 0 and
 * objects read null, so getData() returns null if setData was never called.
 */
package com.zalsatro.integral.integralexchange.bean;

public class AppVersionBean {


    /**
     * code : 0
     * msg :
     * data : {"VersionName":"","VersionCode":0,"AppName":"","note":"","download_link":"","file":""}
     */

    private int code;
    private String msg;
    private AppVersionEntity data;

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

    public AppVersionEntity getData() {
        return data;
    }

    public void setData(AppVersionEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own without an AppVersionBean instance.
     */
    public static class AppVersionEntity {
        /**
         * VersionName :
         * VersionCode : 0
         * AppName :
         * note :
         * download_link :
         * file :
         */

        private String VersionName;
        private int VersionCode;
        private String AppName;
        private String note;
        private String download_link;
        private String file;
        /**
         * Stored as a raw int and written through setConstraint(int), but read back only as a
         * boolean through getConstraint().
         */
        private int constraint;


        public String getVersionName() {
            return VersionName;
        }

        public void setVersionName(String VersionName) {
            this.VersionName = VersionName;
        }

        public int getVersionCode() {
            return VersionCode;
        }

        public void setVersionCode(int VersionCode) {
            this.VersionCode = VersionCode;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String AppName) {
            this.AppName = AppName;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getDownload_link() {
            return download_link;
        }

        public void setDownload_link(String download_link) {
            this.download_link = download_link;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        /**
         * Turns the stored int into a flag that is true only for exactly 1. A stored 0, 2 or -1
         * all give false, and a field never set reads 0 and so also gives false.
         */
        public boolean getConstraint() {
            return constraint == 1;
        }

        public void setConstraint(int constraint) {
            this.constraint = constraint;
        }
    }
}
