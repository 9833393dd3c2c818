// Stand-in for update-app's UpdateCallback (com.vector.update_app, not served by any registry): the
// steps of UpdateAppManager.checkNewApp. onBefore, then the answer's text goes to parseJson; a bean
// that says update goes to hasNewApp (by default: show the offer), otherwise noNewApp; onAfter ends
// every check.
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the update check answer into an UpdateAppBean. */
    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp(String error) {
    }
}
