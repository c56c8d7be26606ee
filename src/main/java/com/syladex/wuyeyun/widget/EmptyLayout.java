package com.syladex.wuyeyun.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syladex.wuyeyun.AppConst;

/**
 * 空布局：盖在内容上，显示加载中 / 无网络 / 无数据 / 页面错误。
 * 创建时显示加载中（是否可见由布局决定），hide() 隐藏。
 */
public class EmptyLayout extends FrameLayout {

    /**
     * 隐藏
     */
    public static final int STATUS_HIDE = 0;
    /**
     * 加载中
     */
    public static final int STATUS_LOADING = 1;
    /**
     * 网络异常
     */
    public static final int STATUS_NO_NET = 2;
    /**
     * 没有数据
     */
    public static final int STATUS_NO_DATA = 3;
    /**
     * 页面错误
     */
    public static final int STATUS_ERROR = 4;

    private ProgressBar mPbLoading;
    private TextView mTvTitle;
    private TextView mTvContent;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        // 盖住下面的列表，不让点击穿透
        setClickable(true);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mPbLoading = new ProgressBar(context);
        box.addView(mPbLoading);
        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvTitle.setTextColor(Color.parseColor("#666666"));
        mTvTitle.setGravity(Gravity.CENTER);
        box.addView(mTvTitle);
        mTvContent = new TextView(context);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvContent.setTextColor(Color.parseColor("#999999"));
        mTvContent.setGravity(Gravity.CENTER);
        box.addView(mTvContent);

        showStatus(STATUS_LOADING);
    }

    /**
     * 设置状态并显示（STATUS_HIDE 等同 hide()）
     */
    public void setEmptyStatus(int emptyStatus) {
        if (emptyStatus == STATUS_HIDE) {
            hide();
            return;
        }
        setVisibility(VISIBLE);
        showStatus(emptyStatus);
    }

    /**
     * 隐藏
     */
    public void hide() {
        setVisibility(GONE);
    }

    private void showStatus(int status) {
        switch (status) {
            case STATUS_NO_NET:
                setTexts(false, AppConst.ERROR_TITLE, AppConst.ERROR_CONTEXT);
                break;
            case STATUS_NO_DATA:
                setTexts(false, AppConst.EMPTY_TITLE, AppConst.EMPTY_CONTEXT);
                break;
            case STATUS_ERROR:
                setTexts(false, "加载失败", "请稍后重试");
                break;
            case STATUS_LOADING:
            default:
                setTexts(true, "加载中...", null);
                break;
        }
    }

    private void setTexts(boolean loading, String title, String content) {
        mPbLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mTvContent.setVisibility(content == null ? View.GONE : View.VISIBLE);
    }
}
