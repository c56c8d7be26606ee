package com.syladex.wuyeyun.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * 金额转中文大写，如 1234.56 → 壹仟贰佰叁拾肆元伍角陆分，100 → 壹佰元整
 */
public class NumberToCN {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS_IN_GROUP = {"仟", "佰", "拾", ""};
    private static final String[] GROUP_UNITS = {"", "万", "亿", "兆"};
    private static final BigInteger TEN_THOUSAND = BigInteger.valueOf(10000);

    /**
     * 四舍五入到分；负数前加“负”；没有角分时以“整”结尾。超出兆位的金额返回 ""。
     */
    public static String number2CNMontrayUnit(BigDecimal numberOfMoney) {
        if (numberOfMoney == null) {
            return "";
        }
        BigDecimal money = numberOfMoney.setScale(2, RoundingMode.HALF_UP);
        boolean negative = money.signum() < 0;
        money = money.abs();
        BigInteger yuan = money.toBigInteger();
        int cents = money.subtract(new BigDecimal(yuan)).movePointRight(2).intValue();
        int jiao = cents / 10;
        int fen = cents % 10;

        StringBuilder sb = new StringBuilder();
        if (yuan.signum() > 0) {
            String integer = integerToCN(yuan);
            if (integer == null) {
                return "";
            }
            sb.append(integer).append("元");
        }
        if (jiao == 0 && fen == 0) {
            if (sb.length() == 0) {
                sb.append("零元");
            }
            sb.append("整");
        } else {
            if (jiao > 0) {
                sb.append(DIGITS[jiao]).append("角");
            } else if (sb.length() > 0) {
                // 有元无角有分：壹拾元零伍分
                sb.append(DIGITS[0]);
            }
            if (fen > 0) {
                sb.append(DIGITS[fen]).append("分");
            }
        }
        if (negative && money.signum() > 0) {
            sb.insert(0, "负");
        }
        return sb.toString();
    }

    /**
     * 整数部分按四位一组（个、万、亿、兆）转换，连续的零只读一个“零”
     */
    private static String integerToCN(BigInteger value) {
        // 从低到高拆成四位一组
        int[] groups = new int[GROUP_UNITS.length];
        int count = 0;
        while (value.signum() > 0) {
            if (count == groups.length) {
                return null;
            }
            BigInteger[] qr = value.divideAndRemainder(TEN_THOUSAND);
            groups[count++] = qr[1].intValue();
            value = qr[0];
        }
        StringBuilder sb = new StringBuilder();
        boolean pendingZero = false;
        for (int g = count - 1; g >= 0; g--) {
            int group = groups[g];
            if (group == 0) {
                pendingZero = sb.length() > 0;
                continue;
            }
            if (sb.length() > 0 && (pendingZero || group < 1000)) {
                sb.append(DIGITS[0]);
            }
            int[] digits = {group / 1000, group / 100 % 10, group / 10 % 10, group % 10};
            boolean started = false;
            boolean zero = false;
            for (int i = 0; i < 4; i++) {
                if (digits[i] == 0) {
                    zero = started;
                    continue;
                }
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digits[i]]).append(UNITS_IN_GROUP[i]);
                started = true;
            }
            sb.append(GROUP_UNITS[g]);
            pendingZero = false;
        }
        return sb.toString();
    }
}
