package com.selravo.media.videoplayer

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Plays the videos of a screen with one shared player: in the MasterExoPlayer given to play(), or,
 * once attached to a list, in the MasterExoPlayer (the view with the id given here) of the item
 * that is most in view (RecyclerView) or of the current page (ViewPager2).
 *
 * @param id id of the MasterExoPlayer inside the list's items; 0 when only play() is used
 * @param autoPlay whether a video starts as soon as it is in view; otherwise it waits for play()
 * on exoPlayerHelper. Autoplaying videos start muted unless their MasterExoPlayer says otherwise.
 */
class MasterExoPlayerHelper @JvmOverloads constructor(
    context: Context,
    private val id: Int,
    private val autoPlay: Boolean = true,
) {

    val exoPlayerHelper = ExoPlayerHelper(context)

    /**
     * The view that shows the video (resizeMode etc. may be set on it).
     */
    val playerView: StyledPlayerView
        get() = exoPlayerHelper.playerView

    private var current: MasterExoPlayer? = null
    private var lifecycle: Lifecycle? = null
    private var resumePlaying = false

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            resumePlaying = exoPlayerHelper.isPlaying
            exoPlayerHelper.pause()
        }

        override fun onResume(owner: LifecycleOwner) {
            if (current != null && (resumePlaying || autoPlay)) {
                exoPlayerHelper.play()
            }
            resumePlaying = false
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            if (lifecycle === owner.lifecycle) lifecycle = null
            unbind()
            exoPlayerHelper.release()
        }
    }

    init {
        exoPlayerHelper.listener = object : ExoPlayerHelper.Listener {
            override fun onStart() {
                current?.listener?.onStart()
            }

            override fun onStop() {
                current?.listener?.onStop()
            }

            override fun onBuffering(isBuffering: Boolean) {
                current?.listener?.onBuffering(isBuffering)
            }

            override fun onPlayerReady() {
                current?.listener?.onPlayerReady()
            }
        }
        exoPlayerHelper.onFirstFrame = { current?.onFirstFrame() }
    }

    /**
     * Pauses with the owner's onPause, goes on with its onResume and frees the player with its
     * onDestroy.
     */
    fun makeLifeCycleAware(owner: LifecycleOwner) {
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = owner.lifecycle.also { it.addObserver(lifecycleObserver) }
    }

    /**
     * Undoes makeLifeCycleAware; since nothing frees the player after this, it is freed here (a
     * later play() builds a new one).
     */
    fun removeLifeCycleAware() {
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = null
        unbind()
        exoPlayerHelper.release()
    }

    /**
     * Plays the video of view (or only loads it, without autoPlay).
     */
    fun play(view: MasterExoPlayer) {
        bind(view)
        if (autoPlay) exoPlayerHelper.play()
    }

    /**
     * Follows the list's scrolling: the item whose player shows most (at least half of it) plays.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) pickMostVisible(recyclerView)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val playing = current ?: return
                if (visibleFraction(playing) < MIN_VISIBLE) unbind()
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    pickMostVisible(recyclerView)
                }
            }
        })
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                recyclerView.post {
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        pickMostVisible(recyclerView)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                if (current?.let { isInside(it, view) } == true) unbind()
            }
        })
    }

    /**
     * Follows the pager: the current page's player plays.
     */
    fun attachToViewPager2(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewPager.post { playPage(viewPager) }
            }
        })
        (viewPager.getChildAt(0) as? RecyclerView)?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                viewPager.post { playPage(viewPager) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                if (current?.let { isInside(it, view) } == true) unbind()
            }
        })
    }

    private fun playPage(viewPager: ViewPager2) {
        val list = viewPager.getChildAt(0) as? RecyclerView ?: return
        val page = list.layoutManager?.findViewByPosition(viewPager.currentItem)
        val player = page?.let { findPlayer(it) }
        if (player != null) {
            if (player !== current || exoPlayerHelper.url != player.url) play(player)
        } else {
            unbind()
        }
    }

    private fun pickMostVisible(recyclerView: RecyclerView) {
        var best: MasterExoPlayer? = null
        var bestFraction = MIN_VISIBLE
        for (i in 0 until recyclerView.childCount) {
            val player = findPlayer(recyclerView.getChildAt(i)) ?: continue
            val fraction = visibleFraction(player)
            if (fraction >= bestFraction) {
                best = player
                bestFraction = fraction
            }
        }
        when {
            best == null -> unbind()
            best !== current || exoPlayerHelper.url != best.url -> play(best)
        }
    }

    /**
     * The MasterExoPlayer of an item, if it is shown and has a url.
     */
    private fun findPlayer(item: View): MasterExoPlayer? {
        if (id == 0) return null
        val player = item.findViewById<View>(id) as? MasterExoPlayer ?: return null
        return if (player.isShown && !player.url.isNullOrEmpty()) player else null
    }

    private fun visibleFraction(view: View): Float {
        val rect = Rect()
        if (view.height <= 0 || !view.isShown || !view.getGlobalVisibleRect(rect)) return 0f
        return rect.height().toFloat() / view.height
    }

    private fun isInside(view: View, ancestor: View): Boolean {
        var v: View? = view
        while (v != null) {
            if (v === ancestor) return true
            v = v.parent as? View
        }
        return false
    }

    private fun bind(view: MasterExoPlayer) {
        val url = view.url
        if (url.isNullOrEmpty()) {
            unbind()
            return
        }
        if (current !== view) {
            unbind()
            current = view
        }
        view.setDefaultMute(autoPlay)
        exoPlayerHelper.isMute = view.isMute
        view.bind(exoPlayerHelper) {
            // The url changed while the video played here: load the new one.
            if (current === view) {
                unbind()
                play(view)
            }
        }
        exoPlayerHelper.setMedia(url)
    }

    private fun unbind() {
        val view = current ?: return
        // Stopped while still current, so the view's listener hears onStop.
        exoPlayerHelper.stop()
        current = null
        view.unbind()
    }

    private companion object {
        // The share of a player's height that must be on screen for it to play.
        const val MIN_VISIBLE = 0.5f
    }
}
