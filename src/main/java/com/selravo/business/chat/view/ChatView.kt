/*
 * Builds a chat screen from one inflated layout: a message list, an input row, an expandable
 * attachment menu and a horizontal strip of Giphy results, plus an empty-state panel and a
 * notification banner. Two flags, gifMode and openMenu, decide what the menu button, the send
 * button and the text field do. showGif and showMenu animate the strip and the menu between zero
 * and heights measured once after the first layout. In gif mode each text change runs searchGif,
 * which cancels the previous request, fills the adapter and caches the trending list for blank
 * queries. The host wires the view up with setAdapter, setChatListener and attach, and gets user
 * actions back through OnChatListener.
 */
package com.selravo.business.chat.view

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.giphy.sdk.core.GiphyCore
import com.giphy.sdk.core.models.Image
import com.giphy.sdk.core.models.enums.LangType
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.network.api.CompletionHandler
import com.giphy.sdk.core.network.response.ListMediaResponse
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.selravo.R
import com.selravo.api.enums.GenderType
import com.selravo.business.chat.adapter.ChatGifAdapter
import com.selravo.business.chat.model.GifModel
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.getStringEx
import com.selravo.common.setColorAlpha
import com.selravo.common.ext.gone
import com.selravo.common.ext.invisible
import com.selravo.common.ext.setGone
import com.selravo.common.ext.setVisible
import com.selravo.common.ext.visible
import com.selravo.common.imageloader.loadImage
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiChatViewLayoutBinding
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import java.util.concurrent.Future

/**
 * Vertical LinearLayout whose listeners and initial state are all set up in init, so they exist as
 * soon as the view is constructed.
 */
class ChatView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayout(context, attr) {

    /**
     * The two-argument inflate adds the layout's views straight into this view rather than
     * returning a detached tree.
     */
    private val rootBinding = BusiChatViewLayoutBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * Created on first use in init, which attaches it to the GIF strip and sets its item click
     * listener.
     */
    private val gifAdapter by lazy { ChatGifAdapter() }

    /**
     * Cache of trending results; once it is non-empty, a blank query reuses it instead of calling
     * the API. Search results never replace it.
     */
    private var gifNormalList = ArrayList<GifModel>()

    /**
     * Natural heights of the GIF strip and the menu, read after the first layout pass just before
     * both are collapsed to 0; they are the targets of the expand animations and stay 0 until
     * those posted blocks run.
     */
    private var gifListHeight = 0
    private var chatBoxMenuHeight = 0
    /**
     * gifMode means the strip is open and the text field acts as a search box; openMenu means the
     * attachment menu is expanded.
     */
    private var gifMode = false
    private var openMenu = false

    /**
     * Hint to restore when leaving gif mode, because showGif swaps the hint for the search prompt;
     * setEmptyView updates it.
     */
    private var lastHint: CharSequence = ""

    private var chatListener: OnChatListener? = null
    /**
     * Handle of the latest Giphy request, so it can be cancelled before the next one starts.
     */
    private var lastFuture: Future<*>? = null

    init {
        orientation = VERTICAL
        // Animates layout changes when direct children are added, removed or change visibility,
        // such as the banner or the input row.
        layoutTransition = LayoutTransition()

        // Posted so it runs after the first layout, when height holds the measured natural height;
        // the strip is then collapsed to 0 and only showGif opens it again.
        rootBinding.chatGifListRv.post {
            gifListHeight = rootBinding.chatGifListRv.height
            rootBinding.chatGifListRv.layoutParams = rootBinding.chatGifListRv.layoutParams.apply {
                height = 0
            }
        }
        rootBinding.chatMessageListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the dragging state hides the keyboard, so a drag by the user closes it
                // while settling after a drag or a programmatic scroll does not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) QMUIKeyboardHelper.hideKeyboard(rootBinding.chatInputEdit)
            }
        })

        // Same measure-then-collapse step as the GIF strip, giving showMenu its full height.
        rootBinding.chatMenuContainer.post {
            chatBoxMenuHeight = rootBinding.chatMenuContainer.height
            rootBinding.chatMenuContainer.layoutParams =
                rootBinding.chatMenuContainer.layoutParams.apply {
                    height = 0
                }
        }

        with(rootBinding.chatMenuBtn) {
            onClick {
                // In gif mode the menu button closes the strip. gifMode is cleared before the text
                // is cleared, so the resulting afterTextChanged sees false and starts no search,
                // and the send button turns disabled because the text is blank.
                if (gifMode) {
                    gifMode = !gifMode
                    rootBinding.chatInputEdit.setText("")
                    showGif(this, show = gifMode)
                } else {
                    // Outside gif mode the same button toggles the attachment menu.
                    openMenu = !openMenu
                    showMenu(this, show = openMenu)
                }
            }
        }

        with(rootBinding.chatSvipGifBtn) {
            onClick {
                // The text field is clickable only while input is disabled by
                // setInputEnable(false); the tap is then reported through enableClick and gif mode
                // is left unchanged.
                if (rootBinding.chatInputEdit.isClickable) {
                    chatListener?.enableClick()
                    return@onClick
                }
                gifMode = !gifMode
                if (gifMode) {
                    // Showing the keyboard on entering gif mode lets the user type a search at
                    // once; leaving gif mode here does not hide it.
                    QMUIKeyboardHelper.showKeyboard(rootBinding.chatInputEdit, false)
                }
                showGif(this, show = gifMode)
            }
        }

        with(rootBinding.chatSendBtn) {
            onClick {
                // In gif mode this button carries the clear label (see showGif); emptying the
                // field makes afterTextChanged call searchGif with a blank query, which brings
                // back the cached trending list.
                if (gifMode) {
                    rootBinding.chatInputEdit.setText("")
                } else {
                    // Trimmed text is sent only when non-empty: "  hi " sends "hi", while "   "
                    // sends nothing and leaves the field as typed.
                    rootBinding.chatInputEdit.text.toString().trim().let {
                        if (it.isNotEmpty()) {
                            chatListener?.sendMessage(it)
                            rootBinding.chatInputEdit.setText("")
                        }
                    }
                }
            }
        }

        with(rootBinding.chatMenuCameraBtn) {
            onClick {
                // true asks the listener for the camera, false (the gallery button below) for the
                // gallery.
                chatListener?.sendImage(true)
            }
        }

        with(rootBinding.chatMenuGalleryBtn) {
            onClick {
                chatListener?.sendImage(false)
            }
        }

        with(rootBinding.chatMenuGifBtn) {
            onClick {
                // gifMode is set before the text is cleared, so the clear triggers searchGif("")
                // and the strip shows the trending list. Closing the menu while gifMode is true
                // leaves the menu button at its 45° rotation; it stays rotated while the strip is
                // open until the menu button, clicked in gif mode, calls showGif(false), which
                // turns it back.
                gifMode = true
                rootBinding.chatInputEdit.setText("")
                showGif(rootBinding.chatMenuBtn, show = gifMode)
                QMUIKeyboardHelper.showKeyboard(rootBinding.chatInputEdit, false)
                if (openMenu) {
                    openMenu = false
                    showMenu(rootBinding.chatMenuBtn, show = false)
                }
            }
        }

        with(rootBinding.chatInputEdit) {
            onClick {
                // Clickable only while input is disabled, so this reports a tap on a disabled
                // field.
                if (it.isClickable) chatListener?.enableClick()
            }
            // Focusing the field while the menu is open collapses the menu with a 1 ms animation,
            // effectively at once, so the menu does not stay open next to the keyboard.
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus && openMenu) {
                    openMenu = false
                    showMenu(rootBinding.chatMenuBtn, duration = 1L, show = false)
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Every edit in gif mode starts a new search with the trimmed text, cancelling the
                // previous one; in both modes the send button is enabled only while the trimmed
                // text is non-blank.
                override fun afterTextChanged(s: Editable?) {
                    rootBinding.chatInputEdit.text.toString().trim().let {
                        if (gifMode) searchGif(it)
                        rootBinding.chatSendBtn.isEnabled = it.isNotBlank()
                    }
                }
            })
        }

        // With no view cache, rows scrolled off screen go straight to the recycled pool instead of
        // being kept bound.
        rootBinding.chatMessageListRv.setItemViewCacheSize(0)

        // Adds a 10 dp transparent gap between GIF items.
        rootBinding.chatGifListRv.addItemDecoration(
            VerticalDividerItemDecoration.Builder(context)
                .size(dp(10))
                .color(Color.TRANSPARENT)
                .build()
        )
        rootBinding.chatGifListRv.adapter = gifAdapter
        // The tapped GifModel is passed to the listener as is; the strip stays open afterwards.
        gifAdapter.setOnItemClickListener { adapter, view, position ->
            gifAdapter.getItem(position).let {
                chatListener?.sendGif(it)
            }
        }

        // The banner uses the main colour at 80% opacity.
        rootBinding.chatNotificationLayout.setBackgroundColor(
            getColorEx(R.color.main).setColorAlpha(0.80f)
        )
        rootBinding.chatNotificationEnableBtn.onClick {
            chatListener?.enableNotification()
        }

        // Requests the trending list once at construction so it can be cached before gif mode
        // first opens; gifMode is false, so the strip stays closed, and the response is used only
        // if the view is attached by the time it arrives.
        searchGif("")
    }


    /**
     * @param open true 开通 svip
     */
    fun simpleChat(open: Boolean) {
        // Shows exactly one of the two entry points: the full menu button when open is true,
        // otherwise the separate GIF button.
        if (open) {
            rootBinding.chatMenuBtn.visible()
            rootBinding.chatSvipGifBtn.gone()
        } else {
            rootBinding.chatMenuBtn.gone()
            rootBinding.chatSvipGifBtn.visible()
        }
    }

    /**
     * Disabling makes the text field unfocusable but clickable, so a tap cannot raise the keyboard
     * and instead reaches the click listener that calls enableClick. The container turns clickable
     * to take taps around the field, and the send and menu buttons are turned off. Enabling
     * reverses each flag.
     */
    fun setInputEnable(enable: Boolean) {
        rootBinding.chatInputEdit.isFocusable = enable
        rootBinding.chatInputEdit.isFocusableInTouchMode = enable
        rootBinding.chatInputEdit.isClickable = !enable
        if (!enable) QMUIKeyboardHelper.hideKeyboard(rootBinding.chatInputEdit)

        rootBinding.chatSendBtn.isClickable = enable
        rootBinding.chatSendBtn.isEnabled = enable

        rootBinding.chatInputContainer.isClickable = !enable

        rootBinding.chatMenuBtn.isClickable = enable
        rootBinding.chatMenuBtn.isEnabled = enable
    }

    fun setInputVisible(visible: Boolean) {
        rootBinding.chatInputContainer.setGone(!visible)
    }

    /**
     * Shows the empty-state panel for a chat with the given peer. gender picks the female default
     * avatar, used both while loading and on failure; any other value gets the male one.
     */
    fun setEmptyView(matched: Boolean, avatar: String, name: String, gender: Int) {
        rootBinding.chatMessageListEmptyLayout.visible()

        rootBinding.chatMessageListAvatarImage.loadImage(avatar) {
            val defaultAvatar = if (gender == GenderType.Female.type) {
                R.drawable.default_avatar_female
            } else {
                R.drawable.default_avatar_male
            }
            placeholder(defaultAvatar)
            error(defaultAvatar)
        }

        // The title is visible only when matched, but its text is set either way.
        rootBinding.chatMessageListTipsTitle.setVisible(matched)
        rootBinding.chatMessageListTipsTitle.text =
            getStringEx(R.string.chat_send_message_tips_title,
                name
            )

        val myGender = AccountStore.gender
        // Only a matched chat where the signed-in account is male and the peer female hides the
        // tips text and uses chat_input_hint; for example matched with both male takes the else
        // branch and gets chat_now.
        if (matched && myGender == GenderType.Male.type && gender == GenderType.Female.type) {
            rootBinding.chatMessageListTipsText.gone()
            rootBinding.chatInputEdit.setHint(R.string.chat_input_hint)
        } else {
            rootBinding.apply {
                chatMessageListTipsText.setText(R.string.chat_send_message_tips)
                chatMessageListTipsText.visible()
                chatInputEdit.setHint(R.string.chat_now)
            }
        }


        // Read after the hint is chosen, so showGif(false) later restores this hint rather than
        // the search prompt.
        lastHint = rootBinding.chatInputEdit.hint

    }

    fun showEmptyView() {
        rootBinding.chatMessageListEmptyLayout.visible()
    }

    fun hideEmptyView() {
        rootBinding.chatMessageListEmptyLayout.gone()
    }

    fun hideNotification() {
        rootBinding.chatNotificationLayout.gone()
    }

    /**
     * Formats the banner title with the peer's name before showing it.
     */
    fun showNotification(name: String) {
        rootBinding.chatNotificationTitle.text =
            getStringEx(R.string.notification_enable_title_format, name)

        rootBinding.chatNotificationLayout.visible()
    }

    fun hideInputBox() {
        rootBinding.chatInputContainer.invisible()
    }

    fun showInputBox() {
        // Returns early when already visible, so repeated calls do not restart the slide.
        if (rootBinding.chatInputContainer.visibility == VISIBLE) {
            return
        }
        rootBinding.chatInputContainer.apply {
            // Starts one full own height below its resting place and slides up over 300 ms;
            // visible() runs right after the animation starts.
            translationY = height.toFloat()
            animate()
                .translationY(0f)
                .setDuration(300)
                .start()
            visible()
        }
    }

    /**
     * Exposes the empty-state child view directly to callers.
     */
    val emptyView get() = rootBinding.chatMessageListEmptyView

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        rootBinding.chatMessageListRv.adapter = adapter
    }

    /**
     * Only one listener is kept and a later call replaces it; until the first call every action
     * above is dropped, because each call is guarded with ?.
     */
    fun setChatListener(listener: OnChatListener) {
        this.chatListener = listener
    }

    /**
     * Must be called for inset padding to apply; until then the view keeps its layout padding.
     */
    fun attach() {
        // Top padding is the status bar and display cutout height, taken ignoring visibility so it
        // stays in place even while the status bar is hidden.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val statusBar = insets.getInsetsIgnoringVisibility(
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()
            )
            val onScreenBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val bottomIme = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Bottom padding is the keyboard height while it is open, otherwise the navigation bar
            // height: an IME inset of 840 px with a 63 px navigation bar gives 840, and with the
            // keyboard closed 63. Left and right padding keep their current values.
            if (bottomIme.bottom > 0) {
                rootBinding.root.setPadding(
                    rootBinding.root.paddingLeft,
                    statusBar.top,
                    rootBinding.root.paddingRight,
                    bottomIme.bottom
                )
            } else {
                rootBinding.root.setPadding(
                    rootBinding.root.paddingLeft,
                    statusBar.top,
                    rootBinding.root.paddingRight,
                    onScreenBars.bottom
                )
            }
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    fun scrollToBottom() {
        // Treats adapter position 0 as the bottom; Int.MIN_VALUE equals LinearLayoutManager's
        // invalid-offset marker, so no explicit pixel offset is applied. With any other layout
        // manager the safe cast makes this a no-op.
        val lm = rootBinding.chatMessageListRv.layoutManager
        (lm as? LinearLayoutManager)?.scrollToPositionWithOffset(0, Int.MIN_VALUE)
    }

    /**
     * Animates the menu from its current height to the target over 150 ms, writing each frame's
     * value into the layout params.
     */
    private fun changeMenuHeight(height: Int) {
        ObjectAnimator.ofInt(rootBinding.chatMenuContainer.height, height).apply {
            duration = 150
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                // animatedValue is a boxed Int from ofInt; the string round trip turns it into an
                // Int.
                val value = it.animatedValue.toString().toInt()
                rootBinding.chatMenuContainer.layoutParams =
                    rootBinding.chatMenuContainer.layoutParams.apply {
                        this.height = value
                    }
            }
        }.start()
    }

    private fun showGif(view: View, duration: Long = 200, show: Boolean = true) {
        // The triggering view stays disabled until the height animation ends, so a second tap
        // cannot start a competing animation.
        view.isEnabled = false
        val animator = if (show) {
            // Opening switches the field to a search prompt and the send button to a clear label,
            // and resets the strip to its first item.
            rootBinding.chatInputEdit.setHint(R.string.chat_search_gif)
            rootBinding.chatSendBtn.setText(R.string.chat_search_clear)
            rootBinding.chatGifListRv.scrollToPosition(0)
            ObjectAnimator.ofInt(0, gifListHeight)
        } else {
            // Closing restores the saved hint and the send label and rotates the menu button back
            // from its 45° state.
            rootBinding.chatInputEdit.hint = lastHint
            rootBinding.chatSendBtn.setText(R.string.chat_send)
            ObjectAnimator.ofInt(gifListHeight, 0).apply {
                if (!show) rootBinding.chatMenuBtn.animate().rotation(0f)
                    .setDuration(duration).start()
            }
        }

        animator.apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            // Each frame writes the animated value into the strip's layout params; for example
            // opening a 300 px strip runs from 0 to 300 px over 200 ms with ease-in-out.
            addUpdateListener {
                val height = it.animatedValue.toString().toInt()
                rootBinding.chatGifListRv.layoutParams = rootBinding.chatGifListRv.layoutParams.apply {
                    this.height = height
                }
            }
            doOnEnd { view.isEnabled = true }
        }.start()
    }

    private fun showMenu(view: View, duration: Long = 200, show: Boolean = true) {
        view.isEnabled = false
        if (show) {
            // Opening rotates the menu button 45°, then drops focus and hides the keyboard so the
            // menu does not share the screen with the IME.
            rootBinding.chatMenuBtn.animate().rotation(45f).setDuration(duration).start()
            rootBinding.chatInputEdit.clearFocus()
            QMUIKeyboardHelper.hideKeyboard(rootBinding.chatInputEdit)
        } else {
            // In gif mode the button keeps its 45° rotation, because showGif(false) is what turns
            // it back.
            if (!gifMode) {
                rootBinding.chatMenuBtn.animate().rotation(0f).setDuration(duration).start()
            }
        }

        // Both directions run between 0 and the height measured in init, not from the current
        // height.
        val animator = if (show) {
            ObjectAnimator.ofInt(0, chatBoxMenuHeight)
        } else {
            ObjectAnimator.ofInt(chatBoxMenuHeight, 0)
        }
        animator.apply {
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = duration
            addUpdateListener {
                val height = it.animatedValue.toString().toInt()
                rootBinding.chatMenuContainer.layoutParams =
                    rootBinding.chatMenuContainer.layoutParams.apply {
                        this.height = height
                    }
            }
            doOnEnd { view.isEnabled = true }
        }.start()
    }

    /**
     * Fills the GIF strip for keywords: a blank query shows trending GIFs, anything else runs a
     * Giphy search.
     */
    private fun searchGif(keywords: String) {
        // Cancels the previous request first, even when the cached list is then reused.
        lastFuture?.cancel(true)
        // A blank query with a cached trending list is served locally and makes no request.
        if (keywords.isBlank() && gifNormalList.isNotEmpty()) {
            gifAdapter.setList(gifNormalList)
            rootBinding.chatGifListRv.scrollToPosition(0)
            return
        }
        // A blank query with an empty cache fetches up to 25 trending GIFs; otherwise the query is
        // searched, up to 25 results, in English.
        lastFuture = if (keywords.isBlank()) {
            GiphyCore.apiClient.trending(
                MediaType.gif,
                25,
                null,
                null,
                object : CompletionHandler<ListMediaResponse> {
                    override fun onComplete(result: ListMediaResponse?, e: Throwable?) {
                        // Results are applied only if the view is still attached and a response
                        // arrived; an error, null data or an empty list leaves the current strip
                        // unchanged.
                        if (ViewCompat.isAttachedToWindow(this@ChatView) && result != null) {
                            result.data?.let {
                                if (it.isEmpty()) {
                                    return@let
                                }
                                ArrayList<GifModel>().let { list ->
                                    for (data in result.data!!) {
                                        val images = data.images
                                        // Ten renditions in a fixed order; any of them may be null
                                        // and is skipped.
                                        ArrayList<Image?>().apply {
                                            add(images.downsized)
                                            add(images.downsizedLarge)
                                            add(images.downsizedMedium)
                                            add(images.downsizedSmall)
                                            add(images.fixedHeight)
                                            add(images.fixedHeightDownsampled)
                                            add(images.fixedHeightSmall)
                                            add(images.fixedWidth)
                                            add(images.fixedWidthDownsampled)
                                            add(images.fixedWidthSmall)
                                        }.let {
                                            val gifModel = GifModel()
                                            var temWebp: Image? = null
                                            var temGif: Image? = null

                                            // Take the first rendition, then switch to a larger one only if it is at least 200px wide
                                            for (image in it) {
                                                image?.let {
                                                    // Only renditions with a positive WebP size count.
                                                    // For example a 60000-byte downsized rendition 150
                                                    // px wide is taken first, a 150000-byte
                                                    // downsizedLarge 480 px wide replaces it, and a
                                                    // later 180000-byte one 100 px wide does not, being
                                                    // narrower than 200.
                                                    if (it.webPSize > 0) {
                                                        temWebp =
                                                            if (temWebp == null || (temWebp!!.webPSize < it.webPSize && it.width >= 200)) {
                                                                image
                                                            } else {
                                                                temWebp
                                                            }
                                                    }

                                                    // GIF renditions are ranked the same way,
                                                    // independently of the WebP choice.
                                                    if (it.gifSize > 0) {
                                                        temGif =
                                                            if (temGif == null || (temGif!!.gifSize < it.gifSize && it.width >= 200)) {
                                                                image
                                                            } else {
                                                                temGif
                                                            }
                                                    }
                                                }
                                            }
                                            // WebP wins over GIF: if a WebP rendition with a
                                            // non-empty URL was found, the model gets its size,
                                            // dimensions and URL with isGif false; otherwise the
                                            // elvis falls back to the chosen GIF rendition with
                                            // isGif true.
                                            temWebp?.let { webp ->
                                                webp.webPUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                                                    gifModel.apply {
                                                        width = webp.width
                                                        height = webp.height
                                                        this.isGif = false
                                                        size = webp.webPSize
                                                        this.url = url
                                                    }
                                                }
                                            } ?:
                                            temGif?.let { gif ->
                                                gif.gifUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                                                    gifModel.apply {
                                                        width = gif.width
                                                        height = gif.height
                                                        this.isGif = true
                                                        size = gif.gifSize
                                                        this.url = url
                                                    }
                                                }
                                            }
                                            // One model is added per result item, in response
                                            // order.
                                            list.add(gifModel)
                                        }
                                    }
                                    // Only trending responses are stored as the cache.
                                    gifNormalList = list
                                    gifAdapter.setList(list)
                                    rootBinding.chatGifListRv.scrollToPosition(0)
                                }
                            }
                        }
                    }
                }
            )
        } else {
            GiphyCore.apiClient.search(
                keywords,
                MediaType.gif,
                25,
                null,
                null,
                LangType.english,
                object : CompletionHandler<ListMediaResponse> {
                    // Same guards as the trending callback: attached view, non-null result,
                    // non-empty data.
                    override fun onComplete(result: ListMediaResponse?, e: Throwable?) {
                        if (ViewCompat.isAttachedToWindow(this@ChatView) && result != null) {
                            result.data?.let {
                                if (it.isEmpty()) {
                                    return@let
                                }
                                ArrayList<GifModel>().let { list ->
                                    for (data in result.data!!) {
                                        val images = data.images
                                        ArrayList<Image?>().apply {
                                            add(images.downsized)
                                            add(images.downsizedLarge)
                                            add(images.downsizedMedium)
                                            add(images.downsizedSmall)
                                            add(images.fixedHeight)
                                            add(images.fixedHeightDownsampled)
                                            add(images.fixedHeightSmall)
                                            add(images.fixedWidth)
                                            add(images.fixedWidthDownsampled)
                                            add(images.fixedWidthSmall)
                                        }.let {
                                            // Renditions are chosen exactly as in the trending
                                            // branch.
                                            val gifModel = GifModel()
                                            var temWebp: Image? = null
                                            var temGif: Image? = null

                                            // Take the first rendition, then switch to a larger one only if it is at least 200px wide
                                            for (image in it) {
                                                image?.let {
                                                    if (it.webPSize > 0) {
                                                        temWebp =
                                                            if (temWebp == null || (temWebp!!.webPSize < it.webPSize && it.width >= 200)) {
                                                                image
                                                            } else {
                                                                temWebp
                                                            }
                                                    }

                                                    if (it.gifSize > 0) {
                                                        temGif =
                                                            if (temGif == null || (temGif!!.gifSize < it.gifSize && it.width >= 200)) {
                                                                image
                                                            } else {
                                                                temGif
                                                            }
                                                    }
                                                }
                                            }
                                            temWebp?.let { webp ->
                                                webp.webPUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                                                    gifModel.apply {
                                                        width = webp.width
                                                        height = webp.height
                                                        this.isGif = false
                                                        size = webp.webPSize
                                                        this.url = url
                                                    }
                                                }
                                            } ?:
                                            temGif?.let { gif ->
                                                gif.gifUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                                                    gifModel.apply {
                                                        width = gif.width
                                                        height = gif.height
                                                        this.isGif = true
                                                        size = gif.gifSize
                                                        this.url = url
                                                    }
                                                }
                                            }
                                            list.add(gifModel)
                                        }
                                    }
                                    // Search results replace the strip but not gifNormalList, so
                                    // clearing the query brings back trending without a request.
                                    gifAdapter.setList(list)
                                    rootBinding.chatGifListRv.scrollToPosition(0)
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
