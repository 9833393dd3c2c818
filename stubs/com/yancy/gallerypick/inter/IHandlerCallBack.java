// Stand-in for GalleryPick's IHandlerCallBack (com.yancy.gallerypick.inter, not served by any
// registry): the steps of one pick from the gallery.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {
    void onStart();

    /** The paths of the chosen images. */
    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
