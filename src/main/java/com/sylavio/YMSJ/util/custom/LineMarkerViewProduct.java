/*
 * Chart marker whose one text view is rewritten each time a point is highlighted. It pairs the
 * label at the point's x index in xDatas with the point's y value.
 */
package com.sylavio.YMSJ.util.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.sylavio.YMSJ.R;

import java.util.List;

// 折线图的markview：显示选中点的日期和数值
@SuppressLint("ViewConstructor")
public class LineMarkerViewProduct extends MarkerView {

    private final TextView tvContent;
    private final ValueFormatter xAxisValueFormatter;
    private final List<String> xDatas;

    public LineMarkerViewProduct(Context context, ValueFormatter xAxisValueFormatter, List<String> xDatas) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.xDatas = xDatas;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // x is used as a list index, truncated toward zero. With labels [a, b, c], an x of 2.0
        // picks c, and an x of 3.0 falls outside the list and gives an empty label.
        int i = (int) e.getX();
        String date = i >= 0 && i < xDatas.size() ? xDatas.get(i) : "";
        // y is truncated, not rounded, so 15.7 shows as 15 and the example above reads "c 15".
        tvContent.setText(date + " " + (int) e.getY());
    }
}
