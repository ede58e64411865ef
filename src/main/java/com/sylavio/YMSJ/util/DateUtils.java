/*
 * Date arithmetic helpers plus fixed option lists and HTML-tagged notice text.
 * isNowBeforeSpecificTime and isInSpecificTime parse a "yyyy-MM-dd HH:mm:ss" string, cut it to a
 * calendar day and pass that day to daysBetweenByNet, which measures whole days from that day to
 * DealerApp.netDate, so netDate must be set before either is called. The remaining methods build
 * picker lists (upcoming dates, hours, minutes, weekdays, years, months) or display strings. The
 * SimpleDateFormat fields are static and shared by every caller.
 */
package com.sylavio.YMSJ.util;

import com.sylavio.YMSJ.DealerApp;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 类说明: 时间工具
 */
public class DateUtils {

    public static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static SimpleDateFormat df0 = new SimpleDateFormat("MM-dd HH:mm");
    public static SimpleDateFormat df3 = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat df2 = new SimpleDateFormat("yyyy.MM.dd");
    public static SimpleDateFormat df4 = new SimpleDateFormat("yy.MM.dd");
    static SimpleDateFormat formatterText = new SimpleDateFormat("yyyy年MM月dd日");

    public static boolean isNowBeforeSpecificTime(String endDateString) {
        Calendar calendar2 = Calendar.getInstance();
        try {
            // Unparseable input is only logged, so the calendar keeps the current time and the
            // check runs against today.
            calendar2.setTime(df.parse(endDateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date time2 = calendar2.getTime();
        // Days from the end day's midnight to netDate, truncated toward zero. If the end day is
        // today or tomorrow the result is 0, so this returns true. If the end day was yesterday,
        // more than one full day has passed, giving 1, so it returns false.
        int days = daysBetweenByNet(df1.format(time2));
        if (days <= 0){
            return true;
        }

        return false;

    }

    public static String isInSpecificTime(String startDate) {
        //当前日期
        Calendar calendar1 = Calendar.getInstance();
        try {
            // On a parse failure the start stays at the current time, so the end becomes one year
            // from now.
            calendar1.setTime(df.parse(startDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int year1 = 1;
        // The window is exactly one calendar year, so a start on Feb 29 lands on Feb 28 of the
        // next year.
        calendar1.add(Calendar.YEAR, year1);
        Date time = calendar1.getTime();
        String endDate = df1.format(time);
        // The end date string is returned while netDate has not gone more than a day past it;
        // otherwise the result is null.
        int days = daysBetweenByNet(endDate);
        if (days <= 0){
            return endDate;
        }

        return null;

    }

    public static int daysBetweenByNet(String activatingTime) {
        // A null day counts as zero days elapsed, which the callers above treat as still inside
        // the window.
        if (activatingTime == null){
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal= Calendar.getInstance();
        Date date1 = null;//开始时间
        Date date2 = null; //结束时间
        try {
            // This is parsed as local midnight, so the difference below includes netDate's time of
            // day.
            date1 = simpleDateFormat.parse(activatingTime);
            date2 = DealerApp.netDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        cal.setTime(date1);
        long time1 = cal.getTimeInMillis();
        cal.setTime(date2);
        long time2 = cal.getTimeInMillis();
        // The divisor 86,400,000 fits in an int. Long division truncates toward zero, so netDate
        // 36 hours after the day gives 1, and 12 hours before it gives 0.
        long between_days = (time2-time1)/(1000*3600*24);
        System.out.println("between_days:"+between_days);
        // Integer.parseInt throws NumberFormatException if the day count falls outside the int
        // range.
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static int daysBetween(Date date1,Date date2) {
        // Uses the same truncating arithmetic as daysBetweenByNet. The result is positive when
        // date2 is later than date1.
        Calendar cal= Calendar.getInstance();
        cal.setTime(date1);
        long time1 = cal.getTimeInMillis();
        cal.setTime(date2);
        long time2 = cal.getTimeInMillis();
        long between_days = (time2-time1)/(1000*3600*24);
        System.out.println("between_days:"+between_days);
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static int getMonthDiff(Date d1,Date d2) {
        Calendar c1=Calendar.getInstance();
        Calendar c2=Calendar.getInstance();
        c1.setTime(d1);
        c2.setTime(d2);

        int yearx=c1.get(Calendar.YEAR);
        int yeary=c2.get(Calendar.YEAR);
        int monthx=c1.get(Calendar.MONTH);
        int monthy=c2.get(Calendar.MONTH);
        int dayx=c1.get(Calendar.DAY_OF_MONTH);
        int dayy=c2.get(Calendar.DAY_OF_MONTH);
        int year=yearx-yeary;
        // A year is only complete once d1's month and day reach d2's month and day.
        if (monthx<monthy || monthx == monthy && dayx < dayy){
            year -= 1;
        }
        // Counts whole months past the last full year. Example: d1 on day 10 of month index 5 and
        // d2 on day 20 of month index 2, in the same year, give year 0 and month (5+12-2-1)%12 =
        // 2.
        int month = (monthx+12-monthy+(dayx<dayy ? -1:0))%12;//用下一年的月份减去今年当前月份，最后计算月数
        // The absolute value keeps the result non-negative.
        return Math.abs(year*12+month);
    }

    public static String feeFormat(double fee){
        String feStr = "0.00";
        try {
            // At least one integer digit and exactly two decimals, with no grouping, so 5 becomes
            // "5.00" and 0.5 becomes "0.50". The decimal symbol follows the default locale.
            DecimalFormat decimalFormat = new DecimalFormat("########0.00");
            feStr = decimalFormat.format(fee);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return feStr;
    }

    /**
     * 注释内容: 获取15天的时间
     **/
    public static ArrayList<String> getDateData() {
        // The first entry is today, labelled 今天. Each later day gets a weekday name, and entries
        // stop once the cursor reaches the moment 15 days past when anotherCalendar was created.
        DateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        ArrayList<String> dateList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        Calendar anotherCalendar = Calendar.getInstance();
        anotherCalendar.add(Calendar.DATE, 15);
        dateList.add(simpleDateFormat.format(calendar.getTime()) + " 今天");
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        while (calendar.before(anotherCalendar)) {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
            // weekDays, whose first entry is 周日.
            int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            dateList.add(simpleDateFormat.format(calendar.getTime()) + " " + weekDays[w]);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dateList;
    }

    /**
     * 注释内容: 获取15天的完整时间
     **/
    public static ArrayList<String> getCompleteDateData() {
        // Covers the same span as getDateData but uses full yyyy-MM-dd strings with no labels, so
        // the two lists can be matched by index.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ArrayList<String> dateList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        Calendar anotherCalendar = Calendar.getInstance();
        anotherCalendar.add(Calendar.DATE, 15);
        dateList.add(simpleDateFormat.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        while (calendar.before(anotherCalendar)) {
            calendar.get(Calendar.DAY_OF_WEEK);
            dateList.add(simpleDateFormat.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dateList;
    }

    /**
     * 注释内容: 二级联动数据
     **/
    public static ArrayList<String> getSpecificTimeSecondLinkageData() {
        // Twelve fixed one-hour slots covering 08:00 to 20:00.
        ArrayList<String> hourList = new ArrayList<>();
        hourList.add("08:00-09:00");
        hourList.add("09:00-10:00");
        hourList.add("10:00-11:00");
        hourList.add("11:00-12:00");
        hourList.add("12:00-13:00");
        hourList.add("13:00-14:00");
        hourList.add("14:00-15:00");
        hourList.add("15:00-16:00");
        hourList.add("16:00-17:00");
        hourList.add("17:00-18:00");
        hourList.add("18:00-19:00");
        hourList.add("19:00-20:00");
        return hourList;
    }

    /**
     * 注释内容: 二级联动数据
     **/
    public static ArrayList<String> getSpecificHoursData() {
        // Returns "00" to "23", zero-padded to two characters.
        ArrayList<String> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10){
                hourList.add("0"+i);
            }else {
                hourList.add(""+i);
            }
        }
        return hourList;
    }

    public static String formatHour(String hour){
        // Only strings shorter than two characters are padded, so "7" becomes "07" and an empty
        // string becomes "0". Null is returned unchanged.
        if (hour != null && hour.length() < 2){
            hour = "0" + hour;
        }

        return hour;
    }

    public static ArrayList<String> getSpecificMinutesData() {
        // Quarter-hour steps to pair with the hour list.
        ArrayList<String> minutesList = new ArrayList<>();
        minutesList.add("00");
        minutesList.add("15");
        minutesList.add("30");
        minutesList.add("45");
        return minutesList;
    }

    public static ArrayList<String> getSpecificWeeksData() {
        // This list starts on Monday (星期一), unlike the Sunday-first array in getDateData.
        ArrayList<String> weeksList = new ArrayList<>();
        weeksList.add("星期一");
        weeksList.add("星期二");
        weeksList.add("星期三");
        weeksList.add("星期四");
        weeksList.add("星期五");
        weeksList.add("星期六");
        weeksList.add("星期日");
        return weeksList;
    }

    public static ArrayList<String> getRepairReasonList() {
        // A fixed list of repair reasons offered for selection.
        ArrayList<String> reasonList = new ArrayList<>();
        reasonList.add("设备噪音有点大");
        reasonList.add("水里有异味");
        reasonList.add("净水设备有漏电现象");
        reasonList.add("屏幕显示的剩余金额不正确");
        return reasonList;
    }

    public static ArrayList<String> getYearsList() {
        // A fixed list of years. It does not follow the current date.
        ArrayList<String> yearList = new ArrayList<>();
        yearList.add("2020");
        yearList.add("2021");
        yearList.add("2022");
        yearList.add("2023");
        yearList.add("2024");
        yearList.add("2025");
        return yearList;
    }

    /**
     * 注释内容: 二级联动数据
     **/
    public static ArrayList<String> getMonthsList() {
        // Returns "01" to "12", zero-padded like the hour list.
        ArrayList<String> monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10){
                monthList.add("0"+i);
            }else {
                monthList.add(""+i);
            }
        }
        return monthList;
    }

    public static String getHealthString2(String money){
        // Builds HTML font markup. The money text is inserted as given into the first item, which
        // states the account ceiling.
        StringBuilder buffer = new StringBuilder();
        buffer.append("<font color='#999999'>说明：<br>");
        buffer.append(" 1.账户最高限制为" + money + "元(不包括赠送等活动额度)，超过此金额则不能充值；<br>");
        buffer.append(" 2.账户及充值功能只适用于公共净水设备的【扫码取水】、【刷卡取水】等，</font><font color='#F7B500'>不适用于家用类水机的续费、充值等。</font><br>");
        buffer.append(" 3.租赁水机如需续费、充值等操作，请在【我的】-【我的水机】中进行。");
        return buffer.toString();
    }

    public static String getHealthString() {
        StringBuilder builder = new StringBuilder();
        // Grey body text, with the sentence about household machines shown in the highlight color.
        builder.append("<font color='#333333'>\"健康饮水\"功能针对的是公共净水设备BOT模式下的功能： <br><br>");
        builder.append("1.账户及充值功能只适用于公共净水设备的【扫码取水】、【刷卡取水】等，</font>");
        builder.append("<font color='#F7B500'>不适用于家用类水机的续费、充值等。</font><br><br>");
        builder.append("2.租赁水机如需续费、充值等操作，请在【我的】-【我的水机】中进行。");
        return builder.toString();
    }

    public static String getOrderType(int type){
        String typeStr = null;

        // Codes 2 and 3 give labels ending in ": " for the caller to append to. Codes 1, 4 and 5
        // give complete messages, and any other code leaves the result null.
        switch (type){
            case 1:
                typeStr = "当前设备安装工单尚未完成！请联系服务人员或服务站处理完成后再进行操作。";
                break;
            case 2:
                typeStr = "维修工单: ";
                break;
            case 3:
                typeStr = "维护工单: ";
                break;
            case 4:
                typeStr = "该设备正在进行退机，不可进行故障报修";
                break;
            case 5:
                typeStr = "该设备正在更换安装地址，待设备移动完成后方可进行故障报修。";
                break;
            default:
                ;
        }

        return typeStr;
    }

    public static String getTimingRule1(){
        StringBuilder builder = new StringBuilder();
        // Explains the on-day and off-day range with a weekday example. Matching days mean the
        // device never turns off.
        builder.append("<font color='#333333'>1.这里配置的是开机时间段范围。");
        builder.append("<br>例如：开机日是星期一，关机日是星期三，则表示设备在星期一至星期二期间为开机状态，");
        builder.append("星期三至星期日期间为关机状态；");
        builder.append(" <br><br>2.当开机日和关机日一致，则表示设备会一直工作。");
        return builder.toString();
    }

    public static String getTimingRule2(){
        StringBuilder builder = new StringBuilder();
        // Explains the three daily time slots. A slot whose two sides match is ignored, and if all
        // three match the device stays on around the clock.
        builder.append("<font color='#333333'>1.这里配置的是在“开机时间段”内每日的开机时间段；");
        builder.append(" <br><br>2.当配置的左右两侧时间一致时，则表示配置失效；");
        builder.append(" <br><br>3.当配置的三个时间段中，每段时间中的左右两侧时间都一致，则表示设备在开机日内24小时都为开机状态；");
        builder.append(" <br><br>4.当配置的三个时间段中，有一个时间段的左右侧时间不一致，剩余两个时间段的左右侧时间一致，则表示在左右侧时间不一致的时间段内为开机状态，其他时间段为关机状态。");
        return builder.toString();
    }
}
