/*
 * Shows an occupation form made of a field label, chosen from the Occupation data list, and a
 * free-text role. The field's numeric value is kept in selectOccupationField. It is set first from
 * the arguments and later by the entry that SelectOccupationWorkScene pushes back. On submit, the
 * value, the role and a combined display string are packed into an OccupationResult, and the scene
 * pops.
 */
package com.selravo.business.account.fragment.select

import android.os.Bundle
import androidx.core.os.bundleOf
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.api.model.Mustache
import com.selravo.api.model.MustacheData
import com.selravo.api.model.getDataList
import com.selravo.business.account.model.OccupationResult
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setPushResultCallback
import com.selravo.common.base.scene.setResult
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.databinding.BusiAccountSelectOccupationFragmentBinding

/**
 * 选择职业
 */
class SelectOccupationScene :
    BaseScene<BusiAccountSelectOccupationFragmentBinding>(R.layout.busi_account_select_occupation_fragment) {

    companion object {
        private const val KEY_SELECT_OCCUPATION_FIELD = "select_occupation_field"
        private const val KEY_SELECT_OCCUPATION_ROLE = "select_occupation_role"

        /**
         * Builds the arguments that initView reads: field is matched against each entry's value,
         * and role prefills the role edit text.
         */
        fun createArguments(field: Int, role:String): Bundle {
            return bundleOf(
                KEY_SELECT_OCCUPATION_FIELD to field,
                KEY_SELECT_OCCUPATION_ROLE to role,
            )
        }
    }

    private var selectOccupationField: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            leftImage {
                pop()
            }
        }

        binding.detailsTitleText.text = getString(R.string.user_occupation_title)
        binding.detailsTitleText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.profile_occupation_icon, 0, 0)

        // Reads the same key as KEY_SELECT_OCCUPATION_FIELD, so this yields 0 when the arguments
        // or the key are missing.
        selectOccupationField = arguments?.getInt("select_occupation_field", 0) ?: 0
        val list = Mustache.Occupation.getDataList(requireSceneContext())
        // When no entry's value matches, the first entry is used, so field 0 with no entry valued
        // 0 shows list[0]; an empty list makes list[0] throw.
        val field = list.firstOrNull { it.value == selectOccupationField } ?: list[0]

        binding.userSelectFieldText.text = field.text
        // Overwritten with the chosen entry's value so that the stored value matches the shown
        // label, even after the fallback above.
        selectOccupationField = field.value
        binding.userSelectRoleEdit.setText(requireArguments().getString(KEY_SELECT_OCCUPATION_ROLE, ""))

        // 选择领域
        binding.userSelectFieldText.onClick {
            // Passes the current value so the picker can preselect it, and the callback replaces
            // both the stored value and the label with the picked entry.
            push(
                SelectOccupationWorkScene::class,
                SelectOccupationWorkScene.createArguments(selectOccupationField),
            ) {
                setSlideTopAnimation(requireActivity())
                setPushResultCallback<MustacheData> {
                    selectOccupationField = this.value
                    binding.userSelectFieldText.text = this.text
                }
            }
        }

        // 提交
        binding.detailsSubmitBtn.onClick {
            val role = binding.userSelectRoleEdit.text.toString().trim()
            val field = binding.userSelectFieldText.text.toString().trim()
            // A blank field or blank role keeps the scene open and sets no result.
            if (field.isBlank() || role.isBlank()) return@onClick
            // For a label "Design" and role "Lead" this gives "Design / Lead".
            val display = "$field / $role"
            // The result carries the numeric field value rather than the label text, and it is set
            // before pop so the caller can receive it.
            setResult(OccupationResult(field = selectOccupationField, role = role, display = display))
            pop()
        }
    }
}
