package com.syladex.wuyeyun.utils;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母（GB2312 一级汉字按拼音排序，按区位码范围查首字母）
 */
public class ChineseCharToEn {

    /**
     * 各首字母在 GB2312 中的起始区位码，最后一项为一级汉字的结束位置
     */
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] FIRST_LETTER = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    public ChineseCharToEn() {
    }

    /**
     * 取每个汉字的拼音首字母（小写），英文字母转小写、数字保留，其它字符忽略；null 返回 ""
     */
    public String getAllFirstLetter(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    sb.append(Character.toLowerCase(c));
                }
            } else {
                char letter = getFirstLetter(c);
                if (letter != 0) {
                    sb.append(letter);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 字母串转数字：各字母序号（a=1 … z=26）之和，其它字符不计，结果不为负
     */
    public int getEnglishNum(String letters) {
        if (letters == null) {
            return 0;
        }
        int num = 0;
        for (char c : letters.toLowerCase().toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                num += c - 'a' + 1;
            }
        }
        return num;
    }

    private char getFirstLetter(char c) {
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < FIRST_LETTER.length; i++) {
            if (code >= SEC_POS_VALUE[i] && code < SEC_POS_VALUE[i + 1]) {
                return FIRST_LETTER[i];
            }
        }
        return 0;
    }
}
