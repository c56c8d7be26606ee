/*
 * Screen that shows two custom widgets from a fixed layout, bound by field injection, and sets a
 * title and a back label.
 */
package com.syladex.wuyeyun.ui.activity;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.widget.test.BubbleView;
import com.syladex.wuyeyun.widget.test.RoundRectView;

/**
 * 挂件测试页: 展示自定义控件, 没有 presenter
 */
public class MyWidgetTestActivity extends BaseActivity<Object, BasePresenter<Object>> {

    @BindView(R.id.bubbleView)
    BubbleView mBubbleView;
    @BindView(R.id.rrView)
    RoundRectView mRrView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_widget_test;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("挂件");
        // Back label is read from the string resources rather than written inline.
        setTvLeft(MyUtils.getString(R.string.back));
    }

    /**
     * Returns null: the screen runs with no presenter, and its code here never calls one.
     */
    @Override
    protected BasePresenter<Object> createPresenter() {
        return null;
    }
}
