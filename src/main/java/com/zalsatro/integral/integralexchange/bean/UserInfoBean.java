/*
 * Holds a user profile reply: a status code and message, with the profile itself in
 * UserInfoDataEntity under data. Only the nested entity implements Serializable, so a profile can
 * go through Java serialization on its own, while the UserInfoBean wrapper cannot. Most profile
 * values, numbers included, are Strings; uid, member_id and is_binding_device are the only ints.
 * Members are plain getters and setters with no checks.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.io.Serializable;

public class UserInfoBean {

    /**
     * code : 0
     * msg :
     * data : {"sex":"","commision":"","money":"","team_number":"","mobile":"","member_img":"","birthday":"","exclusive_name":"","exclusive_explain":"","qrcode_img":"","qrcode_number":"","authentication":""}
     */

    private int code;
    private String msg;
    /**
     * Null until setData runs. This is the part that can be serialized apart from the wrapper.
     */
    private UserInfoDataEntity data;

    public UserInfoDataEntity getData() {
        return data;
    }

    public void setData(UserInfoDataEntity data) {
        this.data = data;
    }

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

    /**
     * Every field is an int or a String, and both can be serialized, so the whole entity
     * serializes. No serialVersionUID is declared, so the runtime computes one from the class
     * shape. Adding or removing a field therefore makes copies serialized earlier fail to read
     * back.
     */
    public static class UserInfoDataEntity implements Serializable {
        /**
         * sex :
         * commision :
         * money :
         * team_number :
         * mobile :
         * member_img :
         * birthday :
         * exclusive_name :
         * exclusive_explain :
         * qrcode_img :
         * qrcode_number :
         * authentication :
         */

        private int uid;
        private String true_name;
        private String member_name;
        private String avatar;
        private String sex;
        private String commision;
        /**
         * profit, commision and money are text, so any sum or comparison needs parsing first, and
         * each reads null when never set.
         */
        private String profit;
        private String money;
        private String team_number;
        private String mobile;
        private String member_img;
        private String birthday;
        private String exclusive_name;
        private String exclusive_explain;
        private String qrcode_img;
        /**
         * qrcode_img and qrcode_number are held as separate Strings. Setting one leaves the other
         * unchanged.
         */
        private String qrcode_number;
        private String authentication;
        private String praise_number;
        /**
         * is_praise and is_agent are Strings, so any check on them is a text comparison and must
         * allow for null when the value was never set.
         */
        private String is_praise;
        private String is_agent;
        private int member_id;
        private String agent_entrance;
        /**
         * is_binding_wechat is a String but is_binding_device is an int. The two look alike yet
         * are tested differently: text equality for one and numeric comparison for the other, with
         * null and 0 as their unset values.
         */
        private String is_binding_wechat;
        private int is_binding_device;
        /**
         * device_content is text kept next to is_binding_device. Nothing here ties the two
         * together, so setting one leaves the other as it was.
         */
        private String device_content;

        public String getDevice_content() {
            return device_content;
        }

        public void setDevice_content(String device_content) {
            this.device_content = device_content;
        }

        public int getIs_binding_device() {
            return is_binding_device;
        }

        public void setIs_binding_device(int is_binding_device) {
            this.is_binding_device = is_binding_device;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getCommision() {
            return commision;
        }

        public void setCommision(String commision) {
            this.commision = commision;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTeam_number() {
            return team_number;
        }

        public void setTeam_number(String team_number) {
            this.team_number = team_number;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMember_img() {
            return member_img;
        }

        public void setMember_img(String member_img) {
            this.member_img = member_img;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPraise_number() {
            return praise_number;
        }

        public void setPraise_number(String praise_number) {
            this.praise_number = praise_number;
        }

        public String getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(String is_praise) {
            this.is_praise = is_praise;
        }

        public String getExclusive_name() {
            return exclusive_name;
        }

        public void setExclusive_name(String exclusive_name) {
            this.exclusive_name = exclusive_name;
        }

        public String getExclusive_explain() {
            return exclusive_explain;
        }

        public void setExclusive_explain(String exclusive_explain) {
            this.exclusive_explain = exclusive_explain;
        }

        public String getQrcode_img() {
            return qrcode_img;
        }

        public void setQrcode_img(String qrcode_img) {
            this.qrcode_img = qrcode_img;
        }

        public String getQrcode_number() {
            return qrcode_number;
        }

        public void setQrcode_number(String qrcode_number) {
            this.qrcode_number = qrcode_number;
        }

        public String getAuthentication() {
            return authentication;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        public String getIs_agent() {
            return is_agent;
        }

        public void setIs_agent(String is_agent) {
            this.is_agent = is_agent;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getAgent_entrance() {
            return agent_entrance;
        }

        public void setAgent_entrance(String agent_entrance) {
            this.agent_entrance = agent_entrance;
        }

        public String getIs_binding_wechat() {
            return is_binding_wechat;
        }

        public void setIs_binding_wechat(String is_binding_wechat) {
            this.is_binding_wechat = is_binding_wechat;
        }
    }
}
