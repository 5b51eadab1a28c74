package com.selravo.common.view.wheelview.listener;

/**
 * The listener of item selected
 */
public interface OnItemSelectedListener {

    /**
     * On the item selected
     */
    void onItemSelected(int index);

}
