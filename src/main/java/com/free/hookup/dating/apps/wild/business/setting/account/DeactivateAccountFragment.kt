/*
 * Lets the user give a reason for leaving and then deactivates or deletes the account; a boolean
 * argument read in onCreate picks which of the two. init fills a list with fixed reasons and also
 * wires a free-text field, with one action button between them. Focusing the text field clears the
 * list choice, and when both a choice and text exist the list choice wins. The button goes through
 * deactivateAccount, which picks one of two confirmation dialogs by whether the profile is already
 * hidden from all. Confirming calls the host activity's delete or disable with the reason text and
 * a numeric key, which is zero for free text.
 */
package com.free.hookup.dating.apps.wild.business.setting.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.busevent.HideProfileChangeEvent
import com.free.hookup.dating.apps.wild.extension.checkRseason
import com.quavimex.android.utils.MustacheUtils
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.ext.addAutoDismissAction
import com.quavimex.base.ext.showDialog
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.SimpleOnItemClickListener
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.fragment_deactivate_account.*

class DeactivateAccountFragment : KFragment() {
    // Stays false (deactivate mode) unless the arguments hold KEY. It is read in onCreate, so it
    // is set before init builds the texts and dialogs.
    private var delete = false
    // Holds the picked reason map, or null when none is picked or the text field has taken focus.
    // The adapter compares it to each row by map equality to decide where the tick shows.
    var selectreason :Map<String,Any> ?= null
    override fun editMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    // Loaded only on first use, which happens only when the e-mail subject is built.
    private val genders: List<Map.Entry<String, String>> by lazy {
        MustacheUtils.getInstance().getDataList(mActivity, "gender.mustache")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, delete keeps its default of false.
        arguments?.let { bundle ->
            delete = bundle.getBoolean(KEY, false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_deactivate_account
    }

    override fun init(savedInstanceState: Bundle?) {

        if (delete) {
            initTopbar(R.string.delete_account)
            tips.setText("Before deleting, please tell us why you're leaving")
            btn_deactivate.setText(R.string.delete)
        } else{
            initTopbar(R.string.deactivate_account)
        }

        // Keys 1 to 14 are sent as the reason type; 0 is used only for free text.
        val reasons = listOf(
            mapOf("value" to "I met someone on this app","key" to 1),
            mapOf("value" to "I met someone somewhere else","key" to 2),
            mapOf("value" to "Not enough people","key" to 3),
            mapOf("value" to "I'm not getting any matches","key" to 4),
            mapOf("value" to "Too many messages","key" to 5),
            mapOf("value" to "Harassing messages","key" to 6),
            mapOf("value" to "App crashes too often","key" to 7),
            mapOf("value" to "Personal Privacy","key" to 8),
            mapOf("value" to "Matches are too far away","key" to 9),
            mapOf("value" to "Too difficult to use","key" to 10),
            mapOf("value" to "Fake profiles/photos","key" to 11),
            mapOf("value" to "Advertiser/Spam","key" to 12),
            mapOf("value" to "Need to pay","key" to 13),
            mapOf("value" to "Need a break","key" to 14)
        )

        class Adapter(data: List<Map<String,Any>>): CommonAdapter<Map<String,Any>>(mActivity, R.layout.item_deactivate_reason, data){
            override fun convert(holder: ViewHolder, data: Map<String,Any>, position: Int) {
                holder.setText(R.id.tv_title, data["value"].toString())
                // Equality compares map contents, and every entry differs, so at most one row
                // shows the tick; a null choice hides them all.
                holder.setVisible(R.id.img_select, if(selectreason == data) true else false)
            }
        }
        val adapter = Adapter(reasons)
        adapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(holder: ViewHolder, position: Int) {
                var timap = reasons[position]
                // Tapping the row that is already picked changes nothing and does not open the
                // story dialog again.
                if (timap != selectreason){
                    selectreason = timap
                    adapter.notifyDataSetChanged()
                    btn_deactivate.isEnabled = true
                    // "Met someone on this app" offers to share the story by e-mail
                    if (position == 0){
                        sendStoryDialog()
                    }
                }
                // Moving focus to the list takes it off et_other, so a later tap on the text field
                // fires its focus listener again and clears the choice.
                recycler.requestFocus()

            }
        })

        // Example: the user picks "Need a break" and then taps the text field; the tick disappears
        // and the button stays enabled only if the trimmed text passes checkRseason.
        et_other.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                selectreason = null
                adapter.notifyDataSetChanged()
                val reson: String = et_other.text.toString().trim()
                btn_deactivate.isEnabled = reson.checkRseason()
            }
        })

        et_other.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Typing re-checks the button against the untrimmed text but leaves selectreason as it
            // is; only gaining focus clears it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btn_deactivate?.apply {
                    isEnabled = s?.toString()?.checkRseason() ?: false
                }
            }
        })
        recycler.adapter = adapter
        // The button stays disabled until a row is picked or valid text is entered.
        btn_deactivate.isEnabled = false
        btn_deactivate.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val reson: String = et_other.text.toString().trim()
                if (selectreason != null){
                    // The key is turned into an Int through its string form; for example, "Too
                    // many messages" gives deactivateAccount("Too many messages", 5).
                    deactivateAccount(selectreason!!["value"].toString(),selectreason!!["key"].toString().toInt())
                } else if (reson.isNotEmpty()) {
                    // Free text is sent trimmed with type 0. If the trimmed text is empty and
                    // nothing is picked, the click does nothing.
                    deactivateAccount(reson,0)
                }
            }
        })
    }

    private fun deactivateAccount(reason: String, type: Int) {
        // When the profile is already hidden from all, the dialog without the hide option is
        // shown; otherwise the dialog offers hiding as a third choice.
        if (userDataManager.getUserStore().settings.hideFromAll == 1){
            showDeactivateDialog(reason,type)
        }else{
            showHideDeactivateDialog(reason,type)
        }
    }

    private fun sendStoryDialog(){
        showDialog(
            QMUIDialog.MessageDialogBuilder(mActivity)
                .setMessage(R.string.share_story_message)
                .addAutoDismissAction(null, R.string.button_no, null)
                .addAutoDismissAction(null, R.string.button_yes, {
                    try {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse("mailto:support@mailhost.example")
                        // The subject joins username, gender label and email with slashes. The
                        // label is looked up in genders by the gender's string form, and an
                        // unmatched gender prints "null".
                        intent.putExtra(Intent.EXTRA_SUBJECT,"Share dating tips ${userDataManager.getUserStore().username}/${genders.firstOrNull { it.key == userDataManager.getUserStore().gender.toString() }?.value}/${userDataManager.getUserStore().email}")
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showSendEMailDialog()
                    }
                })
        )
    }

    private fun showSendEMailDialog(){
        showDialog(
            QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle(R.string.no_mail_accounts)
                .setMessage(R.string.enable_send_email)
                .addAutoDismissAction("Ok", null, null)
        )
    }
    // Has three actions: Cancel, the delete or deactivate confirmation, and a choice that hides or
    // pauses the profile through changeSetting("1"), posts HideProfileChangeEvent, and closes this
    // screen without touching the account.
    private fun showHideDeactivateDialog(reason: String, type: Int){

        showDialog(
            QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle(if(delete) R.string.delete_account_title else R.string.deactivate_account_title)
                .setMessage(if(delete) R.string.Delete_account_description else R.string.deactivate_account_description)
                .addAutoDismissAction("Cancel", null, null)
                .addAutoDismissAction(null, if(delete) R.string.delete else R.string.deactivate, {
                    if(delete){
                        (mActivity as MainActivity).delete(reason,type)
                    }else{
                        (mActivity as MainActivity).disable(reason,type)
                    }
                })
                .addAutoDismissAction(null, if(delete) R.string.pause_account else R.string.hide_profile, {
                    (mActivity as MainActivity).changeSetting("1")
                    EventBusManager.getInstance().post(HideProfileChangeEvent())
                    finish()
                })
        ).setOnDismissListener(dialogOnDismissListener)
    }
    // Same as showHideDeactivateDialog but with only Cancel and the confirmation, because the
    // profile is already hidden.
    private fun showDeactivateDialog(reason: String, type: Int){
        showDialog(
            QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle(if(delete) R.string.delete_account_title_with_hidden_profile else R.string.deactivate_account_title_with_hidden_profile)
                .setMessage(if(delete) R.string.delete_account_description_with_hidden_profile else R.string.deactivate_account_description_with_hidden_profile)
                .addAutoDismissAction("Cancel", null, null)
                .addAutoDismissAction(null, if(delete) R.string.delete else R.string.deactivate, {
                    if(delete){
                        (mActivity as MainActivity).delete(reason,type)
                    }else{
                        (mActivity as MainActivity).disable(reason, type)
                    }
                })
        ).setOnDismissListener(dialogOnDismissListener)
    }
    companion object {
        const val KEY = "delete_account"

        /**
         * Stores the flag under KEY in the arguments; a fragment built with the plain constructor
         * runs in deactivate mode.
         */
        fun newInstace(delete: Boolean): DeactivateAccountFragment {
            return DeactivateAccountFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY, delete)
                }
            }
        }
    }
}
