package com.syladex.wuyeyun.utils;

import android.content.Context;

/**
 * 网络是否可用
 */
public class NetworkUtils {

    public static boolean isAvailable(Context context) {
        return NetUtils.isNetworkAvailable(context);
    }
}
