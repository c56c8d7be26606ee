/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api), which no registry serves: push is
 * an outside service, so init does nothing and no registration id is ever known ("" as the real
 * one returns before registration). The ACTION_* strings are those the manifest declares for the
 * app's receiver; the EXTRA_* keys are the ones the app's MyReceiver reads.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean sDebugMode;

    /** 是否打印调试信息 */
    public static void setDebugMode(boolean debugEnabled) {
        sDebugMode = debugEnabled;
    }

    /** 初始化推送（没有推送服务，不做任何事） */
    public static void init(Context context) {
    }

    /** 注册 ID：没有推送服务，始终未知，返回 "" */
    public static String getRegistrationID(Context context) {
        // Always "", unlike JPush, which returns the registration id once the device has
        // registered.
        return "";
    }
}
