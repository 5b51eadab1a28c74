/*
 * Lets the user pick a birthday on a WheelTime date wheel and returns it as a fragment result.
 * newInstance stores an optional MM/dd/yyyy string in the arguments, and init reads it to preset
 * the wheel. init also limits the wheel to dates between 80 and 18 years before today and wires
 * the back and submit buttons. On submit the wheel's text is parsed as yyyy-MM-dd; if that works,
 * the Date is sent back with RESULT_OK under ret_key "birthday" and ret_value, and the screen
 * closes either way.
 */
package com.free.hookup.dating.apps.wild.business.setting

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.android.widget.pickerview.view.WheelTime
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SelectBirthdayFragment : KFragment() {


    companion object {

        const val FRAGMENT_ARG_BIRTHDAY = "birthday"
        const val SELECT_DETAIL_BIRTHDAY_REQUEST_CODE = 12

        /**
         * The birthday string is read back in init under FRAGMENT_ARG_BIRTHDAY; an empty string
         * leaves the wheel on its default date.
         */
        fun newInstance(birthday: String): SelectBirthdayFragment {
            return SelectBirthdayFragment().apply {
                arguments = bundleOf(
                    FRAGMENT_ARG_BIRTHDAY to birthday
                )
            }
        }

    }


    /**
     * Created in init, so reading it before init runs throws.
     */
    private lateinit var mWheelTime: WheelTime


    override fun getLayoutId(): Int {
        return R.layout.fragment_select_birthday
    }

    override fun init(savedInstanceState: Bundle?) {
        requireView().apply {

            findViewById<TextView>(R.id.tvTitle).setText(R.string.birthday)
            findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_improve_birthday, 0, 0)

            findViewById<ImageButton>(R.id.btn_back).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Both buttons act only when AndroidUtils.checkFastClick() returns true.
                    if (AndroidUtils.checkFastClick()) {
                        finish()
                    }
                }
            })

            mWheelTime = WheelTime(
                findViewById<LinearLayout>(R.id.timepicker),
                20
            )

            // Defaults to 30 years ago unless a birthday was passed in
            val selectedDate = Calendar.getInstance()
            selectedDate.time = Date()
            // Only the year moves, so on 15 June the default is 15 June thirty years earlier, and
            // the time of day stays as now.
            selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR) - 30)
            val dataStr = arguments?.getString(FRAGMENT_ARG_BIRTHDAY) ?: ""
            if (dataStr.isNotEmpty()) {
                val format = "MM/dd/yyyy"
                if (format.isNotEmpty()) {
                    try {
                        // SimpleDateFormat uses the default locale here. For example, "03/15/1990"
                        // sets 15 March 1990, while text that fails to parse is only logged and
                        // the 30-years-ago default stays.
                        val date = SimpleDateFormat(format).parse(dataStr)
                        selectedDate.time = date
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Selectable range: from 80 to 18 years ago
            val startDate = Calendar.getInstance()
            startDate.time = Date()
            // Calendar.set with year, month and day keeps the current time of day; only the date
            // moves back 80 years, and the same happens with 18 years below.
            startDate.set(
                startDate.get(Calendar.YEAR) - 80,
                startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DATE)
            )
            val endDate = Calendar.getInstance()
            endDate.time = Date()
            endDate.set(
                endDate.get(Calendar.YEAR) - 18,
                endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DATE)
            )
            mWheelTime.setRangDate(startDate, endDate)
            // Calendar.MONTH is zero-based, so a March date is passed as 2.
            mWheelTime.setPicker(
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH)
            )
            mWheelTime.setCyclic(true)
            mWheelTime.setDividerColor(
                mActivity.getColorCompat(R.color.color_textcolor_cccccc)
            )
            mWheelTime.setLineSpacingMultiplier(2F)
            mWheelTime.setTextColorOut(
                mActivity.getColorCompat(R.color.color_textcolor_999999)
            )
            mWheelTime.setTextColorCenter(Color.BLACK)
            mWheelTime.isCenterLabel(true)

            findViewById<QMUIRoundButton>(R.id.submit).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    if (AndroidUtils.checkFastClick()) {
                        // The wheel's text must be in yyyy-MM-dd form to parse; if it cannot be
                        // parsed no result is set, yet finish() below still closes the screen.
                        val dateStr = mWheelTime.time
                        var date: Date? = null
                        val newFormat = "yyyy-MM-dd"
                        if (newFormat.isNotEmpty()) {
                            try {
                                date = SimpleDateFormat(newFormat).parse(dateStr)
                                setFragmentResult(
                                    Activity.RESULT_OK,
                                    bundleOf("ret_key" to "birthday", "ret_value" to date)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        finish()
                    }
                }
            })

        }
    }

}
