package com.selravo.common.view.wheelview.adapter;

/**
 * The adapter of WheelView, used to generate list items
 */
public interface WheelAdapter<T> {

  /**
   * Get item content by Index
   */
  T getItem(int index);

  /**
   * Get the count of items
   */
  int getItemsCount();

  /**
   * Get the index of the item content
   */
  public int indexOf(T item);

}
