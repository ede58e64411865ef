/*
 * One selectable filter option whose title is fixed at construction while its checked flag can
 * change later.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 下拉筛选的一项：文字和是否选中
 */
public class SelectText {
    /**
     * Title has no setter, so renaming an option means replacing the item.
     */
    private String title;
    private boolean checked;

    public SelectText(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
