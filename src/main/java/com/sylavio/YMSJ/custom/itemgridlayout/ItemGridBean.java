/*
 * A read-only holder for one grid cell: icon, name and extra text, exposed through getters only.
 */
package com.sylavio.YMSJ.custom.itemgridlayout;

import android.graphics.drawable.Drawable;

/**
 * 宫格的一项：图标、名称、附加信息（可为空）
 */
public class ItemGridBean {
    private Drawable itemIcon;
    private String itemName;
    private String itemInfo;

    public Drawable getItemIcon() {
        return itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemInfo() {
        return itemInfo;
    }
}
