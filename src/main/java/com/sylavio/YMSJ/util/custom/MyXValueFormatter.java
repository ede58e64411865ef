/*
 * Formats chart values as whole numbers with comma grouping, prefixing positive values with the
 * suffix given at construction. Labels on an X axis never get the suffix. getFormattedValue also
 * rolls a shared Calendar by the value minus 30 days and logs the date, so the logged date carries
 * over between calls.
 */
package com.sylavio.YMSJ.util.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MyXValueFormatter extends ValueFormatter   {

    private String suffix;

    SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
    Calendar calendar = Calendar.getInstance();
    private List<String> xDatas;

    public MyXValueFormatter(String suffix, List<String> xDatas) {
        super();
        this.suffix = suffix;
        this.xDatas = xDatas;
    }



    /**
     * No fraction digits and commas every three digits, so 1234.6f formats as "1,235".
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");


    @Override
    public String getFormattedValue(float value) {
        LogUtil.e("MyXValueFormatter-getFormattedValue",""+value);


        // A value of 31 gives timePos 1, moving the stored calendar one day forward within its
        // year; the calendar is a field, so successive calls stack their offsets.
        int timePos = (int)value - 30;
        calendar.roll(Calendar.DAY_OF_YEAR, timePos);
        System.out.println("今天：" + formatter.format(calendar.getTime()));
        LogUtil.e("MyXValueFormatter-getFormattedValue",""+formatter.format(calendar.getTime()));

        // With value 1500 the result is suffix + "1,500"; zero and negative values come back
        // without the suffix.
        if(value > 0){
            return suffix + mFormat.format(value);
        }else{
            return mFormat.format(value);
        }
    }
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        LogUtil.w("MyXValueFormatter-getAxisLabel",""+value);
        // X-axis labels skip the suffix; other axes use the same positive-only rule as
        // getFormattedValue.
        if(axis instanceof XAxis){
            return mFormat.format(value);
        }else{
            if(value > 0){
                return suffix + mFormat.format(value);
            }else{
                return mFormat.format(value);
            }
        }

    }


}
