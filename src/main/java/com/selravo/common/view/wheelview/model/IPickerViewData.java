package com.selravo.common.view.wheelview.model;

/**
 * If a JavaBean implment this interface,
 * then it can show the text in Picker,
 * if not, then show toString()
 * 
 */
public interface IPickerViewData {
    
    /**
     * Get the item's text, used for showing
     */
    String getPickerViewText();

}
