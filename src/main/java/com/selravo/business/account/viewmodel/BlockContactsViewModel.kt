/*
 * Manages a blocked-contacts screen: it reads device contacts, loads the server's block list, and
 * blocks or unblocks entries. getBlockedContacts groups the server's rows into one ContactModel
 * per name, then calls refreshLocalContacts. That method hides any device contact whose phones and
 * emails are all already blocked under the same name. addBlockContact and updateBlockContacts
 * upload only values not yet blocked, as a JSON list. On success they merge into blockedContacts,
 * re-sort it by letter then name, and fire events. Because local filtering reads blockedContacts,
 * the block list should load first, and any successful change makes onCleared post a global event.
 */
package com.selravo.business.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drake.net.utils.withIO
import com.github.tamir7.contacts.Contacts
import com.selravo.R
import com.selravo.api.event.BlockContactsChangedEvent
import com.selravo.business.account.model.ContactModel
import com.selravo.business.account.model.ContactNWModel
import com.selravo.business.account.util.CharacterParser
import com.selravo.business.login.model.PhoneCountryCode
import com.selravo.business.login.model.PhoneNumber
import com.selravo.business.login.util.Utility
import com.selravo.common.GlobalContext
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.parseArray
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.toJSONString
import com.selravo.common.getStringEx
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.launch

/**
 * Every block-list read, upload and delete goes through the given repository.
 */
class BlockContactsViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    /**
     * Holds the full mapped device contact list, taken before blocked contacts are filtered out.
     */
    private var rootContacts: List<ContactModel>? = null

    /**
     * Device contacts that still have at least one unblocked phone or email; their isSelected
     * flags decide what updateBlockContacts uploads.
     */
    val localContacts = MutableLiveData<MutableList<ContactModel>>()
    /**
     * One entry per name, kept sorted by letter then name; it is matched against local contacts by
     * name alone.
     */
    val blockedContacts = MutableLiveData<MutableList<ContactModel>>()

    /**
     * Carries the removed model after a single delete succeeds.
     */
    val deleteBlockContact = SingleLiveEvent<ContactModel>()

    val deleteBlockContacts = Single2LiveEvent()

    //改变了屏蔽联系人列表
    val blockContactsChanged = Single2LiveEvent()

    val uploadBlockContacts = Single2LiveEvent()

    val requestContactsFailed = Single2LiveEvent()

    /**
     * This is resolved once, on the first upload, with "US" as the initial region.
     */
    private val initCountryCode: PhoneCountryCode by lazy {
        val codeList = Utility.getAllPhoneCountryCodes(
            GlobalContext.instance,
            emptyList()
        )
        // The !! throws if no initial value is found for the region.
        Utility.getInitialValue(
            GlobalContext.instance,
            codeList,
            PhoneNumber(countryCodeIso = "US")
        )!!
    }

    /**
     * Set only after a successful upload or delete, and read once in onCleared.
     */
    private var hasChanged = false

    fun refreshLocalContacts() {
        viewModelScope.launch {
            // Any failure while reading or mapping contacts is discarded, leaving localContacts
            // unchanged.
            runCatching {
                //获取联系人
                val contacts = withIO {
                    // Contacts with neither a phone nor an email are dropped, so every mapped
                    // model has at least one value to block.
                    Contacts.getQuery().find().filter {
                        it.phoneNumbers.isNullOrEmpty().not() || it.emails.isNullOrEmpty().not()
                    }.map {
                        ContactModel(
                            false,
                            contactId = it.id.toString(),
                            letter = CharacterParser.getFirstLetter(it.displayName),
                            name = it.displayName,
                            //去除联系人中的空格
                            phones = it.phoneNumbers.map { phoneNumber ->
                                phoneNumber.number.replace(" ", "")
                            }.toMutableSet(),
                            emails = it.emails.map { email ->
                                email.address.replace(" ", "")
                            }.toMutableSet()
                        )
                    }.apply {
                        rootContacts = this
                    }.filter {
                        //过滤掉已经完全屏蔽的联系人
                        val blockContact =
                            blockedContacts.value?.firstOrNull { bc ->
                                bc.name == it.name
                            }
                        // A contact stays only if some phone or email is not yet blocked under its
                        // name; e.g. local Ann {p1, p2} against blocked Ann {p1} stays, but local
                        // Ann {p1} with no emails is dropped.
                        if (blockContact == null) true else {
                            (it.phones.isNullOrEmpty()
                                .not() && blockContact.phones?.containsAll(it.phones!!) != true) ||
                                    (it.emails.isNullOrEmpty()
                                        .not() && blockContact.emails?.containsAll(it.emails!!) != true)
                        }
                    }
                }
                // Runs after withIO returns, back on viewModelScope's dispatcher, so setting value
                // directly is allowed.
                localContacts.value = contacts.toMutableList()
            }
        }
    }

    /**
     * Returns true once the upload is started, not when it succeeds; returns false with a toast
     * when nothing new is left to block.
     */
    fun addBlockContact(model: ContactModel): Boolean {
        val bodyList = arrayListOf<Any>()
        val bodyMap = mutableMapOf<String, Any>().apply {
            put("username", model.name)
        }
        val blockContact = blockedContacts.value?.firstOrNull {
            it.name == model.name
        }
        //整理要屏蔽的号码
        blockContact?.let {
            //去除要屏蔽的联系人中的重复信息
            model.removeExits(it)
        }
        model.phones?.let {
            if (it.isNotEmpty()) {
                bodyMap["phones"] = it
            }
        }
        model.emails?.let {
            if (it.isNotEmpty()) {
                bodyMap["emails"] = it
            }
        }
        // username is always present, so a size of 1 means model has no new phones or emails.
        if (bodyMap.size <= 1) {
            showToast(getStringEx(R.string.block_contacts_already_contact_error))
            return false
        }
        bodyList.add(bodyMap)
        // Produces a one-element list such as [{"username":…,"phones":[…],"emails":[…]}], the same
        // shape updateBlockContacts sends.
        val json = bodyList.toJSONString()!!
        dialogRequest({
            repository.uploadBlockContacts(
                initCountryCode.isoCode,
                initCountryCode.countryCode,
                json
            )
        }, {
            hasChanged = true

            //缓存屏蔽列表中
            val blockedList = blockedContacts.value
            val newBlockedContacts = if (blockedList == null) {
                mutableListOf(model)
            } else {
                // The same-name entry found before the upload is updated in place; the model is
                // appended only when no such entry exists.
                blockContact?.let {
                    blockContact.updateContactModel(model)
                } ?: blockedList.add(model)
                blockedList
            }

            // Order by letter, then name, the same order getBlockedContacts uses.
            newBlockedContacts.sortWith(compareBy({ it.letter }, { it.name }))
            blockedContacts.value = newBlockedContacts
            //刷新本地联系人
            refreshLocalContacts()

            // Fired after blockedContacts and the local refresh have been started, so observers
            // see the new block list.
            blockContactsChanged.call()
        })

        return true
    }

    //屏蔽所选联系人
    fun updateBlockContacts() {
        //获取被选中的联系人
        val newBlockContacts = localContacts.value?.filter { it.isSelected } ?: return

        // Collects one map per selected contact that still has something new to block.
        val bodyList = arrayListOf<Any>()
        newBlockContacts.forEach { newBlockContact ->
            val bodyMap = mutableMapOf<String, Any>().apply {
                put("username", newBlockContact.name)
            }
            val blockContact = blockedContacts.value?.firstOrNull {
                it.name == newBlockContact.name
            }
            //整理要屏蔽的号码
            newBlockContact.phones?.let {
                if (it.isNotEmpty()) {
                    val phones = mutableListOf<String>()
                    blockContact?.let { blockContact ->
                        it.forEach { phone ->
                            if (blockContact.phones?.contains(phone) == true) {
                                // Acts like continue: the phone is already blocked under this
                                // name, so it is skipped; e.g. selected {p1, p2} against blocked
                                // {p1} sends [p2].
                                return@forEach
                            }
                            phones.add(phone)
                        }
                    } ?: apply {
                        // With no same-name blocked entry, every phone is new.
                        phones.addAll(it)
                    }
                    if (phones.isNotEmpty()) {
                        bodyMap["phones"] = phones
                    }
                }
            }
            newBlockContact.emails?.let {
                if (it.isNotEmpty()) {
                    val emails = mutableListOf<String>()
                    blockContact?.let { blockContact ->
                        it.forEach { email ->
                            if (blockContact.emails?.contains(email) == true) {
                                return@forEach
                            }
                            emails.add(email)
                        }
                    } ?: apply {
                        emails.addAll(it)
                    }
                    if (emails.isNotEmpty()) {
                        bodyMap["emails"] = emails
                    }
                }
            }
            // Contacts whose values are all already blocked are left out of the upload.
            if (bodyMap.size > 1) {
                bodyList.add(bodyMap)
            }
        }
        // Reached when localContacts held no selection or everything selected was already blocked;
        // the toast is shown and finish is called instead of a request.
        if (bodyList.isEmpty()) {
            showToast(getStringEx(R.string.block_contacts_already_contact_error))
            finish()
            return
        }
        val json = bodyList.toJSONString()!!
        dialogRequest({
            repository.uploadBlockContacts(
                initCountryCode.isoCode,
                initCountryCode.countryCode,
                json
            )
        }, {
            hasChanged = true
            //刷新屏蔽列表
            val newBlockedContacts =
                blockedContacts.value?.apply {
                    // Selected models are merged into existing same-name entries, or appended.
                    newBlockContacts.forEach { newBlockContact ->
                        val existing = firstOrNull { it.name == newBlockContact.name }
                        // The full selected model is merged, not only the new values that were
                        // uploaded.
                        if (existing != null) existing.updateContactModel(newBlockContact) else add(newBlockContact)
                    }
                } ?: newBlockContacts.toMutableList()
            newBlockedContacts.sortWith(compareBy({ it.letter }, { it.name }))
            blockedContacts.value = newBlockedContacts

            // The !! relies on localContacts having been non-null when the selection was read at
            // the start.
            val newLocalContacts = localContacts.value!!
            // Must run before isSelected is cleared below, since removal matches on that flag.
            newLocalContacts.removeAll() { it.isSelected }
            localContacts.value = newLocalContacts

            // These same objects now sit in blockedContacts, so clearing keeps them from showing
            // as selected there.
            newBlockContacts.forEach {
                it.isSelected = false
            }
            blockContactsChanged.call()

            // Sent after blockContactsChanged, so both observers run once per successful batch.
            uploadBlockContacts.call()
        })
    }

    fun getBlockedContacts() {
        request({ repository.getBlockContacts() }, {
            // The server returns one row per username with at most one email and one phone each;
            // sorting by username puts rows for a name next to each other, which the grouping
            // below needs.
            val models = it.getString("contacts")
                .parseArray(ContactNWModel::class.java)!!
                .sortedBy { it.username }
            val cds =
                mutableListOf<ContactModel>()
            var currName: String? = null
            // These alias the current model's sets, so later add calls change the model directly.
            var emails: MutableSet<String>? = null
            var phones: MutableSet<String>? = null
            var currContactModel: ContactModel? = null

            models.forEach { model ->
                if (model.username != currName) {
                    currName = model.username
                    currContactModel = ContactModel(
                        letter = CharacterParser.getFirstLetter(model.username),
                        name = model.username
                    ).apply {
                        cds += this

                        // Reset so a previous name's sets are never extended with this name's
                        // values.
                        emails = null
                        phones = null

                        //邮箱
                        model.email?.let {
                            if (it.isNotBlank()) {
                                emails = mutableSetOf(it)
                                this.emails = emails
                            }
                        }
                        //手机
                        model.phone?.let {
                            if (it.isNotBlank()) {
                                phones = mutableSetOf(it)
                                this.phones = phones
                            }
                        }
                    }
                }else{
                    //邮箱
                    model.email?.let {
                        if (it.isNotBlank()) {
                            // The first row for this name had no such value, so the set is created
                            // and attached to the model now.
                            if (emails == null) {
                                emails = mutableSetOf(it)
                                currContactModel!!.emails = emails
                            } else {
                                emails?.add(it)
                            }
                        }
                    }
                    //手机
                    model.phone?.let {
                        if (it.isNotBlank()) {
                            if (phones == null) {
                                phones = mutableSetOf(it)
                                currContactModel!!.phones = phones
                            } else {
                                phones?.add(it)
                            }
                        }
                    }
                }
            }
            // Sorted again by first letter and name, since rows were ordered only by username.
            cds.sortWith(compareBy({ it.letter }, { it.name }))
            // Set before refreshLocalContacts so its filter reads the fresh block list.
            blockedContacts.value = cds
            //刷新联系人
            refreshLocalContacts()
        }, {
            // Only a failed read fires this event; nothing else changes.
            requestContactsFailed.call()
        })
    }

    fun deleteContact(model: ContactModel) {
        dialogRequest({ repository.deleteBlockContact(model.name) }, {
            hasChanged = true
            // The list is changed in place without reassigning value, so observers learn of it
            // through deleteBlockContact.
            blockedContacts.value?.remove(model)
            deleteBlockContact.value = model
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun deleteContacts() {
        dialogRequest({ repository.deleteAllBlockContacts() }, {
            hasChanged = true
            // Cleared in place for the same reason; deleteBlockContacts tells observers.
            blockedContacts.value?.clear()
            deleteBlockContacts.call()
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    /**
     * Each contact gets the opposite of the argument, so selectAll(true) clears every selection
     * and selectAll(false) selects all.
     */
    fun selectAll(selectAll: Boolean) {
        localContacts.value?.let {
            // The value is non-null inside let, so only an empty list returns early.
            if (it.isNullOrEmpty()) {
                return
            }
            it.forEach {contactModel->
                contactModel.isSelected = selectAll.not()
            }
            // Reassigns the same list so observers are notified of the flag changes.
            localContacts.value = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The global event is posted only when at least one server change succeeded while this
        // view model was alive.
        if (hasChanged) {
            postEvent(BlockContactsChangedEvent())
        }
    }

}
