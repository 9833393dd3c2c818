/*
 * Implements the update library's HttpManager on one shared OkHttp client. asyncGet appends params
 * to the URL's query string and asyncPost sends them as a form body. Both hand the request to
 * enqueue, which reports the body text through onResponse on a 2xx status and a message through
 * onError otherwise. Callbacks run on OkHttp's worker thread, not the UI thread.
 */
package com.zalsatro.integral.integralexchange.utils;

import com.vector.update_app.HttpManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 检查更新用的网络请求（OkHttp），交给 UpdateAppManager 使用
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * HttpManager 需要可序列化，OkHttpClient 不能序列化，所以用静态的
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * 异步get
     *
     * @param url      get请求地址
     * @param params   get参数（拼在地址后）
     * @param callBack 回调
     */
    @Override
    public void asyncGet(String url, Map<String, String> params, final HttpManager.Callback callBack) {
        // HttpUrl.parse returns null for a URL that is not an absolute http or https address, so
        // url must be one; params must be non-null.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // addQueryParameter percent-encodes each key and value before appending it.
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    /**
     * 异步post
     *
     * @param url      post请求地址
     * @param params   post表单参数
     * @param callBack 回调
     */
    @Override
    public void asyncPost(String url, Map<String, String> params, final HttpManager.Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, final HttpManager.Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx reply, for example status 404, is reported as the text HTTP
                        // 404.
                        callBack.onError("HTTP " + response.code());
                        return;
                    }
                    // string() reads the whole body into memory before calling back.
                    callBack.onResponse(response.body().string());
                } catch (IOException e) {
                    callBack.onError(e.toString());
                } finally {
                    // Closing in finally releases the connection on the success, error-status and
                    // exception paths alike.
                    response.close();
                }
            }
        });
    }
}
