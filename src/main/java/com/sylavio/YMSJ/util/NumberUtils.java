package com.sylavio.YMSJ.util;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtils {
    /**
     * 判断是否能够被转换成数字（包括正数和负数）
     * @param s
     * @return
     */
    public static boolean isNumeric(String s) {
        // Only one leading minus sign is removed. s must not be null, since matcher() is called on
        // it unconditionally.
        if (s != null && s.startsWith("-")) {
            s = s.substring(1);
        }
        // The remainder must hold at least one digit and at most one dot.
        Pattern pattern = Pattern.compile("[0-9]+\\.?[0-9]*|\\.[0-9]+");
        Matcher matcher = pattern.matcher(s);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }
    /**
     * 获取指定范围内的多个整数，且不重复
     * @param min 范围最小值
     * @param max 范围最大值
     * @param count 需要的随机数个数
     * @return
     */
    public static int[] randomNoRepeatInt(int min, int max, int count) {
        if (count < 1) {
            throw new IllegalArgumentException("count必须大于0");
        }
        // The range holds max + 1 - min values; for example, min 1 and max 5 allow a count of up
        // to 5.
        if (max + 1 - min < count) {
            throw new IllegalArgumentException("范围必须大于count，不然怎么不重复？");
        }
        Random random = new Random();
        int[] returnArray = new int[count];
        int i = 0;
        // A repeated draw is discarded and redrawn, so the number of draws grows as count nears
        // the range size.
        while (i < count) {
            // 得到随机数
            int num = nextNum(random,min, max);
            // 判断随机数在返回值里是否已经存在
            boolean flag = true;
            for (int j = 0; j < i; j++) {
                if (num == returnArray[j]) {
                    flag = false;
                    break;
                }
            }
            if(flag){
                returnArray[i] = num;
                i++;
            }
        }
        return returnArray;
    }
    /**
     * 获取指定范围内的随机数
     * @param min
     * @param max
     * @return
     */
    private static int nextNum(Random random,int min, int max) {
        // Inclusive at both ends: min 3 and max 7 give nextInt(5), which is 0..4, shifted to 3..7.
        return random.nextInt(max + 1 - min) + min;
    }
}
