/*
 * Sizes a grid RecyclerView by binding and measuring every item during onMeasure. Items are
 * grouped into rows by span size, the row sizes are summed along the scroll axis, and fit turns
 * that total into a size under the parent's mode. A row's main size is its tallest item and its
 * cross size is the sum of its items. The widest row sets the cross size only when the parent
 * leaves it unspecified.
 */
package com.syladex.wuyeyun.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid layout manager that measures all of its rows, so the RecyclerView takes its full content
 * size and can sit inside a scrolling parent.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Measuring is done in onMeasure below, so RecyclerView must not auto-measure.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    /**
     * onMeasure measures every item by its position, which a predictive pre-layout can't give for
     * a removed item, so item changes run without it.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();

        // 每格在交叉方向（竖向时为宽度）上的大小
        int crossMode = vertical ? widthMode : heightMode;
        int crossSpace = vertical ? widthSize - paddingH : heightSize - paddingV;
        int spanCount = getSpanCount();
        // Math.max keeps the space from going negative when padding exceeds the size. For example,
        // a width of 1000 with 40 padding and 4 spans gives cells of 960 / 4 = 240.
        int cellSize = Math.max(0, crossSpace) / spanCount;

        int mainTotal = 0;   // 各行高度之和（竖向）
        int crossMax = 0;    // 最宽一行
        int rowMain = 0, rowCross = 0, rowSpans = 0;
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            // The lookup's span size is clamped into 1..spanCount, so with 4 spans a 0 becomes 1
            // and a 6 becomes 4.
            int spanSize = Math.min(spanCount, Math.max(1, getSpanSizeLookup().getSpanSize(i)));
            // An item that doesn't fit in the rest of the row closes that row. With 3 spans and
            // sizes 2 then 2, the second item starts a new row.
            if (rowSpans + spanSize > spanCount) {
                mainTotal += rowMain;
                crossMax = Math.max(crossMax, rowCross);
                rowMain = rowCross = rowSpans = 0;
            }
            // Under a bounded cross size each item gets exactly its cells, for example 240 * 2 =
            // 480 for a two-span item. An unspecified parent lets the item pick its own size.
            int crossSpec = crossMode == View.MeasureSpec.UNSPECIFIED
                    ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    : View.MeasureSpec.makeMeasureSpec(cellSize * spanSize, View.MeasureSpec.EXACTLY);
            int[] size = measureChild(recycler, i, crossSpec, vertical);
            rowMain = Math.max(rowMain, size[0]);
            rowCross += size[1];
            rowSpans += spanSize;
        }
        // The last row is added after the loop. With no items every total stays 0 and only the
        // padding remains.
        mainTotal += rowMain;
        crossMax = Math.max(crossMax, rowCross);

        int width, height;
        if (vertical) {
            // Across the scroll axis the given size is used for both EXACTLY and AT_MOST, and only
            // an unspecified spec falls back to the widest row.
            width = widthMode == View.MeasureSpec.UNSPECIFIED ? crossMax + paddingH : widthSize;
            height = fit(heightMode, heightSize, mainTotal + paddingV);
        } else {
            height = heightMode == View.MeasureSpec.UNSPECIFIED ? crossMax + paddingV : heightSize;
            width = fit(widthMode, widthSize, mainTotal + paddingH);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY keeps the parent's size and AT_MOST caps the wanted size, so a limit of 500 with 620
     * wanted gives 500. UNSPECIFIED returns the wanted size.
     */
    private static int fit(int mode, int size, int wanted) {
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            return Math.min(size, wanted);
        }
        return wanted;
    }

    /**
     * Measures the child at position and returns {size along the scroll direction, size across},
     * both with margins.
     */
    private int[] measureChild(RecyclerView.Recycler recycler, int position, int crossSpec, boolean vertical) {
        // The view is bound for this position just for measuring and goes back to the recycler
        // once it has been measured.
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int marginH = lp.leftMargin + lp.rightMargin;
        int marginV = lp.topMargin + lp.bottomMargin;
        // getChildMeasureSpec resolves lp.width and lp.height against the spec minus the margins,
        // and the scroll axis stays unspecified so the child picks its own length.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(vertical ? crossSpec : unspecified, marginH, lp.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(vertical ? unspecified : crossSpec, marginV, lp.height);
        view.measure(childWidthSpec, childHeightSpec);
        int w = view.getMeasuredWidth() + marginH;
        int h = view.getMeasuredHeight() + marginV;
        recycler.recycleView(view);
        return vertical ? new int[]{h, w} : new int[]{w, h};
    }
}
