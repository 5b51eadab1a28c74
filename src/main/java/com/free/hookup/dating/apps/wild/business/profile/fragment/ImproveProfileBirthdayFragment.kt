/*
 * Improve-profile page for the birthday, using a WheelTime date picker built on the timepicker
 * view. The wheel opens on the date 30 years before today, and its range bounds are set to 80 and
 * 18 years before today. The picked time is written to the "birthday" page value once at setup, so
 * the base next-button check already sees a non-null value. It is written again when next is
 * pressed, which captures any scrolling done since.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.graphics.Color
import android.os.Bundle
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.quavimex.android.widget.pickerview.view.WheelTime
import kotlinx.android.synthetic.main.fragment_improve_birthday.*
import java.util.Calendar
import java.util.Date

/**
 * Birthday
 */
class ImproveProfileBirthdayFragment : ImproveProfileFragment() {

    private lateinit var mWheelTime: WheelTime

    override fun getLayoutId(): Int {
        return R.layout.fragment_improve_birthday
    }

    override fun initFieldKey() {
        fieldKey = "birthday"
    }

    override fun init(savedInstanceState: Bundle?) {

        mWheelTime = WheelTime(timepicker, 20)
        val instance = Calendar.getInstance()
        instance.time = Date()
        // Default selection: with current year Y, the wheel opens on year Y-30 with today's month
        // and day.
        instance.set(Calendar.YEAR, instance.get(Calendar.YEAR) - 30)

        val instance0 = Calendar.getInstance()
        instance0.time = Date()
        instance0.set(instance0.get(Calendar.YEAR) - 80, instance0.get(Calendar.MONTH), instance0.get(Calendar.DAY_OF_MONTH))

        val instance1 = Calendar.getInstance()
        instance1.time = Date()
        // The two bounds passed to setRangDate, in order, are today minus 80 years and today minus
        // 18 years. Calendar.set(year, month, day) moves only the date parts and keeps the current
        // time of day.
        instance1.set(instance1.get(Calendar.YEAR) - 18, instance1.get(Calendar.MONTH), instance1.get(Calendar.DAY_OF_MONTH))

        mWheelTime.setRangDate(instance0, instance1)
        mWheelTime.setPicker(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH))
        mWheelTime.setCyclic(true)
        mWheelTime.setDividerColor(mActivity.getColorCompat(R.color.color_textcolor_cccccc))
        mWheelTime.setLineSpacingMultiplier(2f)
        mWheelTime.setTextColorOut(mActivity.getColorCompat(R.color.color_textcolor_999999))
        mWheelTime.setTextColorCenter(Color.BLACK)
        mWheelTime.isCenterLabel(true)

        mImprovePage.value = mWheelTime.time;
    }

    override fun clickNextButtonIntercept(): Boolean {
        mImprovePage.value = mWheelTime.time
        return super.clickNextButtonIntercept()
    }
}
