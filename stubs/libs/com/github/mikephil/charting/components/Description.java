package com.github.mikephil.charting.components;

/** Replacement for MPAndroidChart 3.x's Description: a text in a corner of the chart. */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
