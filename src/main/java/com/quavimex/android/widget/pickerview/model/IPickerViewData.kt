package com.quavimex.android.widget.pickerview.model

/** An item that picker and chip views show by its own text. */
interface IPickerViewData {
    fun getPickerViewText(): String
}
