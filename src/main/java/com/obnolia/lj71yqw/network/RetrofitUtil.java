/*
 * Lazily builds one Retrofit client for BaseApi and hands that BaseApi to callers. The client
 * converts JSON with Gson and returns RxJava 2 Observables.
 */
package com.obnolia.lj71yqw.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例
 */
public class RetrofitUtil {

    //服务器地址：本机的服务器（stubs/ 里的 AppServer，默认端口 8086）
    public static final String BASE_URL = "http://127.0.0.1:8086/";

    private static RetrofitUtil instance;

    private BaseApi baseApi;

    /**
     * Private, so getInstance is the only way to build the client.
     */
    private RetrofitUtil() {
        baseApi = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(BaseApi.class);
    }

    /**
     * synchronized so two threads calling at once cannot each build a client; only the first call
     * pays the build cost.
     */
    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public BaseApi getBaseApi() {
        return baseApi;
    }
}
