/*
 * Checks with full-string regexes whether text is an optionally negative integer or decimal; null
 * is never a number.
 */
package com.valviren.appframe.util;

/**
 * 功能描述：字符串工具类
 */
public class StringUtils {
    /**
     * 是否为整数（可带负号）
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("-?\\d+");
    }

    /**
     * 是否为数字（整数或小数）
     */
    public static boolean isDouble(String str) {
        // "-1.5" passes, while "1.", ".5" and "+2" fail.
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }
}
