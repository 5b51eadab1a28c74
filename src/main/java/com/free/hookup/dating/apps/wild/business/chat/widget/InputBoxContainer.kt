/*
 * Implements a chat input bar with a collapsible GIF picker fed by the Giphy API. The constructor
 * inflates the layout, wires the views and loads trending GIFs straight away. Tapping the GIF
 * button calls switchGif, which flips gifMode and animates the picker between zero and its
 * measured height. While gifMode is on, every text change becomes a Giphy search, or reloads
 * trending when the text is empty. Each response is turned into GifBean rows for the horizontal
 * list, and choosing a row closes the picker and hands the GIF to the listener.
 */
package com.free.hookup.dating.apps.wild.business.chat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.chat.bean.GifBean
import com.giphy.sdk.core.models.Image
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.LangType
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.network.api.CompletionHandler
import com.giphy.sdk.core.network.api.GPHApiClient
import com.giphy.sdk.core.network.response.ListMediaResponse
import com.facebook.drawee.view.SimpleDraweeView
import com.quavimex.android.extension.setGifImage
import com.quavimex.android.extension.setVisible
import com.quavimex.android.utils.AndroidVersionUtil
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.SimpleOnItemClickListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

import java.util.concurrent.Future

class InputBoxContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Callback the host sets through setSendMessageListener; sendMessage fires only outside GIF
     * mode, and sendGif fires when a GIF row is tapped.
     */
    interface onSendMessageListener {
        fun sendGif(gif: GifBean)
        fun sendMessage(message: String)
    }

    /**
     * Built lazily, so the client and its key lookup happen on the first request, which init
     * triggers.
     */
    private val gphClient: GPHApiClient by lazy { GPHApiClient(context.getString(R.string.gph_dev_key)) }
    /**
     * Holds the hint the text field had before entering GIF mode, so it can be restored on exit.
     */
    private var lastHint = ""
    /**
     * Each row is a fixed 100dp high. For example, at density 3 the height is 300px, so a 480x270
     * GIF gets a width of 300 * (480/270) ≈ 533px.
     */
    private val mGifAdapter: CommonAdapter<GifBean> by lazy {
        object : CommonAdapter<GifBean>(context, R.layout.item_gifview, mutableListOf()) {
            override fun convert(holder: ViewHolder, t: GifBean, position: Int) {
                val sdv = holder.getView<SimpleDraweeView>(R.id.sdvGif)
                sdv.apply {
                    // Fixed 100dp row height, width follows the GIF's aspect ratio
                    layoutParams.apply {
                        width =
                            (QMUIDisplayHelper.dp2px(this@InputBoxContainer.context, 100) * (t.width.toFloat() / t.height)).toInt()
                    }
                    requestLayout()
                    setGifImage(t.url)
                }
            }
        }.apply {
            setOnItemClickListener(object : SimpleOnItemClickListener() {
                override fun onItemClick(holder: ViewHolder, position: Int) {
                    // Closes the picker first, so switching back to text mode starts before the
                    // chosen GIF is handed over.
                    switchGif()
                    mListener?.sendGif(getItem(position))
                }
            })
        }
    }

    /**
     * True while the picker is open. It is flipped at the start of switchGif, before the animation
     * runs.
     */
    private var gifMode = false

    /**
     * Set for the length of a panel animation, so switchGif ignores taps until onAnimationEnd
     * clears it.
     */
    private var animIsRuning = false
    /**
     * Stays 0 until the first layout pass measures the panel; opening before then animates from 0
     * to 0.
     */
    private var flGifHeight = 0

    /**
     * The one pending Giphy request shared by trending and search; a newer request replaces it.
     */
    private var lastFuture: Future<*>? = null

    /**
     * Inflation must come first, because initView and the result handlers look views up by id.
     */
    init {
        View.inflate(context, R.layout.chat_input_box_container, this)
        initView()
        getNomalGifList()
    }

    private fun getNomalGifList() {
        // Tries to stop a request that is still pending, so a slower earlier reply is less likely
        // to replace newer results.
        lastFuture?.let {
            if (!it.isDone) {
                it.cancel(true)
            }
        }
        lastFuture = gphClient.trending(
            MediaType.gif,
            25,
            null,
            null,
            object : CompletionHandler<ListMediaResponse> {
                override fun onComplete(result: ListMediaResponse?, e: Throwable?) {
                    // A failure or a null body shows the empty message. A non-null but empty list
                    // still goes to setData and shows an empty list.
                    if (result != null && e == null) {
                        if (result.data != null) {
                            setData(result.data!!)
                        } else {
                            dataIsEmpty()
                        }
                    } else {
                        dataIsEmpty()
                    }
                }
            }
        )
    }

    /**
     * Runs on every text change in GIF mode. The shared future means only the latest query's
     * request stays pending.
     */
    private fun search(message: String) {
        lastFuture?.let {
            if (!it.isDone) {
                it.cancel(true)
            }
        }
        lastFuture = gphClient.search(
            message,
            MediaType.gif,
            25,
            null,
            null,
            LangType.english,
            object : CompletionHandler<ListMediaResponse> {
                override fun onComplete(result: ListMediaResponse?, e: Throwable?) {
                    if (result != null && e == null) {
                        // Unlike trending, an empty result list here counts as empty and shows the
                        // empty message.
                        if (result.data.isNullOrEmpty().not()) {
                            setData(result.data!!)
                        } else {
                            dataIsEmpty()
                        }
                    } else {
                        dataIsEmpty()
                    }
                }
            })
    }

    private fun dataIsEmpty() {
        findViewById<TextView>(R.id.tvDataEmpty).setVisible(true)
        findViewById<RecyclerView>(R.id.recyclerGif).setVisible(false)
    }

    /**
     * Replaces the list contents and scrolls back to the first item. Media items with no usable
     * WebP or GIF rendition are left out.
     */
    private fun setData(media: MutableList<Media>) {
        findViewById<TextView>(R.id.tvDataEmpty).setVisible(false)
        findViewById<RecyclerView>(R.id.recyclerGif).setVisible(true)

        val data = mutableListOf<GifBean>()
        media.forEach {
            val image = it.images
            val listImage = mutableListOf<Image?>().apply {
                add(image.downsized)
                add(image.downsizedLarge)
                add(image.downsizedMedium)

                add(image.downsizedSmall)
                add(image.fixedHeight)
                add(image.fixedHeightDownsampled)

                add(image.fixedHeightSmall)
                add(image.fixedWidth)
                add(image.fixedWidthDownsampled)

                add(image.fixedWidthSmall)
            }
            // Pick the largest WebP and the largest GIF rendition, preferring ones at least 200px wide
            var max: Image? = null
            // The first non-null candidate is always taken. Later ones replace it only if they are
            // larger in bytes and at least 200px wide. For example, 150px/5KB is taken, then
            // 300px/8KB replaces it, and 180px/9KB does not.
            var maxGif: Image? = null
            listImage.forEach { i ->
                if (i == null) return@forEach
                if (i.webPSize > 0) {
                    max = max?.let { m ->
                        if (m.webPSize < i.webPSize && i.width >= 200) i else max
                    } ?: i
                }
                if (i.gifSize > 0) {
                    maxGif = maxGif?.let { m ->
                        if (m.gifSize < i.gifSize && i.width >= 200) i else maxGif
                    } ?: i
                }
            }

            // WebP is used when available, otherwise falls back to GIF
            GifBean().apply {
                // The let block returns the Boolean from data.add, which is never null, so the GIF
                // branch runs only when no WebP rendition exists.
                max?.let { m ->
                    width = m.width
                    height = m.height
                    isGif = false
                    size = m.webPSize
                    url = m.webPUrl
                    data.add(this)
                } ?: maxGif?.let { m ->
                    width = m.width
                    height = m.height
                    isGif = true
                    size = m.gifSize
                    url = m.gifUrl
                    data.add(this)
                }
            }
        }
        mGifAdapter.setNewData(data)
        findViewById<RecyclerView>(R.id.recyclerGif).smoothScrollToPosition(0)
    }

    private var mListener: onSendMessageListener? = null
    fun setSendMessageListener(listener: onSendMessageListener) {
        mListener = listener
    }

    private fun initView() {
        findViewById<FrameLayout>(R.id.flGifContainer).setVisible(true)
        // The panel is made visible first so it gets a real measured height, which is recorded
        // before it is collapsed to zero.
        findViewById<FrameLayout>(R.id.flGifContainer).apply {
            // Remember the laid-out height of the GIF panel, then collapse it
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Skips layout passes where the panel is not yet measured, keeping the
                    // listener until a real size is available.
                    if (measuredWidth <= 0 || measuredHeight <= 0) {
                        return
                    }
                    if (AndroidVersionUtil.HAS_SDKVERSION_16) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    } else {
                        @Suppress("DEPRECATION")
                        viewTreeObserver.removeGlobalOnLayoutListener(this)
                    }

                    flGifHeight = findViewById<FrameLayout>(R.id.flGifContainer).height
                    findViewById<FrameLayout>(R.id.flGifContainer).apply {
                        layoutParams.height = 0
                        requestLayout()
                    }
                }
            })
        }
        findViewById<RecyclerView>(R.id.recyclerGif).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerGif).adapter = mGifAdapter
        findViewById<FrameLayout>(R.id.btnGif).setVisible(true)
        findViewById<FrameLayout>(R.id.btnGif).setOnClickListener {
            switchGif()
        }
        findViewById<TextView>(R.id.btn_send).setOnClickListener {
            val str = findViewById<EditText>(R.id.et_chat_content).text.toString().trim()
            // In GIF mode this button reads "Clear". Emptying the field triggers afterTextChanged,
            // which reloads trending.
            if (gifMode) {
                if (str.isNotEmpty()) {
                    findViewById<EditText>(R.id.et_chat_content).setText("")
                }
            } else {
                if (str.isNotEmpty()) {
                    // The field is not emptied after sending; any reset is up to the listener.
                    mListener?.sendMessage(str)
                }
            }
        }
        findViewById<EditText>(R.id.et_chat_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Outside GIF mode, typing never calls Giphy.
                if (gifMode) {
                    s?.toString().orEmpty().apply {
                        if (isEmpty()) {
                            getNomalGifList()
                        } else {
                            search(this)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Returns false after starting to close the picker, so the caller can treat the back action as
     * used; it returns true only when the picker is already closed.
     */
    fun canBack(): Boolean {
        return if (gifMode) {
            switchGif()
            false
        } else {
            true
        }
    }

    private fun switchGif() {
        // Because gifMode flips inside this method, a dropped tap leaves the mode and the panel
        // height in step.
        if (animIsRuning) return
        animIsRuning = true

        val animator = gifMode.let {
            val mGifMode = !it
            gifMode = mGifMode
            val animatorTmp: ValueAnimator
            if (mGifMode) {
                lastHint = findViewById<EditText>(R.id.et_chat_content).hint.toString()
                findViewById<EditText>(R.id.et_chat_content).hint = "Search for a GIF"
                findViewById<TextView>(R.id.btn_send).text = "Clear"
                findViewById<TextView>(R.id.tvGif).setVisible(false)
                findViewById<ImageView>(R.id.ivClose).setVisible(true)
                findViewById<RecyclerView>(R.id.recyclerGif).scrollToPosition(0)
                // ofInt with no target works as a plain value animator. The update listener below
                // copies each value into the panel height. The overshoot briefly pushes the height
                // past flGifHeight before settling.
                animatorTmp = ObjectAnimator.ofInt(0, flGifHeight).apply {
                    duration = 300
                    interpolator = OvershootInterpolator()
                }
                findViewById<EditText>(R.id.et_chat_content).requestFocus()
                // Focus is requested first so the keyboard opens on the search field.
                QMUIKeyboardHelper.showKeyboard(findViewById<EditText>(R.id.et_chat_content), false)
            } else {
                findViewById<TextView>(R.id.tvGif).setVisible(true)
                findViewById<ImageView>(R.id.ivClose).setVisible(false)
                findViewById<EditText>(R.id.et_chat_content).hint = lastHint
                findViewById<TextView>(R.id.btn_send).text = "Send"
                // The closing animator keeps the default duration and interpolator.
                animatorTmp = ObjectAnimator.ofInt(flGifHeight, 0)
            }
            animatorTmp
        }
        animator.addUpdateListener (object : ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                // The animated value is read back through its string form as an Int.
                val value: Int = Integer.parseInt(animation?.animatedValue.toString())
                findViewById<FrameLayout>(R.id.flGifContainer).apply {
                    layoutParams.height = value
                    requestLayout()
                }
            }
        })
        animator.addListener(object :AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // Clears the guard only when the animation ends, which allows the next toggle.
                animIsRuning = false
            }
        })
        animator.start()
    }
}
