/*
 * Holds the state for one page of the account form: its title, the default text of a single-line
 * input, the chosen single- or multi-select items, and a keyboard signal.
 */
package com.selravo.business.account.viewmodel

import com.selravo.api.model.MustacheData
import com.selravo.common.base.BaseViewModel
import com.selravo.common.livedata.IntLiveData
import com.selravo.common.livedata.StringLiveData

class AccountFillPageViewModel : BaseViewModel() {
    /** 填写信息页的标题 */
    val pageTitle = StringLiveData()

    /** 有单行的EditText输入框页面时的默认值 */
    val inputEditText = StringLiveData()

    /** 传递给Activity单选或多选item信息 */
    val selectItems = ArrayList<MustacheData>()

    /** 用来控制呼出键盘信号 */
    val showKeyboard = IntLiveData()
}
