/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout), which no registry serves:
 * a row of title tabs that follows a ViewPager (one tab per page, titled by the adapter's
 * getPageTitle), selects the page on a tab tap, underlines the current page's tab and shows a
 * message-count badge beside a tab's title (showMsg / setMsgMargin).
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's SlidingTabLayout, which is a HorizontalScrollView and takes its colours,
 * indicator and text sizes from tl_ XML attributes, this is a plain LinearLayout that ignores
 * those attributes, so tabs wider than the row are clipped rather than scrolled.
 */
public class SlidingTabLayout extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF2D8CF0;
    private static final int COLOR_NORMAL = 0xFF666666;

    private ViewPager mViewPager;
    private boolean mTabSpaceEqual;
    private int mCurrentTab;
    private final Paint mIndicatorPaint = new Paint();

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The tab colours and the indicator move only when a page becomes selected, while the
            // library also moves its indicator along with the swipe through onPageScrolled.
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    /**
     * 关联 ViewPager：每页一个标签，标题取 adapter.getPageTitle
     */
    public void setViewPager(ViewPager vp) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = vp;
        vp.addOnPageChangeListener(mPageListener);
        removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        // A pager without an adapter just gives no tabs here, while the library's setViewPager
        // throws IllegalStateException.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        updateTabSelection(vp.getCurrentItem());
    }

    private void addTab(final int position, CharSequence title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(HORIZONTAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp(10), 0, dp(10), 0);

        TextView tvTitle = new TextView(getContext());
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setText(title);
        tab.addView(tvTitle);

        TextView tvMsg = new TextView(getContext());
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setMinWidth(dp(16));
        tvMsg.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(dp(8));
        tvMsg.setBackground(bg);
        tvMsg.setVisibility(GONE);
        tab.addView(tvMsg, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16)));

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        addView(tab, tabLayoutParams());
    }

    private LayoutParams tabLayoutParams() {
        return mTabSpaceEqual ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 标签是否平分宽度
     */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    /**
     * 在标签上显示消息数：0 隐藏，大于 99 显示 "99+"
     */
    public void showMsg(int position, int num) {
        TextView tvMsg = getMsgView(position);
        if (tvMsg == null) {
            return;
        }
        tvMsg.setText(num > 99 ? "99+" : String.valueOf(num));
        tvMsg.setVisibility(num > 0 ? VISIBLE : GONE);
    }

    /**
     * 消息数与标题的间距（dp）：左边距、向上偏移
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView tvMsg = getMsgView(position);
        if (tvMsg == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) tvMsg.getLayoutParams();
        lp.leftMargin = dp(leftPadding);
        lp.bottomMargin = dp(bottomPadding);
        tvMsg.setLayoutParams(lp);
    }

    private TextView getMsgView(int position) {
        if (position < 0 || position >= getChildCount()) {
            return null;
        }
        return (TextView) ((LinearLayout) getChildAt(position)).getChildAt(1);
    }

    private void updateTabSelection(int position) {
        mCurrentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tvTitle = (TextView) ((LinearLayout) getChildAt(i)).getChildAt(0);
            tvTitle.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 当前页标签下的指示线
        if (mCurrentTab >= 0 && mCurrentTab < getChildCount()) {
            View tab = getChildAt(mCurrentTab);
            canvas.drawRect(tab.getLeft(), getHeight() - dp(2), tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
