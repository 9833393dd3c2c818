package com.zalsatro.integral.integralexchange.bean;

/**
 * One icon, banner or category entry: home icons, banners, exchange shortcuts, wealth entries
 * and finance-circle categories all use it. is_insurance 1 marks the insurance entry.
 */
public class NewFirstPageIconListEntity {

    /**
     * id : 0
     * img :
     * title :
     * link_url :
     * is_insurance : 0
     */

    private int id;
    private String img;
    private String title;
    private String link_url;
    private int is_insurance;

    public NewFirstPageIconListEntity() {
    }

    public NewFirstPageIconListEntity(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getIs_insurance() {
        return is_insurance;
    }
}
