package com.syladex.wuyeyun.utils;

import android.util.Log;

import com.syladex.wuyeyun.AppConst;

/**
 * 日志工具：优先级不高于 AppConst.DEBUGLEVEL 的日志才输出（7 = 全部输出，0 = 关闭）。
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        if (Log.DEBUG <= AppConst.DEBUGLEVEL) {
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (Log.INFO <= AppConst.DEBUGLEVEL) {
            Log.i(tag(tag), String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (Log.WARN <= AppConst.DEBUGLEVEL) {
            Log.w(tag(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (Log.ERROR <= AppConst.DEBUGLEVEL) {
            Log.e(tag(tag), String.valueOf(msg));
        }
    }

    // null 的 tag 用默认 tag；null 的消息打印为 "null"（Log 对 null 消息会抛异常）
    private static String tag(String tag) {
        return tag == null ? AppConst.TAG : tag;
    }
}
