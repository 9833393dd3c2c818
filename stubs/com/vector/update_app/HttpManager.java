// Stand-in for update-app's HttpManager (com.vector.update_app, not served by any registry): the
// network hook the app hands to UpdateAppManager.Builder.setHttpManager; the manager fetches the
// update check URL through it (GET or POST as Builder.setPost says) and reads the answer's text.
package com.vector.update_app;

import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {

    /** Fetches url with the params in the query; answers through callBack. */
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    /** Posts params as a form to url; answers through callBack. */
    void asyncPost(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        /** The body of the answer as text. */
        void onResponse(String result);

        void onError(String error);
    }
}
