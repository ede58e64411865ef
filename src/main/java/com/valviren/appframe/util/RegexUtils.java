/*
 * Validates phone numbers, e-mail addresses and passwords by full-string regex match. Every public
 * check goes through isMatch, which rejects null and empty input before matching.
 */
package com.valviren.appframe.util;

import java.util.regex.Pattern;

/**
 * 功能描述：正则校验工具类
 */
public class RegexUtils {
    /**
     * 手机号（简单）：1开头的11位数字
     */
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";
    /**
     * 手机号（精确）：按号段校验
     */
    private static final String REGEX_MOBILE_EXACT = "^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$";
    private static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    /**
     * 密码：6-16个字符，必须包含字母和数字，不能有标点和空格
     */
    private static final String REGEX_PASSWORD = "^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}$";

    /**
     * Accepts any 11 digits starting with 1, such as 10000000000, which the exact check rejects
     * because 0 is not an allowed second digit.
     */
    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(REGEX_EMAIL, input);
    }

    /**
     * "abc123" passes; "abcdef" fails the digit lookahead, "abc 12" fails on the space, and 17
     * characters exceed the limit.
     */
    public static boolean isTrueTypePassWord(CharSequence input) {
        return isMatch(REGEX_PASSWORD, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches compiles the regex on each call and requires the whole input, not a part
        // of it, to match.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
