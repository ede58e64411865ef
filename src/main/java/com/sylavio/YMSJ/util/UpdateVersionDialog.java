/*
 * Builds and shows the app-update dialog. Builder collects up to three buttons plus a title and
 * content, then inflates the layout in create. The builder keeps references to the title and
 * content views, so later setUpdateTitle and setUpdateContent calls change the text of the dialog
 * it created last.
 */
package com.sylavio.YMSJ.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylavio.YMSJ.R;

/**
 * 版本升级对话框：标题、更新内容，以及“忽略此版本”（可选）、“以后再说”、“立即更新”三个按钮。
 * Built by {@link Builder}; the title and content may be set after show(). Not cancelable by back
 * or outside touch, so a forced update can only be left through its buttons.
 */
public class UpdateVersionDialog extends Dialog {

    public UpdateVersionDialog(Context context) {
        super(context, R.style.AccountUpdateDialog);
    }

    public static class Builder {
        private final Context context;
        private String ignoreText, negativeText, positiveText;
        private DialogInterface.OnClickListener ignoreListener, negativeListener, positiveListener;
        /**
         * Null until create runs; they then point at the views of the most recently created
         * dialog.
         */
        private TextView tvTitle, tvContent;
        private String title, content;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Shows the ignore button; an empty text keeps the default "忽略此版本".
         */
        public Builder setIgnoreButton(String text, DialogInterface.OnClickListener listener) {
            ignoreText = text;
            ignoreListener = listener;
            return this;
        }

        /**
         * As with the other buttons, a null listener hides this button.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Any empty or null text keeps the label defined in the layout.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setUpdateTitle(String title) {
            this.title = title;
            if (tvTitle != null) tvTitle.setText(title);
            return this;
        }

        public Builder setUpdateContent(String content) {
            this.content = content;
            if (tvContent != null) tvContent.setText(content);
            return this;
        }

        /**
         * Each call inflates a new view and dialog, so one builder can create several dialogs;
         * only the last one responds to later title and content setters.
         */
        public UpdateVersionDialog create() {
            final UpdateVersionDialog dialog = new UpdateVersionDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
            tvTitle = view.findViewById(R.id.tv_update_title);
            tvContent = view.findViewById(R.id.tv_update_content);
            tvTitle.setText(title);
            tvContent.setText(content);
            button(dialog, view.findViewById(R.id.btn_update_ignore), ignoreText, ignoreListener, DialogInterface.BUTTON_NEUTRAL);
            button(dialog, view.findViewById(R.id.btn_update_later), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            button(dialog, view.findViewById(R.id.btn_update_now), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * which is the DialogInterface constant handed to the listener. The click does not dismiss
         * the dialog, so each listener must call dismiss itself if the dialog should close.
         */
        private void button(final Dialog dialog, TextView button, String text, final DialogInterface.OnClickListener listener, final int which) {
            if (listener == null) {
                button.setVisibility(View.GONE);
                return;
            }
            if (text != null && !text.isEmpty()) button.setText(text);
            button.setOnClickListener(v -> listener.onClick(dialog, which));
        }
    }
}
