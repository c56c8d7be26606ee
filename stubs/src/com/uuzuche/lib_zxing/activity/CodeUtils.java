/*
 * Stand-in for zxing-library's CodeUtils (com.uuzuche.lib_zxing), which no registry serves:
 * the result keys and values the scan screen returns, the decode callback, the layout handed to
 * the CaptureFragment, and the torch switch (a no-op: the camera is a device).
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    static final String LAYOUT_ID = "layout_id";

    /**
     * 解析二维码结果回调
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * 为 CaptureFragment 设置定制化界面
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * 闪光灯开关（没有摄像头，不做任何事）
     */
    public static void isLightEnable(boolean isEnable) {
    }
}
