// Stand-in for the Tencent X5 engine's WebSettings (com.tencent.smtt.sdk, not served by any
// registry): passes the settings called to the platform web view's android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {

    public enum TextSize {
        NORMAL(100);

        final int zoomPercent;

        TextSize(int zoomPercent) {
            this.zoomPercent = zoomPercent;
        }
    }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setTextSize(TextSize size) {
        settings.setTextZoom(size.zoomPercent);
    }
}
