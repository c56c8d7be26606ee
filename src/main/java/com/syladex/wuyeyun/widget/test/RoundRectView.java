/*
 * Plain View subclass whose two constructors only pass their arguments to View; it draws nothing
 * of its own.
 */
package com.syladex.wuyeyun.widget.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 控件测试页的圆角矩形控件
 */
public class RoundRectView extends View {

    public RoundRectView(Context context) {
        super(context);
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
