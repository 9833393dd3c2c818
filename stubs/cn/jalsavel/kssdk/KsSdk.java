// Stand-in for the KS customer-service SDK (cn.jalsavel.kssdk, not served by any registry; only its
// R class is in the tree). The real SDK opens an online chat with the merchant's service desk, an
// outside service; this stand-in only tells the user so in a dialog.
package cn.jalsavel.kssdk;

import android.app.Activity;
import android.app.AlertDialog;

public final class KsSdk {

    private KsSdk() {
    }

    /** Opens the customer-service entry for this screen: here a dialog saying the service is not on this machine. */
    public static void open(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("在线客服")
                .setMessage("客服（替身）：在线客服是外部服务，本机上不可用。")
                .setPositiveButton("知道了", null)
                .create();
        dialog.show();
    }
}
