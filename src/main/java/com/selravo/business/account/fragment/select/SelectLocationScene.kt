/*
 * Shows up to three recently chosen travel locations, kept as a JSON list in
 * LoginCache.selectedAddress, and lets the user pick one, or the current location, represented by
 * a null selection. initView fills the cache from the stored travel coordinates when it is empty,
 * loads the list into the adapter, and preselects the entry that matches those coordinates.
 * Choosing a list item or adding a new address requires VIP; otherwise the VIP purchase page
 * opens. On submit, a changed selection is sent to the view model, and the scene closes when
 * viewModel.set emits.
 */
package com.selravo.business.account.fragment.select

import android.graphics.Color
import android.os.Bundle
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.BR
import com.selravo.R
import com.selravo.api.enums.TrueOrFalse
import com.selravo.business.account.fragment.ChooseLocationScene
import com.selravo.business.account.fragment.select.adapter.SelectLocationAdapter
import com.selravo.business.account.fragment.select.model.SelectLocationModel
import com.selravo.business.account.viewmodel.ChooseLocationViewModel
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setPushResultCallback
import com.selravo.common.base.scene.setResult
import com.selravo.common.dp
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.parseArray
import com.selravo.common.ext.toJSONString
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.core.location.geocoder.AddressInfo
import com.selravo.databinding.BusiAccountSelectLocationFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class SelectLocationScene :
    BaseScene<BusiAccountSelectLocationFragmentBinding>(R.layout.busi_account_select_location_fragment) {
    private val viewModel: ChooseLocationViewModel by viewModel()
    /**
     * The selection the user has made; null stands for the current location.
     */
    private var selectLocation: SelectLocationModel? = null
    /**
     * The selection as it was when initView ran, so submit can tell whether anything changed.
     */
    private var initSelectLocation: SelectLocationModel? = null
    /**
     * This same list instance is handed to the adapter, so clearing and refilling it here replaces
     * the adapter's data.
     */
    private val locationList: ArrayList<SelectLocationModel> = arrayListOf()
    private val adapter: SelectLocationAdapter by lazy {
        object : SelectLocationAdapter(requireSceneContext()) {

            override fun selectCurrent() {
                this@SelectLocationScene.selectLocation = null
                adapter.setSelectLocation(this@SelectLocationScene.selectLocation)
            }

            override fun addNewLocation() {
                if (AccountStore.isVIP) {
                    push(ChooseLocationScene::class) {
                        setPushResultCallback<AddressInfo> {
                            val lat = latitude.toString()
                            val lng = longitude.toString()
                            // Compares the coordinates as strings, so the pick counts as the
                            // current location only when the toString forms match AccountStore's
                            // stored text exactly.
                            if (lat == AccountStore.latitude && lng == AccountStore.longitude) {
                                //tip：选择当前地址时，数据传空
                                this@SelectLocationScene.selectLocation = null
                                adapter.setSelectLocation(this@SelectLocationScene.selectLocation)
                            } else {
                                val model = toSelectModel()
                                pushAddress(LoginCache, model)
                                // contains relies on SelectLocationModel equality. A new address
                                // reloads the list from the cache, where pushAddress has just
                                // placed it first and trimmed the list to three. An address
                                // already shown keeps its position on screen.
                                if (!locationList.contains(model)) {
                                    locationList.clear()
                                    locationList.addAll(getAddress(LoginCache))
                                }
                                adapter.setSelectLocation(model)
                                this@SelectLocationScene.selectLocation = model
                            }
                        }
                    }
                } else {
                    PayVipScene.pushVipPage(this@SelectLocationScene, VIPPrivileges.VIP_CHANGE_LOCATION)
                }
            }
        }
    }

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage {
                pop()
            }
        }

        // Seeds the history with the active travel location only when the history is empty, so an
        // existing history is never reordered here.
        if (
            AccountStore.trvlLatitude.isNotBlank() && AccountStore.trvlLongitude.isNotBlank()
            && LoginCache.selectedAddress.isBlank()
        ) {
            pushAddress(
                LoginCache, SelectLocationModel(
                    lat = AccountStore.trvlLatitude,
                    lng = AccountStore.trvlLongitude,
                    city = AccountStore.trvlCity,
                    state = AccountStore.trvlState,
                    country = AccountStore.trvlCountry
                )
            )
        }

        locationList.addAll(getAddress(LoginCache))

        adapter.setNewInstance(locationList)
        binding.detailsListRv.hasFixedSize()
        binding.detailsListRv.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireSceneContext()).apply {
            color(Color.TRANSPARENT)
            // Transparent spacing: 35dp above the first row and 10dp above every other row.
            sizeProvider { position, _ ->
                if (position == 0) dp(35) else dp(10)
            }
        }.build())
        binding.detailsListRv.adapter = adapter
        adapter.setOnItemChildClickListener { _, _, pos ->
            if (AccountStore.isVIP) {
                val item = adapter.getItem(pos)
                // Tapping the already selected item changes nothing.
                if (item != selectLocation) {
                    selectLocation = item
                    adapter.setSelectLocation(selectLocation)
                }
            } else {
                PayVipScene.pushVipPage(this, VIPPrivileges.VIP_CHANGE_LOCATION)
            }
        }
        binding.detailsSubmitBtn.onClick {
            // An unchanged selection just closes the scene. A change to null cancels travel
            // search, and any other change sets it; in both cases the scene closes in
            // dataObserver.
            if (initSelectLocation != selectLocation) {
                if (selectLocation == null) {
                    viewModel.cancelTravelSearch()
                } else {
                    viewModel.setTravelSearch(selectLocation!!)
                }
            } else {
                pop()
            }

        }
        // Any inTravel value other than False counts as travelling. Coordinates that fail to parse
        // become 0. Matching allows 1e-4 degrees, so a stored 40.7128 matches a travel latitude of
        // 40.71284, since the difference is 0.00004.
        selectLocation = if (AccountStore.inTravel != TrueOrFalse.False.type) {
            val lat = AccountStore.trvlLatitude.toFloatOrNull() ?: 0F
            val lng = AccountStore.trvlLongitude.toFloatOrNull() ?: 0F
            locationList.find { abs(it.lat.toFloat() - lat) <= 1e-4 && abs(it.lng.toFloat() - lng) <= 1e-4 }
        } else {
            null
        }
        initSelectLocation = selectLocation

        adapter.setSelectLocation(selectLocation)
    }

    override fun dataObserver() {
        super.dataObserver()
        // Each emission returns an empty-string result to the caller and closes this scene.
        viewModel.set.observe(this) {
            setResult("")
            pop()
        }
    }

    /**
     * 追加地址：本质就是简单的一个集合操作
     * 同一个地址只保留一份
     * 最多保存三个
     */
    private fun pushAddress(cache: LoginCache, model: SelectLocationModel) {
        // The model is removed first so it appears only once. With [A, B, C], pushing B gives [B,
        // A, C]; pushing D gives [D, A, B, C], which is trimmed to [D, A, B].
        val list = if (cache.selectedAddress.isNotBlank()) {
            cache.selectedAddress.parseArray(SelectLocationModel::class.java).toMutableList()
        } else {
            mutableListOf()
        }
        list.remove(model)
        list.add(0, model)
        while (list.size > 3) {
            list.removeAt(3)
        }
        cache.selectedAddress = list.toJSONString()
    }

    /**
     * Reads the stored history, returning an empty list when nothing is stored and at most the
     * first three entries otherwise.
     */
    private fun getAddress(cache: LoginCache): List<SelectLocationModel> {
        return if (cache.selectedAddress.isNotBlank()) {
            cache.selectedAddress.parseArray(SelectLocationModel::class.java).toMutableList().apply {
                while (size > 3) {
                    removeAt(3)
                }
            }
        } else {
            emptyList()
        }
    }

}

/**
 * Turns the numeric coordinates into strings and stores countryCode in the model's country field.
 */
fun AddressInfo.toSelectModel(): SelectLocationModel {
    return SelectLocationModel(
        lat = this.latitude.toString(),
        lng = this.longitude.toString(),
        city = this.city,
        state = this.state,
        country = this.countryCode
    )
}
