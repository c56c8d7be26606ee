/*
 * Stand-in for Android-PickerView's wheel item type (com.contrarywind), which no registry serves:
 * an item that gives the text the picker lists for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
