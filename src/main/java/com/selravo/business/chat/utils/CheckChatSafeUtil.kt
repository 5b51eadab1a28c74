/*
 * Decides whether the user's recent sent messages should trigger a chat mute by scanning them for
 * emails, phone numbers and flagged words. check skips the scan while a service-set mute still
 * lies in the future. Otherwise it loads messages sent in the last twelve hours and groups those
 * with the same detected item, one entry per conversation, pruning entries too far apart in time.
 * When a group reaches ten, the result carries those messages as JSON, the item as reason and a
 * mute end in seconds. needUpload then decides whether that result should be reported.
 */
package com.selravo.business.chat.utils

import android.annotation.SuppressLint
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.selravo.business.chat.model.MuteStatus
import com.selravo.common.ext.findEmail
import com.selravo.common.ext.toJSONString
import com.selravo.core.account.AccountStore
import com.selravo.im.core.realm.RealmManager
import com.selravo.utils.toTimestamp
import java.util.Date
import java.util.Locale
import timber.log.Timber

@SuppressLint("ConstantLocale")
object CheckChatSafeUtil {
    private const val MAX_SAME_MESSAGES_COUNT = 10
    private const val CHECKING_TIME_RANGE = 10 * 60
    /**
     * Twelve hours in seconds. It sets both how far back the scan looks and the mute length added
     * to the first flagged send time.
     */
    private const val SECONDS_CHAT_MUTE_DURATION = 12 * 60 * 60

    fun check(): ViolationResult? {
        val setting = AccountStore.setting
        Timber.d("check: ${setting.muteTime}")
        // The parsed time is compared with System.currentTimeMillis(). A value of 0 or less counts
        // as having no mute time.
        val muteTs = setting.muteTime.toTimestamp("yyyy-MM-dd HH:mm:ss")
        // Only the solved-by-service status with a future end skips the scan. Any other status, or
        // a past or unparsed time, scans again.
        val isMuting =
            setting.muteStatus == MuteStatus.MessageForceShuttingUpStatusSolvedByService.type
                    && muteTs > 0 && muteTs - System.currentTimeMillis() > 0
        return if (isMuting) {
            null
        } else {
            checkSameMessageWhereSentInOneHour()
        }
    }

    /**
     * 是否需要上传
     */
    fun needUpload(result: ViolationResult): Boolean {
        val setting = AccountStore.setting
        // result.muteTs is in seconds, so the clock is divided by 1000. A result whose mute end
        // has already passed is never uploaded.
        val isMuting = result.muteTs > System.currentTimeMillis() / 1000
        if (!isMuting) {
            return false
        }
        val muteStatus = setting.muteStatus
        val muteTs = setting.muteTime.toTimestamp("yyyy-MM-dd HH:mm:ss")
        // For a live result, upload happens when the stored status is not has-shut-up, or when it
        // is has-shut-up with a parsed end already past. Has-shut-up with a future or unparsed
        // time blocks it.
        val isMuteExpired =
            muteStatus == MuteStatus.MessageForceShuttingUpStatusHasShutUp.type
                    && muteTs > 0 && muteTs - System.currentTimeMillis() < 0
        val isMuteOtherReason = muteStatus != MuteStatus.MessageForceShuttingUpStatusHasShutUp.type
        return isMuteOtherReason || isMuteExpired
    }

    /**
     * region defaults to the device locale's country and is the default region for numbers written
     * without a country code. The first group to reach the limit is returned; if none does, the
     * result is null.
     */
    private fun checkSameMessageWhereSentInOneHour(
        region: String = Locale.getDefault().country ?: ""
    ): ViolationResult? {
        val map = LinkedHashMap<String, ArrayList<ViolationMessageInfo>>()
        // Send time of the first flagged message seen for any item. The mute end counts from it,
        // not from the group that hits the limit.
        var beforeSentOneHourTime = 0L
        // The cutoff is now minus twelve hours, rounded down to whole seconds.
        val results = RealmManager.getSentMessages(
            Date((System.currentTimeMillis() / 1000 - SECONDS_CHAT_MUTE_DURATION) * 1000)
        )
        results.forEach { message ->
            val conversionId = message.conversation?.conversationId ?: ""
            val sendTime = message.sendDate.time
            val content = message.message
            val messageId = message.serverMsgId ?: message.clientMsgId

            // The returned string, not the message, is the group key. An email or phone number
            // groups repeats of the same contact, while a flagged-word hit keys on the whole
            // message text.
            val violator = checkMessageIsViolation(content, region)
            if (violator?.isNotBlank() != true) {
                return@forEach
            }

            if (beforeSentOneHourTime == 0L) {
                beforeSentOneHourTime = sendTime
            }

            var isDone = false
            val lists = map.getOrPut(violator) { arrayListOf() }
            if (lists.isNotEmpty()) {
                // Because a repeat from a conversation already in the group is skipped, reaching
                // the limit needs ten distinct conversations.
                val exist = lists.any { it.conversionId == conversionId }
                if (exist) {
                    return@forEach
                }
                // The difference is first entry minus current, so it grows when the current
                // message is older than the first one kept. Send times are in ms, the range in s.
                val longest = (lists.first().sendTime - sendTime) / 1000 > CHECKING_TIME_RANGE
                if (longest) {
                    // Drops leading entries too far from the current message and stops at the
                    // first one within range.
                    val iterator = lists.iterator()
                    while (iterator.hasNext() && !isDone) {
                        val item = iterator.next()
                        // Example: an entry sent 700 s after the current message gives 700 > 600
                        // and is removed. One sent 300 s after it stops the loop, and later
                        // entries stay unchecked.
                        val isExpires = (item.sendTime - sendTime) / 1000 > CHECKING_TIME_RANGE
                        if (isExpires) {
                            iterator.remove()
                        } else {
                            isDone = true
                        }
                    }
                }
            }
            // The current message is added unless its conversation is already in the group.
            lists.add(
                ViolationMessageInfo(
                    messageId = messageId,
                    content = content,
                    conversionId = conversionId,
                    sendTime = sendTime
                )
            )

            // The result is built as soon as a group reaches ten, and the scan stops there, so
            // later messages are never checked.
            if (lists.size >= MAX_SAME_MESSAGES_COUNT) {
                val messages = lists.map { info ->
                    mapOf(
                        "message_id" to info.messageId,
                        "content" to info.content
                    )
                }.toJSONString()
                // Example: a first flagged send at 1,000,000,000 ms gives muteTs 1,000,000 +
                // 43,200 = 1,043,200 s.
                return ViolationResult(
                    messagesJsonData = messages,
                    reason = violator,
                    muteTs = beforeSentOneHourTime / 1000 + SECONDS_CHAT_MUTE_DURATION
                )
            }
        }
        return null
    }

    /**
     * Checks run in order: email, whole text as a phone number, phone-like runs, then flagged
     * words. The first hit is returned, and blank text gives null.
     */
    private fun checkMessageIsViolation(message: String, region: String): String? {
        if (message.isBlank()) {
            return null
        }
        val email = message.findEmail()
        if (email != null) {
            Timber.tag("CheckUnSafeMessage").d("检测到邮箱 $email")
            return email
        }

        val phoneUtil = PhoneNumberUtil.getInstance()
        // The whole text is parsed as one number. Parse errors and invalid numbers both count as
        // no match.
        var phoneNumber: String? = try {
            val phoneNumber = phoneUtil.parse(message, region)
            val isValidNumber = phoneUtil.isValidNumber(phoneNumber)
            if (isValidNumber) phoneNumber.toString() else null
        } catch (ex: Throwable) {
            null
        }
        if (phoneNumber != null) {
            Timber.tag("CheckUnSafeMessage").d("检测到手机号码 $phoneNumber")
            return phoneNumber
        }

        // Matches runs of five or more digits, plus signs, dashes, parentheses, spaces or x. Only
        // runs longer than five are parsed, and any stops at the first valid one, whose string is
        // kept in phoneNumber.
        val regex = "[+\\-() \\dxX]{5,}".toRegex()
        val matches = regex.findAll(message).toList()
        if (matches.isNotEmpty()) {
            matches.any { matchResult ->
                val item = matchResult.value
                val isAnyPhone = if (item.length > 5) {
                    try {
                        val phone = phoneUtil.parse(item, region)
                        val isValidNumber = phoneUtil.isValidNumber(phone)
                        if (isValidNumber) phoneNumber = phone.toString()
                        isValidNumber
                    } catch (ex: Throwable) {
                        false
                    }
                } else {
                    false
                }
                isAnyPhone
            }
            if (phoneNumber != null) {
                Timber.tag("CheckUnSafeMessage").d("检测到手机号码 $phoneNumber")
                return phoneNumber
            }
        }

        // Matched anywhere in the text, ignoring case. The commas inside the brackets are literal
        // members of those classes.
        val regexSensitive =
            ".*k[-,*,?,%,&,!, ]*[i,1,l]{1}[-,*,?,%,&,!, ]*k.*|.*sna?p.*|.*whatsap{1,2}.*|.*fb.*|.*facebo{1,2}k.*|.*cash.*|.*ins.*|.*onlyfans.*|.*[0-9a-zA-Z]{2,}\\.com.*|.*venmo.*|.*\\big\\b.*|.*vibe.*|.*gmail.*|.*number.*".toRegex(
                RegexOption.IGNORE_CASE
            )
        val find = regexSensitive.find(message)
        if (find != null) {
            Timber.tag("CheckUnSafeMessage").d("检测到敏感词 $message")
            return message
        }

        return null
    }

    /**
     * muteTs is seconds since the epoch. messagesJsonData is built from maps of message_id and
     * content for the grouped messages.
     */
    class ViolationResult(
        val messagesJsonData: String,
        val reason: String,
        val muteTs: Long,
    )

    class ViolationMessageInfo(
        val messageId: String,
        val content: String,
        val conversionId: String,
        val sendTime: Long,
    )
}
