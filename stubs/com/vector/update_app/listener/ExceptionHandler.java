// Stand-in for update-app's ExceptionHandler (com.vector.update_app.listener, not served by any
// registry): told about anything that goes wrong while UpdateAppManager checks for a new version
// (no step of the stand-in's check throws, so it is never told anything).
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
