/*
 * Loads a drawable from the application resources and sets its bounds to its minimum size divided
 * by num.
 */
package com.syladex.wuyeyun.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.syladex.wuyeyun.MyApplication;

public class DrawableUtils {

    /**
     * 获取带缩放的drawable
     *
     * @param id  drawable资源id
     * @param num 缩小的倍数
     */
    public static Drawable getDrawable(int id, int num) {
        Context context = MyApplication.getInstance();
        Drawable drawable = context.getResources().getDrawable(id);
        // Integer division, so num 3 on a 100 by 50 drawable gives 33 by 16, and num 0 throws
        // ArithmeticException.
        if (num != 1)
            drawable.setBounds(0, 0, drawable.getMinimumWidth() / num, drawable.getMinimumHeight() / num);
        else
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

}
