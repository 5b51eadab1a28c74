/*
 * Lets the user choose between miles and kilometers for distances and stores the choice in
 * AppCache.distanceConverter. Each of the two option layouts has a click handler that writes the
 * cache and then restyles both options, so only one looks selected. The screen's starting state is
 * set by clicking the option that matches the stored value, which runs those same handlers. When
 * the view is destroyed, a DistanceTypeChangedEvent is posted so that other screens can react to
 * the unit.
 */
package com.selravo.business.account.fragment.settings

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.api.enums.DistanceType
import com.selravo.api.event.DistanceTypeChangedEvent
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.title
import com.selravo.common.getColorEx
import com.selravo.core.cache.AppCache
import com.selravo.databinding.BusiSettingDistanceConverterFragmentBinding
import java.util.Locale

class DistanceConverterScene : BaseScene<BusiSettingDistanceConverterFragmentBinding>(R.layout.busi_setting_distance_converter_fragment) {

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            leftImage {
                pop()
            }
            title(R.string.settings_distance_converter)
        }
        binding.distanceMiText.text =
            getString(R.string.distance_type_mi).toUpperCase(Locale.ROOT)
        binding.distanceKmText.text =
            getString(R.string.distance_type_km).toUpperCase(Locale.ROOT)
        // The handlers must be registered before the performClick calls below, or the starting
        // highlight would never be drawn.
        binding.distanceMiLayout.onClick {
            AppCache.distanceConverter = DistanceType.MI.type
            select(binding.distanceMiLayout, true)
            select(binding.distanceKmLayout, false)
        }
        binding.distanceKmLayout.onClick {
            AppCache.distanceConverter = DistanceType.KM.type
            select(binding.distanceMiLayout, false)
            select(binding.distanceKmLayout, true)
        }

        // Apply the stored unit through the same click handlers
        if (AppCache.distanceConverter == DistanceType.MI.type) {
            binding.distanceMiLayout.performClick()
        } else {
            // Any stored value other than MI, including an unset one, lands here and is then
            // written back to the cache as KM.
            binding.distanceKmLayout.performClick()
        }
    }

    /**
     * Marks the layout as selected and recolors its first child; child 0 must be a TextView, or
     * the cast throws ClassCastException.
     */
    private fun select(viewGroup: ViewGroup, select: Boolean) {
        viewGroup.isSelected = select
        val view = viewGroup.getChildAt(0) as TextView
        if (select) {
            view.setTextColor(getColorEx(R.color.main))
        } else {
            view.setTextColor(getColorEx(R.color.black_1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted every time the view is destroyed, whether or not the unit actually changed.
        postEvent(DistanceTypeChangedEvent())
    }
}
