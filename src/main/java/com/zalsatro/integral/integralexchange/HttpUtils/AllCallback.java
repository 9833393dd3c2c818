package com.zalsatro.integral.integralexchange.HttpUtils;

import okhttp3.Call;

/**
 * 网络请求回调
 * 服务器返回的json由HttpUtils用Gson解析成构造时传入的类，再在主线程交给onResponse；
 * 网络错误、HTTP错误、json解析失败都在主线程交给onError。
 *
 * @param <T> 返回数据对应的bean
 */
public abstract class AllCallback<T> {

    /**
     * 解析返回数据用的类
     */
    private final Class<T> clazz;

    public AllCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    Class<T> getClazz() {
        return clazz;
    }

    /**
     * 请求失败
     *
     * @param call 当前请求
     * @param e    失败原因
     */
    protected abstract void onError(Call call, Exception e);

    /**
     * 请求成功（包括code不是200的返回，由调用者自己判断code）
     *
     * @param response 解析后的数据
     */
    protected abstract void onResponse(T response);
}
