/*
 * Three NumberPicker wheels, one per option column, whose contents refresh() rebuilds from the
 * selected indexes: each column's list comes from column(), a null or empty list hides its wheel
 * and sets its index to 0, and other indexes are clamped into range before the texts are shown
 * with their label. A wheel turn stores the index, clears the later columns in linked mode when
 * isRestoreItem is set, refreshes, then notifies the change listener. It is built on the platform
 * NumberPicker, unlike the library, which draws its own WheelView.
 */
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Replacement for Android-PickerView 4.1's OptionsPickerView (see BasePickerView): up to three
 * wheels of options. setPicker links them (the second column lists the options under the first
 * one's choice, the third those under the first two); setNPicker keeps them independent. An item
 * shows as its getPickerViewText() when it is an IPickerViewData, else as its toString().
 * returnData() reports the chosen indexes (0 for a column without options).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private boolean linked;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private List<T> nItems2;
    private List<T> nItems3;

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        selected[0] = pickerOptions.option1;
        selected[1] = pickerOptions.option2;
        selected[2] = pickerOptions.option3;
        for (int i = 0; i < 3; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(column, newVal));
            String label = i == 0 ? pickerOptions.label1 : i == 1 ? pickerOptions.label2 : pickerOptions.label3;
            typeable(wheel, label, value -> wheel.getDisplayedValues() != null && value - wheel.getMinValue() < wheel.getDisplayedValues().length
                    ? wheel.getDisplayedValues()[value - wheel.getMinValue()] : String.valueOf(value), value -> onWheel(column, value));
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refresh();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        nItems2 = options2Items;
        nItems3 = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    public OptionsPickerView<T> setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }

    private List<?> column(int c) {
        if (c == 0) {
            return items1;
        }
        if (!linked) {
            return c == 1 ? nItems2 : nItems3;
        }
        if (c == 1) {
            return items2 != null && selected[0] < items2.size() ? items2.get(selected[0]) : null;
        }
        if (items3 == null || selected[0] >= items3.size()) {
            return null;
        }
        List<List<T>> under = items3.get(selected[0]);
        return under != null && selected[1] < under.size() ? under.get(selected[1]) : null;
    }

    private void onWheel(int c, int value) {
        selected[c] = value;
        if (linked && mPickerOptions.isRestoreItem) {
            for (int i = c + 1; i < 3; i++) {
                selected[i] = 0;
            }
        }
        refresh();
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    private void refresh() {
        String[] labels = {mPickerOptions.label1, mPickerOptions.label2, mPickerOptions.label3};
        for (int c = 0; c < 3; c++) {
            List<?> items = column(c);
            NumberPicker wheel = wheels[c];
            if (items == null || items.isEmpty()) {
                selected[c] = 0;
                wheel.setVisibility(android.view.View.GONE);
                continue;
            }
            selected[c] = Math.max(0, Math.min(selected[c], items.size() - 1));
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                Object item = items.get(i);
                String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
                texts[i] = withLabel(text, labels[c]);
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(selected[c]);
            wheel.setVisibility(android.view.View.VISIBLE);
        }
    }
}
