/*
 * A full-width dialog anchored to the bottom of the screen that lists the given names, with an
 * optional title and a cancel button. Selecting an item closes the dialog and then forwards the
 * click to the listener; cancel and taps outside only close it.
 */
package com.sylavio.YMSJ.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavio.YMSJ.R;

import java.util.List;

/**
 * 底部弹出的选择框（如“拍照 / 相册”），点击一项后关闭并回调 SelectDialogListener，可带标题。
 */
public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Receives item clicks; it may be null, in which case selecting an item only closes the
     * dialog.
     */
    private final SelectDialogListener mListener;
    /**
     * The rows shown, in list order; the position passed to the listener is an index into this
     * list.
     */
    private final List<String> mName;
    private final String mTitle;

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Builds a dialog with no title, so the title view is hidden.
     */
    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        this(activity, theme, listener, names, null);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names, String title) {
        super(activity, theme);
        mListener = listener;
        mName = names;
        mTitle = title;
        // A tap outside the dialog cancels it without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_select);
        // Window attributes are changed only after setContentView, so the layout's size is
        // replaced by full width, wrap-content height and bottom gravity.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        }
        TextView tvTitle = findViewById(R.id.tv_select_dialog_title);
        // Both null and "" hide the title row entirely, so the list starts at the top of the
        // dialog.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }
        ListView listView = findViewById(R.id.lv_select_dialog);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mName));
        listView.setOnItemClickListener(this);
        findViewById(R.id.tv_select_dialog_cancel).setOnClickListener(this);
    }

    /**
     * The dialog is dismissed before the listener runs, so a listener that opens the camera or
     * another dialog does so with this one already closed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (mListener != null) {
            mListener.onItemClick(parent, view, position, id);
        }
    }

    /**
     * The only view registered for plain clicks is the cancel text, so this only closes the
     * dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
