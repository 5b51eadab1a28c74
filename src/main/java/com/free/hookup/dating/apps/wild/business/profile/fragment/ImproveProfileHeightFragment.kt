/*
 * Improve-profile page for height, using two non-cyclic wheels: feet from 5 to 7 and inches from 0
 * to 11. It writes "feet-inches" to the "height" page value at setup and again when next is
 * pressed.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.os.Bundle
import android.view.Gravity
import com.free.hookup.dating.apps.wild.R
import com.quavimex.android.widget.pickerview.adapter.HeightWheelAdapter
import kotlinx.android.synthetic.main.fragment_improve_height.*

/**
 * Do you want to share your height?
 */
class ImproveProfileHeightFragment : ImproveProfileFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_improve_height
    }

    override fun initFieldKey() {
        fieldKey = "height"
    }

    override fun init(savedInstanceState: Bundle?) {
        start.setCyclic(false)
        end.setCyclic(false)
        start.adapter = HeightWheelAdapter(5, 7, "%d’")
        end.adapter = HeightWheelAdapter(0, 11, "%d’’")
        start.gravity = Gravity.CENTER
        end.gravity = Gravity.CENTER
        start.textSize = 20f;
        end.textSize = 20f;
        // currentItem is an index, so 5 is added to get the feet value. For example, indexes 1 and
        // 4 give "6-4".
        mImprovePage.value = "${5 + start.currentItem}-${end.currentItem}"
    }

    override fun clickNextButtonIntercept(): Boolean {
        mImprovePage.value = "${5 + start.currentItem}-${end.currentItem}"
        return super.clickNextButtonIntercept()
    }
}
