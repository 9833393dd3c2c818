// Stand-in for Umeng share's UMVideo (com.umeng.socialize.media, not served by any registry): a video
// link to share, with its title and description.
package com.umeng.socialize.media;

public class UMVideo {

    private final String url;
    private String title;
    private String description;

    public UMVideo(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
