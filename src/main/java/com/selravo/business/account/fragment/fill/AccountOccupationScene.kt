/*
 * Collects an occupation as a field chosen from a list plus a typed role, stored together in
 * currentFillPageInfo.uploadValue as "field,role". initView parses any saved pair to restore both
 * parts, or falls back to the first Mustache.Occupation entry. Tapping the field text opens
 * SelectOccupationWorkScene, and its result replaces the field part of the pair. The role observer
 * rebuilds the pair on every edit and enables Next only for a non-blank role.
 */
package com.selravo.business.account.fragment.fill

import android.os.Bundle
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.BR
import com.selravo.R
import com.selravo.api.model.Mustache
import com.selravo.api.model.MustacheData
import com.selravo.api.model.getDataList
import com.selravo.business.account.fragment.select.SelectOccupationWorkScene
import com.selravo.business.account.viewmodel.AccountFillPageViewModel
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setPushResultCallback
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.databinding.BusiAccountFillOccupationFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 用户当前专业或职务
 */
@ScreenName("Occupation")
class AccountOccupationScene : AccountFillBaseScene<BusiAccountFillOccupationFragmentBinding>(R.layout.busi_account_fill_occupation_fragment) {
    val viewModel: AccountFillPageViewModel by viewModel()
    /**
     * Numeric value of the chosen field, written as the first part of uploadValue.
     */
    private var selectOccupationField: Int = 0
    /**
     * Lazy, so the occupation list is loaded once, on first use.
     */
    private val occupations by lazy { Mustache.Occupation.getDataList() }

    override fun getDataBindConfig() = DataBindingConfig(BR.viewModel, viewModel)
            .addParam(BR.model, currentFillPageInfo)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Stored value has the form "<occupation field>,<role>"
        currentFillPageInfo.uploadValue?.toString()?.split(",")?.let {
            // Only a value with exactly two parts is restored. "3,Teacher" gives field 3 and role
            // "Teacher", while a role that contains a comma splits into more parts and is ignored.
            if (it.size == 2) {
                // A non-numeric field part becomes 0.
                val savedField = it[0].toIntOrNull() ?: 0
                viewModel.selectItems.clear()
                // If no occupation matches the saved value, nothing is added and the fallback
                // below picks the first entry.
                occupations.find { data -> data.value == savedField }?.let{data->viewModel.selectItems.add(data) }
                viewModel.inputEditText.value = it[1]
            }
        }
        if (viewModel.selectItems.isEmpty()) viewModel.selectItems.add(occupations[0])
        selectOccupationField = viewModel.selectItems[0].value
        binding.userFillFieldText.setText(viewModel.selectItems[0].text)
        binding.userFillFieldText.onClick {
            push(SelectOccupationWorkScene::class, SelectOccupationWorkScene.createArguments(selectOccupationField)) {
                setSlideTopAnimation(requireActivity())
                setPushResultCallback<MustacheData> {
                    selectOccupationField = this.value
                    binding.userFillFieldText.setText(this.text)
                    // Picking a field does not change inputEditText, so the observer will not run;
                    // the pair is rebuilt here from the new field and the current role.
                    currentFillPageInfo.uploadValue = "${selectOccupationField},${viewModel.inputEditText.value.trim()}"
                }
            }
        }
        editText = binding.userFillRoleEdit
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.inputEditText.observe(this) {
            it.trim().let { value ->
                currentFillPageInfo.uploadValue = "${selectOccupationField},${value}"
                userFillViewModel.nextButtonEnable.value = value.isNotBlank()
            }
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // Restores the Next state from the current role whenever the page is shown again.
        if (visible) userFillViewModel.nextButtonEnable.value = viewModel.inputEditText.value.isNotBlank()
    }

    override val userFillType: String get() = "occupation"
}
