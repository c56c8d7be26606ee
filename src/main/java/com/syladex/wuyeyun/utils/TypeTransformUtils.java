package com.syladex.wuyeyun.utils;

import java.math.BigDecimal;

/**
 * 类型转换
 */
public class TypeTransformUtils {

    /**
     * 字符串转 int："10"、"10.0" → 10（小数部分舍去）；null、空或非数字 → 0
     */
    public static int StringToInt(String s) {
        if (s == null) {
            return 0;
        }
        String text = s.trim();
        if (text.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                return new BigDecimal(text).intValue();
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }
}
