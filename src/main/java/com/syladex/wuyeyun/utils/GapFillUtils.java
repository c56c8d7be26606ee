package com.syladex.wuyeyun.utils;

import java.util.List;

/**
 * 网格补位：用占位对象把列表补到每行 spanCount 个的整数倍
 */
public class GapFillUtils<T> {

    public GapFillUtils() {
    }

    /**
     * 例如 5 个、每行 4 个 → 补到 8 个；返回同一个列表
     */
    public List<T> add(List<T> list, T filler, int spanCount) {
        if (list == null || spanCount <= 0) {
            return list;
        }
        while (list.size() % spanCount != 0) {
            list.add(filler);
        }
        return list;
    }
}
