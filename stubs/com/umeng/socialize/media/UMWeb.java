// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media, not served by any registry): a web
// link to share, with its title, description and thumbnail. Nothing is sent off the machine (see
// ShareAction), so the stand-in keeps nothing of it.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
