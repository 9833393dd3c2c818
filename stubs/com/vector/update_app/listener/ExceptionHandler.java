// Stand-in for update-app's ExceptionHandler (com.vector.update_app.listener, not served by any
// registry): told about anything that goes wrong while UpdateAppManager checks for a new version.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
