package com.sylavio.YMSJ.util;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null or "" counts as empty; blanks do not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
