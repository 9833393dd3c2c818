/*
 * Sends form and multipart POST requests through one shared OkHttp client and delivers the parsed
 * answer on the main thread. Each public post method builds a body, adding the saved token except
 * in postLogin, and prefixes the endpoint name with getServerUrl(). It then hands the call to
 * execute, which enqueues it. On OkHttp's worker thread, execute checks the HTTP status and parses
 * the JSON. When code is CODE_LOGIN_OUT it also posts a logout broadcast. It converts the object
 * to the callback's class with the shared Gson and posts onResponse or onError to the main looper.
 */
package com.zalsatro.integral.integralexchange.HttpUtils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求工具类（OkHttp）
 * <p>
 * 所有接口都是表单POST到 服务器地址 + 接口名（接口名不带开头的"/"）。
 * 服务器地址取字符串资源 R.string.server_url，系统属性 server.url 有值时以它为准。
 * 返回的json统一为 {"code":int,"msg":String,"data":...}，用Gson解析成回调指定的类后在主线程回调；
 * code 为 203 时表示登录已失效，发送本地广播 MyApplication.have_new_login_out（BaseActivity监听），
 * 解析后的数据仍然交给回调。
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";

    /**
     * 登录失效
     */
    private static final int CODE_LOGIN_OUT = 203;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance, so
     * other threads never see half-set fields.
     */
    private static volatile HttpUtils mInstance;

    /**
     * Shared by every request; postFile derives a copy with longer timeouts through newBuilder
     * instead of changing this one.
     */
    private final OkHttpClient mOkHttpClient;
    /**
     * One Gson instance is reused for all parsing, so no per-request setup is needed.
     */
    private final Gson mGson;

    private HttpUtils() {
        // These 30 s limits apply to every request, except that postFile with timeOut > 0 replaces
        // the read and write limits.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        mGson = new Gson();
    }

    public static HttpUtils getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (mInstance == null) {
            synchronized (HttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new HttpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 服务器地址（以"/"结尾）
     */
    public static String getServerUrl() {
        // The property is read on every call, so setting it at runtime redirects later requests; a
        // missing or empty value falls back to the resource.
        String url = System.getProperty("server.url");
        if (TextUtils.isEmpty(url)) {
            url = MyApplication.getInstance().getString(R.string.server_url);
        }
        return url;
    }

    /**
     * 当前保存的登录token，没有时为""
     */
    private static String getToken() {
        // Read on every request, so a token saved after login is used by the next call without
        // rebuilding anything.
        return (String) SharedPreferencesUtils.getParam("userToken", "");
    }

    /**
     * 需要登录的接口（带token）
     *
     * @param params   参数，可以为null
     * @param url      接口名
     * @param callback 回调
     */
    public <T> void post(Map<String, String> params, String url, AllCallback<T> callback) {
        String token = getToken();
        FormBody.Builder builder = new FormBody.Builder();
        addParams(builder, params);
        // The token is appended after the caller's params, so a caller map that also holds "token"
        // sends the field twice.
        builder.add("token", token);
        Request request = newRequest(url).post(builder.build()).build();
        execute(mOkHttpClient.newCall(request), callback);
    }

    /**
     * 登录注册等不需要token的接口
     *
     * @param params   参数，可以为null
     * @param url      接口名
     * @param callback 回调
     */
    public <T> void postLogin(Map<String, String> params, String url, AllCallback<T> callback) {
        // Same as post, but the form carries only the caller's params and no token field.
        FormBody.Builder builder = new FormBody.Builder();
        addParams(builder, params);
        Request request = newRequest(url).post(builder.build()).build();
        execute(mOkHttpClient.newCall(request), callback);
    }

    /**
     * 上传单个文件（带token）
     *
     * @param params   参数
     * @param fileKey  文件参数名
     * @param file     文件，为null时只提交参数
     * @param timeOut  上传超时时间（秒）
     * @param url      接口名
     * @param callback 回调
     */
    public <T> void postFile(Map<String, String> params, String fileKey, File file, int timeOut, String url, AllCallback<T> callback) {
        HashMap<String, File> files = new HashMap<>();
        // A null file leaves the map empty, so the multipart body carries only the params and the
        // token.
        if (file != null) {
            files.put(fileKey, file);
        }
        postFile(params, files, timeOut, url, callback);
    }

    /**
     * 上传多个文件（带token）
     *
     * @param params   参数
     * @param files    文件参数名 -> 文件，可以为null或空
     * @param timeOut  上传超时时间（秒）
     * @param url      接口名
     * @param callback 回调
     */
    public <T> void postFile(Map<String, String> params, HashMap<String, File> files, int timeOut, String url, AllCallback<T> callback) {
        String token = getToken();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are sent as empty strings.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // Added even when params is null, so every upload carries the token.
        builder.addFormDataPart("token", token);
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // Missing paths and directories are logged and skipped instead of failing the
                // request; if all are skipped, the upload still goes out with only the text
                // fields.
                if (file == null || !file.isFile()) {
                    LogUtil.e(TAG, "skip file " + entry.getKey() + " = " + file);
                    continue;
                }
                // Each part uses the file's own name as its filename and a MIME type guessed from
                // its extension.
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(guessMimeType(file)), file));
            }
        }
        OkHttpClient client = mOkHttpClient;
        // For example, timeOut 120 gives 120 s read and write limits while connect stays at 30 s;
        // 0 or a negative value keeps the shared client.
        if (timeOut > 0) {
            client = mOkHttpClient.newBuilder()
                    .readTimeout(timeOut, TimeUnit.SECONDS)
                    .writeTimeout(timeOut, TimeUnit.SECONDS)
                    .build();
        }
        Request request = newRequest(url).post(builder.build()).build();
        execute(client.newCall(request), callback);
    }

    private static void addParams(FormBody.Builder builder, Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
    }

    private static Request.Builder newRequest(String url) {
        // Plain concatenation with no separator added, so the endpoint name is appended directly
        // after the base address.
        return new Request.Builder().url(getServerUrl() + url);
    }

    private static String guessMimeType(File file) {
        // The type is guessed from the file extension only, for example "a.png" gives "image/png";
        // an unknown extension gets the generic binary type.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }

    private <T> void execute(final Call call, final AllCallback<T> callback) {
        // Logs every request URL before it is queued.
        LogUtil.e(TAG, "request: " + call.request().url());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached on connection errors and timeouts; these go to onError like other
                // failures.
                sendError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any status outside 200–299 skips parsing. For example, a 404 reaches onError
                    // as an IOException with message "HTTP 404 Not Found".
                    if (!response.isSuccessful()) {
                        sendError(call, new IOException("HTTP " + response.code() + " " + response.message()), callback);
                        return;
                    }
                    // The body is read fully here, on the worker thread, and it can be read only
                    // once.
                    String json = response.body().string();
                    LogUtil.e(TAG, call.request().url() + " -> " + json);
                    // Malformed JSON, or a top-level array or primitive, throws here and ends in
                    // onError.
                    JsonObject object = new JsonParser().parse(json).getAsJsonObject();
                    // The has() guard skips the check for answers without code. A code of 203
                    // triggers the broadcast, yet the bean is still parsed and delivered.
                    if (object.has("code") && object.get("code").getAsInt() == CODE_LOGIN_OUT) {
                        sendLoginOut();
                    }
                    // The target class comes from the callback, so each caller picks its own bean
                    // type.
                    T bean = mGson.fromJson(object, callback.getClazz());
                    sendSuccess(bean, callback);
                } catch (Exception e) {
                    // Parse and conversion errors land here, so the caller gets onError instead of
                    // a crash on the worker thread.
                    sendError(call, e, callback);
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return for a non-2xx status.
                    response.close();
                }
            }
        });
    }

    /**
     * 主线程的Handler（每次取当前的主线程Looper）
     */
    private static Handler mainHandler() {
        // All these handlers share the main looper's queue, so runnables run in posting order: the
        // logout broadcast runs before the same answer's onResponse.
        return new Handler(Looper.getMainLooper());
    }

    /**
     * 登录失效，通知界面退出登录
     */
    private void sendLoginOut() {
        // Sent from the main thread to receivers registered with LocalBroadcastManager in the
        // application context.
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(MyApplication.getInstance())
                        .sendBroadcast(new Intent(MyApplication.have_new_login_out));
            }
        });
    }

    private <T> void sendSuccess(final T bean, final AllCallback<T> callback) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, so the callback may update views directly.
                callback.onResponse(bean);
            }
        });
    }

    private <T> void sendError(final Call call, final Exception e, final AllCallback<T> callback) {
        // The error is logged on the worker thread before onError is queued.
        LogUtil.e(TAG, call.request().url() + " error: " + e);
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }
}
