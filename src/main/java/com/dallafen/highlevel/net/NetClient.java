/*
 * Builds one Retrofit NetApi over an OkHttp client with 15-second connect, read and write
 * timeouts, Gson conversion and RxJava 2 call adapters. getInstance hands out a shared client and
 * swaps in a fresh one whenever the configured base URL differs from the URL the current client
 * was built with.
 */
package com.dallafen.highlevel.net;

import android.text.TextUtils;

import com.dallafen.highlevel.MyApp;
import com.dl.common.constant.Params;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端。服务地址为 Params.NET_BASE_URL,系统属性 "highlevel.baseUrl" 可另行指定;
 * 每个请求在 "Authorization" 头里带上已保存的 token(没有 token 时不带)。
 */
public class NetClient {

    private static NetClient instance;
    private final String baseUrl;
    private final NetApi netApi;

    private NetClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read on every request, so login and logout take effect without
                    // rebuilding the client.
                    Request request = chain.request();
                    String token = MyApp.getInstance().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        // header() replaces any Authorization value the call already set; an empty
                        // or null token sends the request unchanged.
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        netApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetApi.class);
    }

    /**
     * The property is read on every call, so a changed base URL (a test's new stand-in port)
     * gives a new client.
     */
    public static NetClient getInstance() {
        // Read outside the lock; comparing and replacing inside it lets threads asking for the
        // same URL share one client.
        String baseUrl = System.getProperty("highlevel.baseUrl", Params.NET_BASE_URL);
        synchronized (NetClient.class) {
            if (instance == null || !instance.baseUrl.equals(baseUrl)) {
                instance = new NetClient(baseUrl);
            }
            return instance;
        }
    }

    public NetApi getNetApi() {
        return netApi;
    }
}
