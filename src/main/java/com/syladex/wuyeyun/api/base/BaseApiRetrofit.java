/*
 * Builds one OkHttpClient in the constructor, with a 15-second connect timeout and 30-second read
 * and write timeouts, and getClient returns that same client on every call.
 */
package com.syladex.wuyeyun.api.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 网络请求的基类，负责创建 OkHttpClient。
 * 子类(ApiRetrofit)在字段初始化时就调用 getClient()，所以 client 必须在本类构造时建好。
 */
public class BaseApiRetrofit {

    private final OkHttpClient mClient;

    public BaseApiRetrofit() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)   //连接超时
                .readTimeout(30, TimeUnit.SECONDS)      //读取超时
                .writeTimeout(30, TimeUnit.SECONDS)     //写入超时(上传图片的 Base64)
                .build();
    }

    public OkHttpClient getClient() {
        return mClient;
    }
}
