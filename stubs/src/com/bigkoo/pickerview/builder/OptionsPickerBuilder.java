/*
 * Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview), which no
 * registry serves: collects the context, the select listener and the custom layout, and builds
 * the OptionsPickerView dialog.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mSelectListener;
    private int mLayoutRes;
    private CustomListener mCustomListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mSelectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        mLayoutRes = res;
        mCustomListener = listener;
        return this;
    }

    /**
     * 替代实现总是以对话框显示，此设置不起作用
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mSelectListener, mLayoutRes, mCustomListener);
    }
}
