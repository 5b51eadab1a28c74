/*
 * Lets the user build a new contact to block from a name plus any number of phone and email input
 * rows, which can be added while the screen is open. Each row's binding is kept in phoneBindings
 * or emailBindings, and text watchers on the name and every row call checkButtonEnable, so the add
 * button is enabled once there is a name and at least one non-blank row. On click, each non-blank
 * row is validated and every failing row is marked red. A failure sets needToCheck, after which
 * rows re-validate as they are edited. On success, a ContactModel is passed back through setResult
 * and the scene pops.
 */
package com.selravo.business.account.fragment.blockcontacts

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.selravo.R
import com.selravo.business.account.model.ContactModel
import com.selravo.business.account.util.CharacterParser
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.setResult
import com.selravo.common.ext.checkEmail
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.invisible
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.common.ext.visible
import com.selravo.common.getColorEx
import com.selravo.common.widget.applyKeyBoardListener
import com.selravo.databinding.BusiBlockContactsAddFragmentBinding
import com.selravo.databinding.BusiBlockContactsAddInputItemBinding

class BlockContactsAddScene: BaseScene<BusiBlockContactsAddFragmentBinding>(R.layout.busi_block_contacts_add_fragment) {

    /**
     * Every phone row's binding, in the order added; addInput fills it, and both the click handler
     * and checkButtonEnable read it.
     */
    private val phoneBindings = arrayListOf<BusiBlockContactsAddInputItemBinding>()
    private val emailBindings = arrayListOf<BusiBlockContactsAddInputItemBinding>()

    private val errorColor by lazy { getColorEx(R.color.red) }
    private val normalDividerColor by lazy { getColorEx(R.color.gray_1) }
    private val normalTextColor by lazy { getColorEx(R.color.black_1) }

    /**
     * Starts false and becomes true after the first submit that finds an invalid row; nothing here
     * sets it back to false.
     */
    private var needToCheck = false

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            leftImage {
                pop()
            }
            title(R.string.block_contacts_add)
        }
        binding.contactScrollview.applyKeyBoardListener()

        binding.contactNameEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                checkButtonEnable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })
        // Every row is checked before returning, so every bad row is marked at once; blank rows
        // are skipped. Example: " 1 " trims to "1", length 1, so it is an error; "1 2" has length
        // 3 and is stored as "12".
        binding.contactAddBtn.onClick {
            var checkResult = true
            var import = arrayListOf<String>()
            phoneBindings.forEach {
                val str = it.contactInputEdit.text.toString().trim()
                if (str.isNotBlank()) {
                    if (str.length >= 2) {
                        import.add(str.replace(" ", ""))
                    } else {
                        needToCheck = true
                        checkResult = false
                        setViewBindingIsError(it, true)
                    }
                }
            }
            var mailImport = arrayListOf<String>()
            emailBindings.forEach {
                val str = it.contactInputEdit.text.toString().trim()
                if (str.isNotBlank()) {
                    if (str.checkEmail()) {
                        mailImport.add(str.replace(" ", ""))
                    } else {
                        needToCheck = true
                        checkResult = false
                        setViewBindingIsError(it, true)
                    }
                }
            }
            // Returns without popping, leaving the red rows on screen for correction.
            if (!checkResult) return@onClick

            val name = binding.contactNameEdit.text.toString().trim()
            val parser = CharacterParser.getFirstLetter(name)
            // Turning the lists into sets merges duplicates; rows "12" and "1 2" both become one
            // "12".
            val contact = ContactModel(true, "", parser, false, name, import.toMutableSet(), mailImport.toMutableSet())
            setResult(contact)
            pop()
        }

        binding.contactAddEmailBtn.onClick {
            addInput(binding.contactEmailsContainer, false, true)
        }

        binding.contactAddPhoneBtn.onClick {
            addInput(binding.contactPhonesContainer, true, true)
        }

        // One empty phone row and one empty email row exist from the start, without raising the
        // keyboard; rows added by the buttons do raise it.
        addInput(binding.contactPhonesContainer, true)
        addInput(binding.contactEmailsContainer, false)

        // Runs once so the button starts disabled while the name is empty.
        checkButtonEnable()
    }

    /**
     * Inflates a row, attaches it to the container and records it in the list chosen by isPhone,
     * so the submit and enable checks include it.
     */
    private fun addInput(container: ViewGroup, isPhone: Boolean, showSoft: Boolean = false) {
        val viewBinding = BusiBlockContactsAddInputItemBinding.inflate(layoutInflater)
        container.addView(viewBinding.root)
        if (isPhone) phoneBindings.add(viewBinding) else emailBindings.add(viewBinding)
        val edit = viewBinding.contactInputEdit
        if (showSoft) QMUIKeyboardHelper.showKeyboard(edit, 0)
        edit.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                val str = edit.text.toString().trim()
                // Live checking only begins after a failed submit; before that, typing just
                // updates the button. It uses the same rules as the click handler.
                if (needToCheck) {
                    if (isPhone) {
                        setViewBindingIsError(viewBinding, str.isNotBlank() && str.length < 2)
                    } else {
                        setViewBindingIsError(viewBinding, str.isNotBlank() && !str.checkEmail())
                    }
                }
                checkButtonEnable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })
        if (isPhone) {
            edit.setHint(R.string.enter_phone_hint)
            edit.inputType = InputType.TYPE_CLASS_PHONE
        } else {
            edit.setHint(R.string.enter_email_hint)
            edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
    }

    /**
     * contactEmailsErrorText is a single label for the whole screen, so its visibility follows
     * whichever row was updated last, for phone and email rows alike.
     */
    private fun setViewBindingIsError(viewBinding: BusiBlockContactsAddInputItemBinding, error: Boolean) {
        if (error) {
            viewBinding.contactInputEdit.setTextColor(errorColor)
            viewBinding.contactInputDivider.setBackgroundColor(errorColor)
            binding.contactEmailsErrorText.visible()
        } else {
            viewBinding.contactInputEdit.setTextColor(normalTextColor)
            viewBinding.contactInputDivider.setBackgroundColor(normalDividerColor)
            binding.contactEmailsErrorText.invisible()
        }
    }

    /**
     * Only emptiness is tested here, not format. A name "A" with phone "1" enables the button, and
     * the click handler then rejects it.
     */
    private fun checkButtonEnable() {
        val username = binding.contactNameEdit.text.toString().trim()
        val phone = phoneBindings.firstOrNull { it.contactInputEdit.text.toString().trim().isNotBlank() }
        val email = emailBindings.firstOrNull { it.contactInputEdit.text.toString().trim().isNotBlank() }
        binding.contactAddBtn.isEnabled = username.isNotEmpty() && !(phone == null && email == null)
    }

}
