package com.syladex.wuyeyun.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 巡检时间比较。参数为巡检实体的开始/结束时间（Date，库中按毫秒数保存），null 表示未设置。
 */
public class TimeComparisonUtils {

    /**
     * 巡检时间未到
     */
    public static final int TIME_IS_NOT = -1;
    /**
     * 在巡检时间内（按时）
     */
    private static final int TIME_IS_ON = 0;
    /**
     * 已过巡检时间（逾期）
     */
    private static final int TIME_IS_OUT = 1;

    /**
     * 当前时间与巡检时段比较：未到返回 TIME_IS_NOT，时段内返回 0，逾期返回 1。
     * 开始时间为 null 视为已开始，结束时间为 null 视为不结束。
     */
    public static int getNowDate(Date start, Date end) {
        long now = System.currentTimeMillis();
        if (start != null && now < start.getTime()) {
            return TIME_IS_NOT;
        }
        if (end != null && now > end.getTime()) {
            return TIME_IS_OUT;
        }
        return TIME_IS_ON;
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm，null 返回 ""
     */
    public static String dateTString(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * 今天是否在巡检时段的日期范围内（按天比较，含首尾两天）
     */
    public static boolean judgeTimeIsToday(Date start, Date end) {
        if (start == null || end == null) {
            return false;
        }
        long today = startOfDay(System.currentTimeMillis());
        return startOfDay(start.getTime()) <= today && today <= startOfDay(end.getTime());
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
