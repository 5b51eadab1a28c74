/*
 * Shows a video player above a horizontal strip of thumbnails and turns the strip's scroll offset
 * into a clip window of at most three seconds, replaying only that window. setVideoUri must be
 * called first: it sets the source that the lazily built adapter and trim need, pads the strip,
 * wires the player listener and starts playback through the helper. When the player is ready, the
 * duration is read and a default window is set. Scrolling moves the window and seeks to it, while
 * a self-reposting runnable loops playback back to the window start. trim passes the current
 * window to VideoTrimmerUtil.
 */
package com.selravo.media.view

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.selravo.media.adapter.VideoTrimmerAdapter
import com.selravo.media.databinding.MediaVideoTrimmerLayoutBinding
import com.selravo.media.utils.VideoTrimmerUtil
import com.selravo.media.videoplayer.ExoPlayerHelper
import com.selravo.media.videoplayer.MasterExoPlayerHelper
import timber.log.Timber

class VideoTrimmerView : LinearLayout {
    companion object {
        const val TAG = "VideoTrimmerView"
        /**
         * Window length in milliseconds (3000); endProgressPos is never set more than this past
         * startProgressPos.
         */
        const val MAX_SHOOT_DURATION = 1000L * 3L
    }

    private val binding: MediaVideoTrimmerLayoutBinding
    private var sourceUri: Uri? = null
    private var totalDuration: Long = 0

    //游标左侧位置
    private var startProgressPos: Long = 0
    private var endProgressPos: Long = 0

    private var framesPadding = 0
    private var lastScrollX = 0
    private var isSeeking = false

    /**
     * Built on first access, which must come after setVideoUri has set sourceUri, or the !!
     * throws.
     */
    private val videoThumbAdapter by lazy { VideoTrimmerAdapter(sourceUri!!) }
    /**
     * Needs a Looper on the constructing thread; the runnable then runs on that thread.
     */
    private val playClipHandler = Handler(Looper.myLooper()!!)
    private val playClipRunnable = Runnable {
        updateVideoProgress()
    }
    /**
     * Pixel width of one thumbnail; the scroll listener maps this many pixels to 1000 ms.
     */
    private var itemWidth = QMUIDisplayHelper.dp2px(context, 62)

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)
            isSeeking = false
            pauseVideo()
            // At rest the first thumbnail's left edge sits at framesPadding, so
            // calcScrollXDistance returns -framesPadding; adding it back makes the unscrolled
            // offset 0.
            val scrollX: Int = calcScrollXDistance() + framesPadding
            // Example: itemWidth 186 px and scrollX 279 give 279 / 186 × 1000 = 1500 ms; the end
            // becomes 4500 unless the video is shorter.
            startProgressPos = (1f * scrollX / itemWidth * 1000).toLong()
            log("滚动距离: $scrollX ${"拖动播放时间: $startProgressPos"}")
            endProgressPos = startProgressPos + MAX_SHOOT_DURATION
            if (endProgressPos > totalDuration) endProgressPos = totalDuration
            seekTo(startProgressPos)
            Timber.tag("VideoTest").d("${"滚动距离" + scrollX + " 需要播放" + startProgressPos}}")
            lastScrollX = scrollX
        }
    }
    private val masterExoPlayerHelper = MasterExoPlayerHelper(context, 0, false) // 创建控制器
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        binding = MediaVideoTrimmerLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.rvFrames.addOnScrollListener(onScrollListener)
        binding.videoPlayer.setOnClickListener {
            if (masterExoPlayerHelper.exoPlayerHelper.isPlaying) {
                pauseVideo()
            } else {
                playVideo()
            }
        }
    }


    fun setVideoUri(videoURI: Uri, owner: LifecycleOwner) {
        this.sourceUri = videoURI
        // Half of what remains after three thumbnails fill the screen width. Example: width 1080
        // px and 558 px for three thumbnails give (1080 − 558) / 2 = 261 px.
        framesPadding =
            (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 62 * 3)) / 2
        // Only the first item gets left space and only the last gets right space, so the strip can
        // scroll until either end reaches the padded area.
        binding.rvFrames.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val child = parent.getChildAdapterPosition(view)
                val size = parent.adapter!!.itemCount
                if (child == 0) {
                    outRect.set(framesPadding, 0, 0, 0)
                } else if (child == size - 1) {
                    outRect.set(0, 0, framesPadding, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        })
        binding.rvFrames.adapter = videoThumbAdapter
        binding.videoPlayer.url = videoURI.toString()
        binding.videoPlayer.listener = object : ExoPlayerHelper.Listener {
            override fun onStart() {
                super.onStart()
                binding.btnPlay.visibility = View.GONE
                // Removing before posting keeps a single polling chain if onStart fires again.
                playClipHandler.removeCallbacks(playClipRunnable)
                playClipHandler.post(playClipRunnable)
            }

            override fun onStop() {
                super.onStop()
                binding.btnPlay.visibility = View.VISIBLE
                // Ends the polling loop, which otherwise reposts itself forever.
                playClipHandler.removeCallbacks(playClipRunnable)
            }

            override fun onPlayerReady() {
                super.onPlayerReady()
                videoPrepared()
            }
        }
        masterExoPlayerHelper.makeLifeCycleAware(owner = owner)
        // The listener is set before playback starts, so onPlayerReady can reach videoPrepared.
        masterExoPlayerHelper.play(binding.videoPlayer) // 应用到播放器
    }

    fun trim(imagePath: String, videoPath: String, callback: VideoTrimmerUtil.ResultCallback) {
        VideoTrimmerUtil.trim(
            context, sourceUri!!, startProgressPos, endProgressPos,
            videoPath, imagePath, callback = callback
        )
    }

    /**
     * 系统状态回复
     *
     * @return
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superInstance = super.onSaveInstanceState()
        val bundle = Bundle()
        bundle.putParcelable("super_data", superInstance)
        bundle.putLong("save_left_progress_position", startProgressPos)
        bundle.putLong("save_right_progress_position", endProgressPos)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Assumes the state is the Bundle built by onSaveInstanceState; any other type makes the
        // cast throw.
        val bundle = state as Bundle
        val superData = bundle.getParcelable<Parcelable>("super_data")
        startProgressPos = bundle.getLong("save_left_progress_position")
        endProgressPos = bundle.getLong("save_right_progress_position")
        super.onRestoreInstanceState(superData)
    }


    override fun onDetachedFromWindow() {
        // Stops the reposting runnable so it no longer runs after the view leaves the window.
        playClipHandler.removeCallbacks(playClipRunnable)
        super.onDetachedFromWindow()
    }

    private fun videoPrepared() {
        totalDuration = masterExoPlayerHelper.exoPlayerHelper.player.duration
        videoThumbAdapter.setTotalDuration(totalDuration)
        log("解析视频时长: $totalDuration")
        pauseVideo()
        // A non-zero start, for example a restored one, is kept; only an unset window gets a
        // default. Example: a 2000 ms video gets end 2000, and a 10000 ms video gets end 3000.
        if (startProgressPos == 0L) {
            startProgressPos = 0
            endProgressPos =
                if (totalDuration >= MAX_SHOOT_DURATION) MAX_SHOOT_DURATION else totalDuration
        }
    }

    /**
     * 播放
     */
    private fun playVideo() {
        masterExoPlayerHelper.exoPlayerHelper.play()
    }

    /**
     * 暂停播放
     */
    private fun pauseVideo() {
        masterExoPlayerHelper.exoPlayerHelper.pause()
    }

    /**
     * seek to
     */
    private fun seekTo(msec: Long) {
        masterExoPlayerHelper.exoPlayerHelper.seekTo(msec)
    }

    /**
     * 帧列表滚动距离
     *
     * @return
     */
    private fun calcScrollXDistance(): Int {
        val layoutManager =
            binding.rvFrames.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleChildView =
            layoutManager.findViewByPosition(position) ?: return 0
        val itemWidth = firstVisibleChildView.width
        // Offset equals the width of the items before the first visible one, plus the part of it
        // scrolled off. Example: position 2, width 186, left −40 give 372 + 40 = 412.
        return position * itemWidth - firstVisibleChildView.left
    }

    /**
     * 更新视频播放进度
     */
    private fun updateVideoProgress() {
        val currentPosition = masterExoPlayerHelper.exoPlayerHelper.currentPosition
        // When playback passes the window end, it jumps back to the start, so only the selected
        // clip repeats.
        if (currentPosition >= endProgressPos) {
            seekTo(startProgressPos)
        }
        // Reposts with no delay, so the check runs on every loop turn until onStop or detach
        // removes it.
        playClipHandler.post(playClipRunnable)
    }


    private fun log(message: String) {
        Log.d(TAG, message)
    }
}
