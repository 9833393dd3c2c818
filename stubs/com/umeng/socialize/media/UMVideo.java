// Stand-in for Umeng share's UMVideo (com.umeng.socialize.media, not served by any registry): a video
// link to share, with its title and description. Nothing is sent off the machine (see ShareAction),
// so the stand-in keeps nothing of it.
package com.umeng.socialize.media;

public class UMVideo {

    public UMVideo(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
