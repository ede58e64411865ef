package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * Replacement for Android-PickerView 4.1's BasePickerView: the picker panel, shown at the bottom
 * of the decor view (the activity's content unless setDecorView gave one) over a shaded
 * background, or in a dialog (isDialog). The panel is the custom layout given to setLayoutRes, or
 * a bar with cancel, title and submit; below it the wheels (NumberPickers) of the subclass; typing an
 * item's text into a wheel's field (a number with or without its leading zero) turns the wheel to
 * it. Submit reports the wheels' values through returnData(); cancel or a tap outside closes it.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected View clickView;
    protected OnDismissListener onDismissListener;

    private FrameLayout rootView;
    private LinearLayout contentContainer;
    protected LinearLayout wheelsLayout;
    private TextView tvTitle;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
        initViews();
    }

    private void initViews() {
        PickerOptions o = mPickerOptions;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(o.bgColorWheel);
        contentContainer.setClickable(true);
        if (o.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(o.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (o.customListener != null) {
                o.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setBackgroundColor(o.bgColorTitle);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = barText(o.textContentCancel, o.textColorCancel, o.textSizeContent - 2);
            tvTitle = barText(o.textContentTitle, o.textColorTitle, o.textSizeTitle);
            tvTitle.setGravity(Gravity.CENTER);
            TextView submit = barText(o.textContentConfirm, o.textColorConfirm, o.textSizeContent - 2);
            cancel.setOnClickListener(v -> dismiss());
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        contentContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!o.isDialog) {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(o.outSideColor);
            rootView.setClickable(true);
            rootView.setOnClickListener(v -> dismiss());
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Reports the values under the wheels to the select listener, as the submit button does. */
    public abstract void returnData();

    public void setTitleText(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    public void show() {
        show(null);
    }

    /** Shows the picker; v comes back as the View argument of the select listener. */
    public void show(View v) {
        this.clickView = v;
        if (showing) {
            return;
        }
        if (mPickerOptions.isDialog) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.setContentView(contentContainer);
                dialog.setOnDismissListener(d -> onDismissed());
            }
            showing = true;
            dialog.show();
            return;
        }
        ViewGroup decor = mPickerOptions.decorView;
        if (decor == null) {
            Activity activity = activityOf(context);
            if (activity == null) {
                throw new IllegalStateException("no decor view to show the picker in");
            }
            decor = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        showing = true;
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        onDismissed();
    }

    private void onDismissed() {
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    /** The panel with the wheels (for a user's hand or a test's). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** The wheel's shown text of a value. */
    protected interface WheelText {
        String of(int value);
    }

    /** The picked value of a wheel. */
    protected interface WheelPick {
        void picked(int value);
    }

    /**
     * Lets a user pick by typing an item's text (with or without the label) into the wheel's field:
     * the wheel turns to it and reports it as a turn of the wheel does.
     */
    protected static void typeable(final android.widget.NumberPicker wheel, final String label, final WheelText text, final WheelPick pick) {
        android.widget.EditText field = null;
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof android.widget.EditText) {
                field = (android.widget.EditText) wheel.getChildAt(i);
            }
        }
        if (field == null) {
            return;
        }
        field.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                String typed = noLeadingZero(s.toString().trim());
                for (int v = wheel.getMinValue(); v <= wheel.getMaxValue(); v++) {
                    String shown = noLeadingZero(text.of(v));
                    if (v != wheel.getValue() && (shown.equals(typed) || shown.equals(withLabel(typed, label)))) {
                        wheel.setValue(v);
                        pick.picked(v);
                        return;
                    }
                }
            }
        });
    }

    /** "05" and "5" are the same month or day to the one typing. */
    private static String noLeadingZero(String text) {
        return text.replaceFirst("^0+(?=\\d)", "");
    }

    protected static String withLabel(String text, String label) {
        return TextUtils.isEmpty(label) ? text : text + label;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
