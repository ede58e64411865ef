/*
 * Stateless formatting helpers. SimpleDateFormat patterns in the China locale turn dates into
 * year, month and day strings. Switch tables turn server codes for sale mode, payment type and
 * refund status into Chinese labels. Each call builds its own formatter, so concurrent calls never
 * share formatter state.
 */
package com.valviren.appframe.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 功能描述：日期及显示文字工具类
 */
public class DateUtils {

    /**
     * 当前年份，如 2020
     */
    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份的前缀，如 "2020-05-"，后面拼日期
     */
    public static String getCurMonth() {
        return new SimpleDateFormat("yyyy-MM-", Locale.CHINA).format(new Date());
    }

    /**
     * 上个月的前缀，如 "2020-04-"，后面拼日期
     */
    public static String getLsatMonth() {
        Calendar calendar = Calendar.getInstance();
        // Pinning the day to 1 before stepping back keeps the month step away from end-of-month
        // days. In January the year rolls back too, giving month 12 of the previous year.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 某年某月的天数
     */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's day of month. Otherwise a day such as 31 set against a shorter
        // month would roll into the next month and report that month's length.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // month is 1-based here while Calendar's is 0-based; month 2 in a leap year yields 29.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 比较筛选的开始、结束时间（yyyy-MM-dd HH:mm:ss）
     *
     * @param type 0 下单时间，1 完成时间
     * @return 开始时间不晚于结束时间（或有一个为空）时为true
     */
    public static boolean compareDate(int type, String beginTime, String endTime) {
        // A missing bound does not block filtering, so choosing only one time is accepted.
        if (beginTime == null || endTime == null || beginTime.isEmpty() || endTime.isEmpty()) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // Equal times pass, since only a begin time strictly after the end time fails.
            boolean ok = !format.parse(beginTime).after(format.parse(endTime));
            LogUtil.w("DateUtils", "compareDate type:" + type + " " + beginTime + " ~ " + endTime + " " + ok);
            return ok;
        } catch (ParseException e) {
            // An unparsable time is let through rather than rejected.
            return true;
        }
    }

    /**
     * 年，如 "2020"
     */
    public static String getTimeYear(Date date) {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(date);
    }

    /**
     * 年月，如 "2020年05"
     */
    public static String getTimeMonth(Date date) {
        return new SimpleDateFormat("yyyy年MM", Locale.CHINA).format(date);
    }

    /**
     * 月，如 "05"
     */
    public static String getTimeOnlyMonth(Date date) {
        return new SimpleDateFormat("MM", Locale.CHINA).format(date);
    }

    /**
     * 年月日，如 "2020年05月01日"
     */
    public static String getTimeDay(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    /**
     * 日期，如 "2020-05-01"
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 金额保留两位小数，如 12.5 -> "12.50"
     */
    public static String formatMoney(double money) {
        // Example: 3 becomes "3.00" and -1.5 becomes "-1.50".
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * 设备/商品的销售方式
     */
    public static String getMode(String saleType) {
        if (saleType == null) {
            return "";
        }
        switch (saleType) {
            case "sell":
                return "售卖模式";
            case "lease":
                return "租赁模式";
            case "ppp":
                return "PPP模式";
            case "bot":
                return "BOT模式";
            default:
                // Unknown codes are shown as received, while null yields an empty string.
                return saleType;
        }
    }

    /**
     * 支付方式：1 微信支付，2 支付宝，3 POS机，4 银行转账，5 0元续费
     */
    public static String getPayType(int payType) {
        switch (payType) {
            case 1:
                return "微信支付";
            case 2:
                return "支付宝";
            case 3:
                return "POS机";
            case 4:
                return "银行转账";
            case 5:
                return "0元续费";
            default:
                // Codes outside 1 to 5 give an empty label.
                return "";
        }
    }

    /**
     * 退款状态：1 退款中，2 已退款，3 退款失败
     */
    public static String getRefundStatus(int refundStatus) {
        switch (refundStatus) {
            case 1:
                return "退款中";
            case 2:
                return "已退款";
            case 3:
                return "退款失败";
            default:
                // Any other status gives an empty label.
                return "";
        }
    }
}
