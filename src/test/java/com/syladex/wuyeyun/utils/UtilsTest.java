/*
 * Robolectric unit tests for the shared helpers. The list pager merges a server page into the
 * adapter's items depending on whether the layout is refreshing or loading more, or shows the
 * server's message. Other tests cover time-window checks for patrols, the MD5 digest in both
 * cases, and money amounts written in Chinese capitals.
 */
package com.syladex.wuyeyun.utils;

import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.syladex.wuyeyun.api.response.HttpResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules that the list, patrol, sign and amount jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static HttpResult<String> page(String... rows) {
        HttpResult<String> result = new HttpResult<>();
        // Code 0 marks a success page, and the rows become its data list.
        result.setCode(0);
        result.setData(Arrays.asList(rows));
        return result;
    }

    /** A pull up by 200 px on an empty list: the layout's load-more. */
    private static void pullUp(SmartRefreshLayout refresh) {
        // Pressing at y 500 and lifting at y 300 pulls up by 200 px, which starts the layout's
        // load-more because the empty layout can't scroll.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 300, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 300, 0));
    }

    @Test
    public void listRefreshReplacesOnRefreshAndAppendsOnLoadMore() {
        SmartRefreshLayout refresh = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items items = new Items(Arrays.asList("old"));

        refresh.autoRefresh();
        assertTrue(refresh.isRefreshing());
        // During a refresh the page replaces the old items, "old" is gone, and the refresh state
        // is ended.
        items = NListRefresh.getInstance().fjData(page("a", "b"), refresh, items, adapter, null);
        assertEquals(Arrays.asList("a", "b"), items);
        assertFalse(refresh.isRefreshing());

        pullUp(refresh);
        assertTrue(refresh.isLoading());
        // During load-more the page is appended, and the same list becomes the adapter's items.
        items = NListRefresh.getInstance().fjData(page("c"), refresh, items, adapter, null);
        assertEquals(Arrays.asList("a", "b", "c"), items);
        assertFalse(refresh.isLoading());
        assertEquals(items, adapter.getItems());

        pullUp(refresh);
        // An empty page while loading more leaves the three items in place and shows the
        // no-more-data toast.
        NListRefresh.getInstance().fjData(page(), refresh, items, adapter, null);
        assertEquals(3, items.size());
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        HttpResult<String> error = page();
        error.setCode(903);
        error.setMsg("数据错误");
        // A nonzero code shows the server's message and leaves the items alone.
        NListRefresh.getInstance().fjData(error, refresh, items, adapter, null);
        assertEquals(3, items.size());
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patrolTimeComparisons() {
        long now = System.currentTimeMillis();
        long hour = 3600_000L;
        // For a window one to two hours ahead the result is TIME_IS_NOT, inside the window it is
        // 0, and once the window is over it is 1.
        assertEquals(TimeComparisonUtils.TIME_IS_NOT, TimeComparisonUtils.getNowDate(new Date(now + hour), new Date(now + 2 * hour)));
        assertEquals(0, TimeComparisonUtils.getNowDate(new Date(now - hour), new Date(now + hour)));
        assertEquals(1, TimeComparisonUtils.getNowDate(new Date(now - 2 * hour), new Date(now - hour)));
        // A window starting now counts as today, while one starting two days ahead does not.
        assertTrue(TimeComparisonUtils.judgeTimeIsToday(new Date(now), new Date(now + 24 * hour)));
        assertFalse(TimeComparisonUtils.judgeTimeIsToday(new Date(now + 48 * hour), new Date(now + 72 * hour)));
        assertEquals("", TimeComparisonUtils.dateTString(null));
    }

    @Test
    public void md5SignDigest() {
        // The third argument chooses uppercase or lowercase hex for the same digest.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Utils.MD5Encode("abc", "utf-8", true));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.MD5Encode("abc", "utf-8", false));
    }

    @Test
    public void amountsInChineseCapitals() {
        // Inner zeros collapse to one 零, a zero jiao before fen is written as 零, a whole amount
        // ends in 整, and a negative amount is prefixed with 负.
        assertEquals("壹万零壹拾元整", NumberToCN.number2CNMontrayUnit(new BigDecimal("10010")));
        assertEquals("壹拾元零伍分", NumberToCN.number2CNMontrayUnit(new BigDecimal("10.05")));
        assertEquals("负壹拾贰元伍角", NumberToCN.number2CNMontrayUnit(new BigDecimal("-12.5")));
        assertEquals("零元整", NumberToCN.number2CNMontrayUnit(BigDecimal.ZERO));
    }
}
