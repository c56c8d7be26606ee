package com.syladex.wuyeyun.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.syladex.wuyeyun.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 常用工具：Toast、资源读取、图片转Base64、房间字符串转换
 */
public final class MyUtils {

    private static Toast sToast;

    private MyUtils() {
    }

    /**
     * 显示短Toast；null 或空消息不显示。新的 Toast 会取消上一个，连续调用不会排队。
     */
    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    /**
     * 获取字符串资源
     */
    public static String getString(int resId) {
        return getResource().getString(resId);
    }

    /**
     * 获取 Resources
     */
    public static Resources getResource() {
        return MyApplication.getInstance().getResources();
    }

    /**
     * 读取本地图片并转为Base64（NO_WRAP，无换行）；路径为空或读取失败返回 ""，不返回 null。
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 根据斜杠转换字符串：服务器的房间路径以 / 或 \ 分隔（小区/楼栋/单元/房号），
     * 去掉分隔符后与新建单据时“区域+地址”的写法一致；null 返回 ""。
     */
    public static String accordDiagonalSwitchString(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("/", "").replace("\\", "");
    }
}
