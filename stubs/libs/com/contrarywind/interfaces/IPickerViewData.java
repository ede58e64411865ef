package com.contrarywind.interfaces;

/**
 * Replacement for Android-PickerView 4.1's IPickerViewData: an option item that gives the text
 * the picker shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
