/*
 * Shows the one-to-one chat with the user passed in the arguments: a title bar with that user's
 * avatar and name, a message list fed by a Realm query, an input area, like and dislike buttons
 * and a mute countdown. initView builds the views and wires the list, input and picker listeners,
 * then asks the view model whether chatting is allowed. dataObserver reacts to that answer
 * (canChatWith) by refreshing the input state, starting the mute timer and choosing the empty
 * view. Sending, input state and the send-before-matching flow read canChatWith and return early
 * while it is still null. MessageCenter gets this chat's user id when the view is built and loses
 * it in onDestroyView; messages are marked read in onStop.
 */
package com.selravo.business.chat.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import com.bytedance.scene.ktx.isDestroyed
import com.bytedance.scene.ktx.requestPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.MessageDialog
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.selravo.BR
import com.selravo.R
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.api.enums.TrueOrFalse
import com.selravo.api.event.UpgradeVipEvent
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.business.chat.adapter.message.MessageListAdapter
import com.selravo.business.chat.dialog.ChatQuickAction
import com.selravo.business.chat.dialog.ImageAiCheckedDialog
import com.selravo.business.chat.dialog.UnSafeTipsDialog
import com.selravo.business.chat.model.GifModel
import com.selravo.business.chat.snap.SendChatImageScene
import com.selravo.business.chat.utils.CheckChatSafeUtil
import com.selravo.business.chat.view.LikeCommentLayoutHelper
import com.selravo.business.chat.view.OnChatListener
import com.selravo.business.chat.viewmodel.ChatViewModel
import com.selravo.business.imageviewer.MediaViewer
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.Constant
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.copyText
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.applySpanV2
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.fadeIn
import com.selravo.common.ext.gone
import com.selravo.common.ext.jumpNotificationSettings
import com.selravo.common.ext.toJSONString
import com.selravo.common.ext.visible
import com.selravo.common.imageloader.loadImage
import com.selravo.core.account.AccountStore
import com.selravo.core.account.PhotoStatus
import com.selravo.core.cache.AppCache
import com.selravo.core.cache.CacheUtil
import com.selravo.databinding.BusiChatFragmentBinding
import com.selravo.im.core.model.MessageType
import com.selravo.im.core.realm.RealmManager
import com.selravo.im.core.realm.table.Conversation
import com.selravo.im.message.MessageCenter
import com.selravo.media.ImagePickerLauncher
import com.selravo.media.config.ImagePickerConfig
import com.selravo.media.registerImagePicker
import com.selravo.utils.checkUnSafeMessage
import com.selravo.utils.showRateUsDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import kotlin.math.abs
import kotlin.math.max

/**
 * The layout's viewModel variable is bound to the Koin view model through getDataBindConfig, so
 * the layout can read view-model state directly.
 */
class ChatScene : BaseScene<BusiChatFragmentBinding>(R.layout.busi_chat_fragment) {

    /**
     * ViewModel
     */
    internal val viewModel: ChatViewModel by viewModel()

    /**
     * 参数
     */
    internal val chatUser by smartArgument(KEY_USER_PROFILE, UserProfileModel())
    /**
     * Where the chat was opened from, empty by default; it is handed to the view model and
     * forwarded when the profile is opened from the title bar.
     */
    private val source by smartArgument(KEY_USER_SOURCE, "")

    /**
     * 对象
     */
    internal var chatConversation: Conversation? = null
    /**
     * Page number handed to the Realm message query when the lazy adapter is first built, so the
     * value at that first access is the one used.
     */
    private var currentPage: Int = 1
    /**
     * Mute countdown; startTimer cancels the previous one before replacing it, and onDestroyView
     * cancels it so it no longer writes to the timer views.
     */
    private var countDownTimer: CountDownTimer? = null
    private var fragmentHitCount = -1
    /**
     * Set to true when CheckChatSafeUtil.check() returns a record and back to false when the
     * countdown ends; refreshChatInputStatus reads it to hide and disable the input.
     */
    internal var isMute = false     // 是否禁言了

    /**
     * 处理图片
     */
    private lateinit var imagePickerLauncher: ImagePickerLauncher

    /**
     * 不安全言论提示弹窗
     */
    private val unSafeTipsDialog by lazy {
        // One lazily built instance is reused, so its isShowing flag can stop the warning from
        // opening twice while it is visible.
        UnSafeTipsDialog(requireActivity())
    }

    /**
     * 消息列表
     */
    private val messageAdapter by lazy {
        // Built once, on first access, from the message query for this user; change callbacks from
        // that query drive the list updates registered in initView.
        MessageListAdapter(RealmManager.getMessageListByUserId(chatUser.userId, currentPage))
    }

    /**
     * 点赞留言布局
     */
    private val likeCommentLayoutHelper by lazy {
        LikeCommentLayoutHelper(layoutInflater)
    }

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewModel.setSource(source)
        // Null when no conversation is stored for this user yet; sendMessage fills it after the
        // first send, and readers check isValid before use.
        chatConversation = RealmManager.getConversationByUserId(chatUser.userId)
        val titleBar = LinearLayout(requireSceneContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        val avatar = QMUIRadiusImageView2(requireSceneContext()).apply {
            isCircle = true
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The avatar is a 35dp circle with a 7dp gap before the name.
        titleBar.addView(avatar, ViewGroup.MarginLayoutParams(dp(35), dp(35)).apply {
            rightMargin = dp(7)
        })
        val name = TextView(requireSceneContext()).apply {
            setTextColor(getColorEx(R.color.black_1))
            textSize = 16f
        }
        titleBar.addView(name)
        titleBar.onClick {
            // Tapping anywhere on the title bar opens this user's profile and passes the same
            // source along.
            push(UserProfileScene::class, UserProfileScene.createArguments(chatUser.userId, source = source), ChatSceneUserProfilePush(this))
        }
        customTopBar(ChatSceneTopBarConfig(titleBar, this))

        // 聊天界面
        binding.chatView.attach()

        // 列表观察者
        messageAdapter.setOnRealmDataChangeListener { _, changeSet ->
            if (changeSet.insertionRanges.isNotEmpty()) {
                // Insertions hide the empty view, refresh each inserted range's start row shifted
                // by the header count (index 0 with one header gives row 1), then scroll to the
                // newest message.
                binding.chatView.hideEmptyView()
                changeSet.insertionRanges.forEach {
                    val startPosition = it.startIndex + messageAdapter.headerLayoutCount
                    messageAdapter.notifyItemChanged(max(0, startPosition))
                }
                binding.chatView.scrollToBottom()
            } else if (changeSet.deletionRanges.isNotEmpty()) {
                // Deletions are not mapped row by row: the empty view returns only when nothing is
                // left, then the whole list is rebound.
                if (messageAdapter.isNullOrEmpty) {
                    binding.chatView.showEmptyView()
                }
                messageAdapter.notifyDataSetChanged()
            }

            // 24小时内是否要检查
            val createdTime = chatUser.createDt?.time ?: 0L
            // True only for a partner whose photo is not verified and whose account is under 24
            // whole hours old; integer division makes 23 h 59 min count as 23. A missing createDt
            // gives 0, which turns the check off.
            val withInSafetyHours = chatUser.photoVerifiedStatus != PhotoVerifyStatus.VerifyStatusVerified.type &&
                    createdTime > 0 &&
                    ((System.currentTimeMillis() - createdTime) / (1000L * 60 * 60)) < 24

            // 检查聊天内容
            var country = viewModel.canChatWith.value?.country?.takeIf { it.isNotEmpty() } ?: chatUser.country
            // Only the newest message (the first: the list is newest first) is checked after each
            // change. Own messages are skipped, and the dialog is not shown again while it is
            // already visible.
            val message = messageAdapter.data.firstOrNull()
            // The country passed to checkUnSafeMessage comes from canChatWith unless it is null or
            // empty, and from chatUser.country otherwise.
            if (message != null) {
                if (withInSafetyHours && message.senderUserID != AccountStore.userId
                    && message.message.checkUnSafeMessage(country)
                    && !unSafeTipsDialog.isShowing
                ) {
                    // 不安全言论提示
                    unSafeTipsDialog.show()
                }
            }
            false
        }

        // 点击事件
        messageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val message = messageAdapter.getItem(position)
            // The position comes from the adapter, so the message is read before the clicked child
            // view's id is matched.
            when (view.id) {
                R.id.chat_activate_btn -> {
                    // The read-receipts activation button opens the VIP purchase page for that
                    // privilege.
                    PayVipScene.pushVipPage(this, VIPPrivileges.VIP_READ_RECEIPTS)
                }

                R.id.chat_sending_fail_image -> {
                    // Tapping the failure marker hands the same message back to MessageCenter to
                    // send again.
                    MessageCenter.instance.sendFailMessage(message, null)
                }

                R.id.chat_image -> {
                    val isMine = (message.senderUserID == AccountStore.userId)
                    // The "inap" flag comes from the message args; when the args are missing it
                    // falls back to NotCheck, which lets the image open without the warning
                    // dialog.
                    val photoStatus = message.argsJson?.optInt("inap") ?: PhotoStatus.NotCheck.type
                    // Snap images carry a viewing time in "sec" (0 when missing or not a number).
                    // Their key is max_photo_url, used as is when it starts with http or else
                    // prefixed with Constant.photoBaseUrl, or a file URI of message.message when
                    // no URL is set.
                    if (message.messageType == MessageType.SnapImage.value) {
                        // 阅后即焚
                        val timeSec = message.argsJson?.optString("sec")?.toIntOrNull() ?: 0
                        // 唯一定位
                        val uri = message.argsJson?.optString("max_photo_url")?.takeIf { it.isNotBlank() }?.let {
                            if (it.startsWith("http")) it.toUri() else "${Constant.photoBaseUrl}$it".toUri()
                        } ?: Uri.fromFile(File(message.message))
                        val unique = uri.toString()
                        // The image opens directly if it was revealed before, is not flagged
                        // Inappropriate, or was sent by the current user; only a flagged image
                        // from the other side goes through the AI-check dialog first.
                        if (CacheUtil.photoIsShow(unique) || photoStatus != PhotoStatus.Inappropriate.type || isMine) {
                            MediaViewer.start(requireActivity(), ChatSceneMediaViewerConfigSent(uri, timeSec, message))
                        } else {
                            // The dialog action gets the unique key, the URI, the timer and the
                            // message, so it can record the reveal and open the viewer after the
                            // user confirms.
                            ImageAiCheckedDialog(requireActivity(), ChatSceneMediaShowAction(unique, this, uri, timeSec, message, isMine)).show()
                        }
                    } else {
                        // 普通图片
                        val uri = message.argsJson?.optString("max_photo_url")?.takeIf { it.isNotBlank() }?.let {
                            // Normal images use the same URL rule as plain strings and fall back
                            // to message.message; a blank result means nothing opens.
                            if (it.startsWith("http")) it else "${Constant.photoBaseUrl}$it"
                        } ?: message.message
                        if (uri.isNullOrBlank()) return@setOnItemChildClickListener
                        if (CacheUtil.photoIsShow(uri) || photoStatus != PhotoStatus.Inappropriate.type || isMine) {
                            MediaViewer.start(requireActivity()) {
                                addVideoUrl(uri)
                            }
                        } else {
                            ImageAiCheckedDialog(requireActivity()) {
                                // Records the reveal for this URL, so later taps on the same image
                                // skip the dialog.
                                CacheUtil.showMePhoto(uri)
                                MediaViewer.start(requireActivity()) {
                                    addVideoUrl(uri)
                                }
                            }.show()
                        }
                    }
                }
            }
        }

        // 操作监听
        messageAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            // 消息
            val message = messageAdapter.getItem(position)
            // Only long presses on the text bubble open a menu; other child views fall through
            // without doing anything.
            when (view.id) {
                R.id.chat_message_text -> {
                    // 超过5分钟不可撤回
                    val isRecallMessage = ((System.currentTimeMillis() / 1000) - (message.sendDate.time / 1000)) > 60 * 5
                    // 菜单
                    val action = ChatQuickAction.create(
                        requireActivity(), -2, dp(35)
                    ).apply {
                        // Black bubble menu with no border, 14x7dp arrow, 6dp corners and a 20dp
                        // margin from the screen edges.
                        bgColor(getColorEx(R.color.black))   // 背景色
                        borderWidth(0)            // 边框宽度
                        arrowSize(dp(14), dp(7))  //箭头大小
                        radius(dp(6))             // 圆角
                        edgeProtection(dp(20))    // 距离边线提示
                        preferredDirection(0)
                        // Copy is always offered and closes the menu after copying the text.
                        addAction(QMUIQuickAction.Action().text(getString(R.string.button_copy)).onClick { _, _, _ ->
                            copyText(message.message)
                            this.dismiss()
                        })
                        // Recall is offered only for own messages that have a server id and are at
                        // most 300 seconds old, in whole seconds; 299 s old is offered, 301 s is
                        // not.
                        if (message.senderUserID == AccountStore.userId && !isRecallMessage && !message.serverMsgId.isNullOrBlank()) {
                            addAction(QMUIQuickAction.Action().text(getString(R.string.button_recall)).onClick { _, _, _ ->
                                this.dismiss()
                                // The age is checked again at tap time, because the menu can stay
                                // open past the five-minute limit.
                                val isRecallMessage = ((System.currentTimeMillis() / 1000) - (message.sendDate.time / 1000)) > 60 * 5
                                if (isRecallMessage) {
                                    // 超过5分钟的消息不能撤回
                                    MessageDialog.show(
                                        getString(R.string.chat_message_cant_recall), ""
                                    ).setOkButton(R.string.button_ok)
                                } else if (AccountStore.isSVIP) {
                                    // SVIP users see the explanatory recall dialog once; after
                                    // that, recall goes straight to MessageCenter. Non-SVIP users
                                    // are sent to the purchase page instead.
                                    if (AppCache.recallTipsEnable) {
                                        // 展示消息撤回提示
                                        MessageDialog(
                                            getString(R.string.pay_vip_recall_messages) + "?",
                                            getString(R.string.chat_message_can_recall)
                                        )
                                            .setButtonOrientation(LinearLayout.VERTICAL)
                                            .setOkButton(R.string.button_recall) { _, _ ->
                                                MessageCenter.instance.recallMessage(message)
                                                false
                                            }
                                            .setCancelButton("{{${getString(R.string.button_cancel)}}}".applySpanV2 { _, _ ->
                                                arrayOf(StyleSpan(Typeface.BOLD))
                                            })
                                            .show()
                                        // Cleared as soon as the dialog is shown, whether or not
                                        // the user then confirms the recall.
                                        AppCache.recallTipsEnable = false
                                    } else {
                                        MessageCenter.instance.recallMessage(message)
                                    }
                                } else {
                                    // 跳转支付消息撤回弹窗
                                    PayVipScene.pushVipPage(this@ChatScene, VIPPrivileges.SVIP_RECALL_MESSAGES)
                                }
                            })
                        }
                    }
                    // The menu is anchored to the pressed text view.
                    action.show(view)
                }
            }
            false
        }
        // The adapter is attached before the first scroll, so scrollToBottom has rows to measure.
        binding.chatView.setAdapter(messageAdapter)
        binding.chatView.scrollToBottom()

        // 输入监听
        binding.chatView.setChatListener(object : OnChatListener {
            override fun sendMessage(message: String) {
                this@ChatScene.sendMessage(message, MessageType.Text)
            }

            override fun sendGif(gif: GifModel) {
                // GIFs under 200px on both sides keep their size as float strings (150x120 gives
                // "150.0"/"120.0"); otherwise the longer side becomes 200 and the other is scaled,
                // so 400x100 gives 200x50 and 300x300 gives 200x200.
                val params = if (gif.width < 200 && gif.height < 200) {
                    mutableMapOf("width" to gif.width.toFloat().toString(), "height" to gif.height.toFloat().toString())
                } else {
                    if (gif.width > gif.height) {
                        mutableMapOf("width" to "200", "height" to (gif.height.toFloat() / gif.width * 200).toInt().toString())
                    } else {
                        mutableMapOf("width" to (gif.width.toFloat() / gif.height * 200).toInt().toString(), "height" to "200")
                    }
                }
                // The size map goes into the message args JSON through sendMessage.
                this@ChatScene.sendMessage(gif.url, MessageType.Gif, params)
            }

            override fun sendImage(fromTakePhoto: Boolean) {
                // The picker is set to camera only when the photo button was used; video is
                // excluded and free-ratio cropping is on.
                imagePickerLauncher.launch(ImagePickerConfig().apply {
                    cameraOnly = fromTakePhoto
                    includeVideo = false
                    cropPhoto = true
                    freeCrop = true
                })
            }

            override fun enableClick() {
                // Does nothing until canChatWith has loaded. If a priority message was already
                // sent, a tip is shown and canChatWith is asked again on OK; otherwise the SVIP
                // page for messaging before matching opens.
                val canChatWith = viewModel.canChatWith.value ?: return
                if (canChatWith.sentBefore == TrueOrFalse.True.type) {
                    MessageDialog.show(
                        getString(R.string.chat_sent_priority_message_tips), ""
                    ).setOkButton(R.string.button_ok) { _, _ ->
                        viewModel.canChatWith(chatUser.userId, chatConversation?.isValid == true && chatConversation?.hasViewed == true)
                        false
                    }
                } else {
                    PayVipScene.pushVipPage(this@ChatScene, VIPPrivileges.SVIP_MESSAGE_BEFORE_MATCHING)
                }
            }

            override fun enableNotification() {
                // Android 13 and later ask for POST_NOTIFICATIONS at runtime, and the banner is
                // hidden only when it is granted. Older versions open the system settings, and
                // onResume re-checks the state on return.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1) { grantResults ->
                        // 有权限就刷新页面
                        if (grantResults?.any { it == PackageManager.PERMISSION_GRANTED } == true) {
                            binding.chatView.hideNotification()
                        }
                    }
                } else {
                    requireActivity().jumpNotificationSettings()
                }
            }
        })
        // The list shows loading and input stays disabled until canChatWith arrives;
        // refreshChatInputStatus then hides the loading view and sets the input state.
        binding.chatView.emptyView.showLoading()
        binding.chatView.setInputEnable(false)

        // 初始化UI
        avatar.loadImage(chatUser.userSmallAvatar) {
            error(com.selravo.R.drawable.default_blur)
        }
        name.text = chatUser.username
        // The second argument is true only when the stored conversation still exists in Realm and
        // has been viewed.
        viewModel.canChatWith(chatUser.userId, chatConversation?.isValid == true && chatConversation?.hasViewed == true)

        // 点赞
        binding.chatLikeBtn.onClick {
            viewModel.likeUser(chatUser, false)
        }
        // 点踩
        binding.chatDislikeBtn.onClick {
            viewModel.disLikeUser(chatUser)
        }

        // 图片选择
        imagePickerLauncher = registerImagePicker {
            // Only the first picked image is used. It is sent, with the chosen timer, only when
            // SendChatImageScene returns through its result callback.
            if (it.isNotEmpty()) {
                val image = it.first()
                // The compressed file of the first image is passed to SendChatImageScene as a file
                // URI; the picked image and this scene travel in the push options.
                push(SendChatImageScene::class, SendChatImageScene.createArguments(Uri.fromFile(File(image.compressionPath))), ChatSceneImagePushOptions(image, this))
            }
        }

        // 设置聊天Id
        MessageCenter.instance.setChatUserId(chatUser.userId)
        // Marks this user as the open chat before asking MessageCenter to send the last messages
        // for this user; onDestroyView clears the id.
        MessageCenter.instance.sendLastMessages(chatUser.userId)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the banner updates after the user comes back from the system
        // notification settings.
        if (NotificationManagerCompat.from(requireSceneContext()).areNotificationsEnabled()) {
            binding.chatView.hideNotification()
        } else {
            binding.chatView.showNotification(chatUser.username)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the chat id ends this screen's claim as the open chat; cancelling the timer
        // stops ticks against the destroyed views.
        MessageCenter.instance.setChatUserId(null)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun dataObserver() {
        super.dataObserver()
        // 聊天信息检查
        viewModel.canChatWith.observe(this) {
            // Each new canChatWith result re-attaches the like-note section with its current
            // likeNote.
            likeCommentLayoutHelper.attachToAdapter(messageAdapter, it.likeNote)
            // The membership from this answer is written to the shared account store, so other
            // screens see it too.
            AccountStore.membership = it.membership
            // A record from CheckChatSafeUtil means the user is muted; it is reported when
            // needUpload says so. Its muteTs is treated as seconds, and no record gives 0.
            val muteTs = CheckChatSafeUtil.check()?.let { safe ->
                if (CheckChatSafeUtil.needUpload(safe)) {
                    viewModel.reportViolationMessage(safe)
                }
                isMute = true
                safe.muteTs
            } ?: 0L

            // Runs after isMute is set, so a muted user gets the input hidden and disabled at
            // once.
            refreshChatInputStatus()
            if (isMute) {
                binding.chatMuteTipsText.visible()
                binding.chatTimerLayout.visible()
                // The countdown length is the gap between the mute end (muteTs × 1000 ms) and now;
                // when it ends, the tips and timer are hidden and the input is enabled again.
                startTimer(abs(muteTs * 1000 - System.currentTimeMillis())) {
                    // 禁言结束
                    isMute = false
                    binding.chatMuteTipsText.gone()
                    binding.chatTimerLayout.gone()
                    refreshChatInputStatus()
                }
            }

            // 空页面
            if (messageAdapter.isNullOrEmpty && messageAdapter.footerLayoutCount == 0) {
                // The match-aware empty view is shown only when the list has no messages and no
                // footer; otherwise any empty view is hidden.
                binding.chatView.setEmptyView(it.isMatched, chatUser.userSmallAvatar, chatUser.username, chatUser.gender)
            } else {
                binding.chatView.hideEmptyView()
            }
        }
        // 聊天信息验证错误
        viewModel.canChatWithError.observe(this) {
            val emptyView = binding.chatView.emptyView
            // A failed check replaces the list with a network-error view whose retry shows loading
            // and asks canChatWith again.
            emptyView.show(com.selravo.R.drawable.empty_connect_error, getString(com.selravo.R.string.network_error), getString(com.selravo.R.string.button_try_again)) {
                emptyView.showLoading()
                viewModel.canChatWith(chatUser.userId, chatConversation?.isValid == true && chatConversation?.hasViewed == true)
            }
        }

        // 升级VIP
        LiveEventBus.get(UpgradeVipEvent::class.java).observe(this) {
            // After a VIP upgrade, rows are rebound so VIP-only parts refresh, and chat permission
            // is asked again.
            messageAdapter.notifyDataSetChanged()
            viewModel.canChatWith(chatUser.userId, chatConversation?.isValid == true && chatConversation?.hasViewed == true)
        }

        // 用户资料操作
        LiveEventBus.get(UserProfileActionEvent::class.java).observe(this) {
            // Profile actions on other users are ignored; only this chat partner's changes trigger
            // a new canChatWith request.
            if (it.userId != chatUser.userId) return@observe
            viewModel.canChatWith(chatUser.userId, chatConversation?.isValid == true && chatConversation?.hasViewed == true)
        }
    }

    override fun onStop() {
        super.onStop()

        // 设置已读
        chatConversation?.takeIf { it.isValid }?.let {
            // Messages are marked read only when a conversation exists and is still valid in
            // Realm.
            RealmManager.readMessages(it)
        }
    }

    /**
     * 发送消息
     */
    internal fun sendMessage(message: String, messageType: MessageType, params: MutableMap<String, String>? = null) {
        var sendParams = params
        // 评论
        messageAdapter.data.find { it.senderUserID == AccountStore.userId }?.let {
            // The rate-us prompt is requested on every send once the loaded list already holds a
            // message from the current user.
            this@ChatScene.showRateUsDialog(getString(R.string.love_app))
        }
        // Nothing is sent until canChatWith has loaded.
        val canChatWith = viewModel.canChatWith.value ?: return
        if (canChatWith.isMatched.not()) {
            // 优先消息
            val priorityMessage = sendParams ?: mutableMapOf<String, String>()
            priorityMessage["priority_message"] = "1"
            sendParams = priorityMessage
            canChatWith.sentBefore = 1
            viewModel.canChatWith.value = canChatWith

            // 如果没有点赞，那么单方面点赞
            if (canChatWith.iLiked == 0) {
                // Sending before a match also likes the user, if the current user has not liked
                // them yet.
                viewModel.likeUser(chatUser, true)
            }
        }
        // The args go to MessageCenter as a JSON string, or an empty string when there are none.
        MessageCenter.instance.sendMessage(chatUser.userId, message, messageType.value, sendParams?.let { it.toJSONString() } ?: "")

        // 更新会话
        if (chatConversation == null) {
            // The first send creates the conversation record, and the callback stores it so later
            // sends skip this step.
            RealmManager.updateConversation(chatUser.toUserJSONObject()) {
                chatConversation = it
            }
        }
    }

    /**
     * 计时器
     */
    private fun startTimer(ms: Long, onFinish: () -> Unit) {
        // Posted so chatTimeContainer has been measured; the chat view's bottom margin is then set
        // to its height, and this is skipped if the scene is already destroyed.
        binding.chatView.post {
            if (isDestroyed) return@post
            binding.chatView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = binding.chatTimeContainer.height
            }
        }
        // Any running countdown is cancelled first, so only one timer writes to the digits.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(ms, 1000L) {
            override fun onTick(millis: Long) {
                // Hours are not wrapped at 24. For 3,723,000 ms the display is 01:02:03; each
                // value is padded to two digits and bolded through the {{}} span marker.
                val hours = (millis / 3600000).toString().padStart(2, '0')
                binding.chatTimerHours.text = "{{$hours}}".applySpanV2 { _, _ ->
                    arrayOf(StyleSpan(Typeface.BOLD))
                }
                val minutes = (millis / 60000 % 60).toString().padStart(2, '0')
                binding.chatTimerMinutes.text = "{{$minutes}}".applySpanV2 { _, _ ->
                    arrayOf(StyleSpan(Typeface.BOLD))
                }
                val seconds = (millis / 1000 % 60).toString().padStart(2, '0')
                binding.chatTimerSeconds.text = "{{$seconds}}".applySpanV2 { _, _ ->
                    arrayOf(StyleSpan(Typeface.BOLD))
                }
            }

            // Calls the caller's onFinish, which here ends the mute and refreshes the input.
            override fun onFinish() {
                onFinish.invoke()
            }
        }.apply {
            start()
        }
    }

    /**
     * 刷新聊天输入状态
     */
    internal fun refreshChatInputStatus() {
        // Always hides the empty or loading view and shows the input only when not muted, even
        // before canChatWith has loaded.
        binding.chatView.emptyView.hide()
        binding.chatView.setInputVisible(isMute.not())
        val canChatWith = viewModel.canChatWith.value ?: return

        // When the other user liked the current user but the like is not returned yet, the input
        // is hidden and the like and dislike buttons fade in.
        if (canChatWith.iLiked == 0 && canChatWith.likeMe != 0) {
            binding.chatView.hideInputBox()
            binding.chatLikeBtn.fadeIn()
            binding.chatDislikeBtn.fadeIn()
        } else {
            // 正常聊天
            binding.chatLikeBtn.gone()
            binding.chatDislikeBtn.gone()
            binding.chatView.showInputBox()
            binding.chatView.simpleChat(canChatWith.isMatched)
            // Input is enabled only when not muted and either matched or allowed by
            // vipSendMessage; simpleChat gets the match state.
            binding.chatView.setInputEnable(isMute.not() && (canChatWith.isMatched || canChatWith.vipSendMessage))
        }
    }

    companion object {
        private const val KEY_USER_PROFILE = "user_profile"
        private const val KEY_USER_SOURCE = "user_source"

        /**
         * Puts the profile and source under the same keys that the smartArgument fields read.
         */
        fun createArguments(user: UserProfileModel, source: String = ""): Bundle {
            return bundleOf(KEY_USER_PROFILE to user, KEY_USER_SOURCE to source)
        }
    }
}
