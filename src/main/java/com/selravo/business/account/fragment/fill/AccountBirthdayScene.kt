/*
 * Birthday step of the account fill flow. initView builds a WheelTime date wheel that covers
 * today's month and day from 80 down to 18 years ago, preselected from
 * currentFillPageInfo.uploadValue when it holds a Date. When the next button is pressed,
 * clickNextButtonIntercept stores the wheel's date, sends the age to analytics and asks the user
 * in a dialog to confirm it. The method always returns true, and the shown code calls
 * userFillViewModel.nextPage only from the dialog's OK button.
 */
package com.selravo.business.account.fragment.fill

import android.os.Bundle
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.BR
import com.selravo.R
import com.selravo.analytics.AnalyticsManager
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.ext.getAge
import com.selravo.common.getColorEx
import com.selravo.common.view.wheelview.WheelTime
import com.selravo.databinding.BusiAccountFillBirthdayFragmentBinding
import java.util.Calendar
import java.util.Date

@ScreenName("Birthday")
class AccountBirthdayScene :
    AccountFillBaseScene<BusiAccountFillBirthdayFragmentBinding>(R.layout.busi_account_fill_birthday_fragment) {

    /**
     * Created in initView, so clickNextButtonIntercept must not run before it.
     */
    private lateinit var wheelTime: WheelTime

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig().addParam(BR.model, currentFillPageInfo)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        wheelTime = WheelTime(binding.userFillTimerContainer, 20)
        val selectedCalendar = Calendar.getInstance()
        val selectedDate = currentFillPageInfo.uploadValue as? Date
        // With no stored Date the default is today's month and day, 30 years back. For example, if
        // the current year is Y, the wheel opens in year Y - 30.
        if (selectedDate == null) {
            // 默认30岁
            selectedCalendar.time = Date()
            selectedCalendar.set(Calendar.YEAR, selectedCalendar.get(Calendar.YEAR) - 30)
        } else {
            selectedCalendar.time = selectedDate
        }

        val startDate = Calendar.getInstance()
        startDate.time = Date()
        // The three-field set changes only the date and keeps the current time of day. The start
        // is therefore the same day 80 years ago.
        startDate.set(startDate.get(Calendar.YEAR) - 80,
            startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH))

        val endDate = Calendar.getInstance()
        endDate.time = Date()
        // The end is the same day 18 years ago, so the selectable ages run from 18 to 80.
        endDate.set(endDate.get(Calendar.YEAR) - 18,
            endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH))


        // A stored Date outside this range is passed to setPicker unchanged.
        wheelTime.setRangDate(startDate, endDate)
        wheelTime.setPicker(
            selectedCalendar.get(Calendar.YEAR),
            selectedCalendar.get(Calendar.MONTH),
            selectedCalendar.get(Calendar.DAY_OF_MONTH)
        )


        // Cyclic wheels wrap from the last entry back to the first while scrolling.
        wheelTime.setCyclic(true)
        wheelTime.setDividerColor(getColorEx(R.color.gray_5))
        wheelTime.setLineSpacingMultiplier(2f)
        wheelTime.setTextColorOut(getColorEx(R.color.gray_5))
        wheelTime.setTextColorCenter(getColorEx(R.color.black_1))
        wheelTime.isCenterLabel(true)
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            // The wheel always has a date selected, so the next button is enabled each time the
            // page shows.
            userFillViewModel.nextButtonEnable.value = true
        }
    }

    override fun clickNextButtonIntercept(): Boolean {
        // 计算用户年龄
        val pageInfo = currentFillPageInfo
        // The date is saved before the dialog opens, so it stays stored even if the user cancels.
        pageInfo.uploadValue = wheelTime.time
        val selectDate = wheelTime.time
        val age = selectDate.getAge()
        // An age of zero or less shows no dialog and does not advance, because the method still
        // returns true.
        if (age > 0) {
            AnalyticsManager.setAge(age)
            doTrack("BirthdayAlert")
            MessageDialog(
                getString(R.string.user_fill_you_are_age_format, age),
                getString(R.string.user_fill_make_your_age_is_correct_tips)
            )
                .setCancelable(false)
                .setOkButton(R.string.button_ok) { baseDialog, v ->
                    doClickTrack("BirthdayAlert", mapOf("click_btn" to "OK"))
                    // The date is read from the wheel again when OK is pressed, so uploadValue
                    // matches what is on screen.
                    currentFillPageInfo.uploadValue = wheelTime.time
                    userFillViewModel.nextPage()
                    // Returning false lets DialogX close the dialog after the click.
                    false
                }
                .setCancelButton(R.string.button_cancel) { baseDialog, v ->
                    doClickTrack("BirthdayAlert", mapOf("click_btn" to "Cancel"))
                    // Cancel only closes the dialog and stays on this page, so the user can pick a
                    // new date.
                    false
                }
                .show()
            return true
        }

        return true
    }

    override val userFillType: String get() {
        return "birthday"
    }

}
