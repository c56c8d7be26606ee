package com.syladex.wuyeyun.utils;

import android.content.Context;

import com.syladex.wuyeyun.MyApplication;

/**
 * 全局初始化，在 MyApplication 启动时调用
 */
public class GlobalUtils {

    private static Context sContext;

    /**
     * 记下应用 Context；不抛异常
     */
    public static void init() {
        MyApplication app = MyApplication.getInstance();
        if (app != null) {
            sContext = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        }
    }
}
