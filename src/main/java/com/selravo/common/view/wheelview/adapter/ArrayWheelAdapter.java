package com.selravo.common.view.wheelview.adapter;

import java.util.List;

/**
 * The WheelAdapter of a list; items are shown with their picker text (IPickerViewData) or
 * toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    // The items
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
