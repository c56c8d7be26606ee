package com.syladex.wuyeyun.utils;

import java.security.MessageDigest;

/**
 * MD5 摘要
 */
public class Md5Utils {

    /**
     * @param origin      原文
     * @param charsetName 编码，空则用默认编码
     * @param upperCase   true 返回大写十六进制，false 小写
     * @return 32位十六进制摘要，出错返回 ""
     */
    public static String MD5Encode(String origin, String charsetName, boolean upperCase) {
        try {
            byte[] bytes = (charsetName == null || charsetName.isEmpty())
                    ? origin.getBytes() : origin.getBytes(charsetName);
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
