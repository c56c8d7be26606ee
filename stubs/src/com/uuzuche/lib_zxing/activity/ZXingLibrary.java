/*
 * Stand-in for zxing-library's ZXingLibrary (com.uuzuche.lib_zxing), which no registry serves:
 * the library measured the screen for the camera preview; with no camera here it does nothing.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
