/*
 * Hosts a chat message RecyclerView together with an empty-state avatar view inflated from one
 * layout. A scroll listener records the last visible child's position, height and bottom overhang
 * while the list height is unchanged. A global-layout listener, seeing a new list height, scrolls
 * so that this item keeps the same overhang at the new bottom. The same listener detects whether
 * the soft keyboard is open by comparing the visible window frame with the root view height. The
 * scroll listener reads that flag to hide the keyboard when the user starts dragging. The context
 * must be an Activity, because init casts it.
 */
package com.free.hookup.dating.apps.wild.business.chat.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.chat.adapter.ChatAdapter
import com.free.hookup.dating.apps.wild.extension.getColorDefaultAvatar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import kotlinx.android.synthetic.main.layout_message_list.view.*
import me.relex.photodraweeview.PhotoDraweeView

/**
 * <pre>
 * Description:主要为 自定义消息列表
</pre> *
 */

class MessageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
    
    private var adapter: ChatAdapter? = null
    
    /**
     * This is 100 dp in pixels: a gap between the root height and the visible frame larger than
     * this counts as the keyboard being open.
     */
    private val visibleThreshold: Int
    
    /**
     * This is written only by the global-layout listener and read by the scroll listener to decide
     * whether to hide the keyboard.
     */
    private var wasOpened: Boolean = false
    private val activityRoot: View
    private val rect = Rect()
    
    private var lastScrollY: Int = 0
    private var lastListHeight: Int = 0
    /**
     * This is the last child's bottom minus the list height, so it is positive when the item
     * extends below the visible area.
     */
    private var lastItemBottomOffset: Int = 0
    private var lastItemHeight: Int = 0
    /**
     * NO_POSITION means no snapshot has been taken yet, and then the layout listener skips its
     * re-anchoring scroll.
     */
    private var lastItemPosition: Int = RecyclerView.NO_POSITION
    
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            
            //当滑动 和键盘处于打开状态时候，关闭键盘
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && wasOpened) {
                // A safe cast, so a non-Activity context simply skips hiding the keyboard.
                val activity = context as? Activity
                activity?.apply {
                    QMUIKeyboardHelper.hideKeyboard(this.window.decorView)
                }
            }
        }
        
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            lastScrollY = dy
            // The snapshot is taken only when the height matches the one last seen by the layout
            // listener, so scrolls that happen during a resize do not overwrite the pre-resize
            // anchor.
            if (recyclerView.height == lastListHeight && recyclerView.childCount > 0) {
                val lastChild = recyclerView.getChildAt(recyclerView.childCount - 1)
                // For example, with a list height of 1000 and a last child bottom of 1040, the
                // offset is 40.
                lastItemBottomOffset = lastChild.bottom - lastListHeight
                lastItemHeight = lastChild.height
                lastItemPosition = layoutManager.findLastVisibleItemPosition()
            }
        }
    }
    
    private val listViewLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // This returns early if the RecyclerView is no longer found in this view.
        findViewById<RecyclerView>(R.id.recyclerView) ?: return@OnGlobalLayoutListener
        val height = layoutManager.height
        if (lastListHeight != height) {
            if (lastItemPosition != RecyclerView.NO_POSITION) {
                // The item's top is placed so that its bottom overhang is unchanged: with a new
                // height of 600, an item height of 200 and an offset of 40, the top lands at 440
                // and the bottom at 640, which is still 40 past the bottom.
                layoutManager.scrollToPositionWithOffset(lastItemPosition, height - lastItemHeight + lastItemBottomOffset)
            }
            lastListHeight = height
        }
        
        activityRoot.getWindowVisibleDisplayFrame(rect)
        // For example, a root height of 2000 with a visible frame of 1200 gives a gap of 800,
        // which is above the threshold, so the keyboard counts as open.
        val isOpen = activityRoot.rootView.height - rect.height() > visibleThreshold
        if (isOpen == wasOpened) {
            return@OnGlobalLayoutListener
        }
        // Only the flag changes, and no callback is fired on a state change.
        wasOpened = isOpen
    }
    
    init {
        
        // The layout must be inflated before the synthetic recyclerView and the empty-view fields
        // are touched below.
        inflate(context, R.layout.layout_message_list, this)
        
        // 禁用默认消息闪烁动画
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.supportsChangeAnimations = false
        recyclerView.itemAnimator = itemAnimator
        
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listViewLayoutListener)
        visibleThreshold = Math.round(QMUIDisplayHelper.dp2px(context, 100).toFloat())
        // Casting to Activity throws if the view is created with any other context.
        activityRoot = QMUIViewHelper.getActivityRoot(context as Activity)
    }
    
    /**
     * 为当前的消息列表设置适配器
     */
    fun setAdapter(adapter: ChatAdapter) {
        recyclerView.adapter = adapter
        // The adapter is kept so that smoothScrollToLastPosition can read its item count.
        this.adapter = adapter
    }
    
    /**
     * 聊天 EmptView 的显示
     * */
    fun showChatEmptyView(avatar: String, gender: Int) {
        layoutEmpty.visibility = View.VISIBLE
        
        val defaultSdvChatAvatar = sdvChatAvatar
        // The gender picks the default avatar, which serves as both the placeholder and the
        // failure image.
        val drawableHolder = ContextCompat.getDrawable(context, getColorDefaultAvatar(gender))
        
        // These are 0 if the view has not been laid out yet, and in that case the else branch
        // loads the image without resize options.
        val defaultW = defaultSdvChatAvatar.width
        val defaultH = defaultSdvChatAvatar.height
        
        var uri: Uri? = null
        var isError = false
        
        if (!TextUtils.isEmpty(avatar)) {
            uri = Uri.parse(avatar)
        }
        
        // isError is set when avatar is empty, so no Uri was parsed, or when the parsed Uri has no
        // path.
        if (uri == null || TextUtils.isEmpty(uri.path)) {
            isError = true
        }
        
        if (drawableHolder != null) {
            defaultSdvChatAvatar.hierarchy.setPlaceholderImage(drawableHolder, ScalingUtils.ScaleType.CENTER_CROP)
            defaultSdvChatAvatar.hierarchy.setFailureImage(drawableHolder, ScalingUtils.ScaleType.CENTER_CROP)
        }
        
        // A resized Fresco request is built only when the view size is known and the Uri is
        // usable.
        if (defaultW > 0 && defaultH > 0 && !isError) {
            
            var controllerLister: BaseControllerListener<ImageInfo>? = null
            
            // For a PhotoDraweeView, the listener turns the zoom matrix on and passes the image
            // dimensions once an image arrives, and turns it off when loading fails.
            if (defaultSdvChatAvatar is PhotoDraweeView) {
                controllerLister = object : BaseControllerListener<ImageInfo>() {
                    
                    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                        super.onIntermediateImageSet(id, imageInfo)
                        defaultSdvChatAvatar.setEnableDraweeMatrix(true)
                        if (imageInfo != null)
                            defaultSdvChatAvatar.update(imageInfo.width, imageInfo.height)
                    }
                    
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, animatable)
                        defaultSdvChatAvatar.setEnableDraweeMatrix(true)
                        if (imageInfo != null)
                            defaultSdvChatAvatar.update(imageInfo.width, imageInfo.height)
                    }
                    
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        defaultSdvChatAvatar.setEnableDraweeMatrix(false)
                    }
                    
                    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
                        super.onIntermediateImageFailed(id, throwable)
                        defaultSdvChatAvatar.setEnableDraweeMatrix(false)
                    }
                }
            }
            
            val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
            // Decoding is capped at the view's own size.
            val resizeOptions = ResizeOptions(defaultW, defaultH)
            requestBuilder.setResizeOptions(resizeOptions)
            val imageRequest = requestBuilder.build()
            
            val builder = Fresco.newDraweeControllerBuilder()
                .setOldController(defaultSdvChatAvatar.controller)
                .setCallerContext(null)
            builder.setControllerListener(controllerLister)
            builder.setImageRequest(imageRequest)
            defaultSdvChatAvatar.controller = builder.build()
        } else {
            if (defaultSdvChatAvatar is PhotoDraweeView) {
                defaultSdvChatAvatar.setPhotoUri(uri, null)
            } else {
                defaultSdvChatAvatar.setImageURI(uri, null)
            }
        }
    }
    
    /**
     * 隐藏聊天 EmptyView
     */
    fun hideChatEmptyView() {
        layoutEmpty.visibility = View.GONE
    }
    
    /**
     * 将列表滚动到底部
     */
    fun smoothScrollToLastPosition(anim: Boolean) {
        // This is 0 when no adapter has been set, which makes the method do nothing.
        val con = adapter?.itemCount ?: 0
        if (con > 0)
            if (anim) {
                recyclerView.smoothScrollToPosition(con - 1)
            } else {
                recyclerView.scrollToPosition(con - 1)
            }
    }
    
    override fun onDetachedFromWindow() {
        // The listener was registered on the RecyclerView's tree observer in init, so it is
        // removed from that same observer here.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(listViewLayoutListener)
        super.onDetachedFromWindow()
    }
    
}
