/*
 * Only sets horizontal orientation on a LinearLayout in each constructor; it adds no children,
 * attributes or state of its own.
 */
package com.syladex.wuyeyun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 左标题、右内容的一行（个人资料页）
 */
public class LeftRightView extends LinearLayout {

    public LeftRightView(Context context) {
        this(context, null);
    }

    public LeftRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }
}
