// Stand-in for Umeng share's UMImage (com.umeng.socialize.media, not served by any registry): an
// image to share, given by URL or by drawable resource. Nothing is sent off the machine (see
// ShareAction), so the stand-in keeps nothing of it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
