/*
 * Plain View subclass whose two constructors only pass their arguments to View; it draws nothing
 * of its own.
 */
package com.syladex.wuyeyun.widget.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 控件测试页的气泡控件
 */
public class BubbleView extends View {

    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
