package com.selravo.media.videoplayer

import android.content.Context
import android.graphics.Color
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import timber.log.Timber

/**
 * One ExoPlayer and the view that shows it. The player is built on first use and again after
 * release(), so a helper can be used once more after its screen went through onDestroy.
 * Everything here runs on the main thread, and so do the listener's calls.
 */
class ExoPlayerHelper(context: Context) {

    /**
     * Playback events of the media set with setMedia.
     */
    interface Listener {
        /** Playback started or resumed. */
        fun onStart() {}

        /** Playback paused, stopped or ended. */
        fun onStop() {}

        /** The player waits for data (true) or has enough again (false). */
        fun onBuffering(isBuffering: Boolean) {}

        /** The media is ready the first time since setMedia; its duration is known now. */
        fun onPlayerReady() {}
    }

    private val appContext: Context = context.applicationContext

    var listener: Listener? = null

    /**
     * Called when the first video frame of the media is on screen.
     */
    internal var onFirstFrame: (() -> Unit)? = null

    /**
     * The surface of the player, without controls. It is moved into whichever MasterExoPlayer
     * plays.
     */
    val playerView: StyledPlayerView = StyledPlayerView(context).apply {
        useController = false
        setShutterBackgroundColor(Color.TRANSPARENT)
        setKeepContentOnPlayerReset(true)
    }

    /**
     * The url set with setMedia, or null.
     */
    var url: String? = null
        private set

    private var exoPlayer: ExoPlayer? = null
    private var readyReported = false
    private var playingReported = false

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying == playingReported) return
            playingReported = isPlaying
            if (isPlaying) listener?.onStart() else listener?.onStop()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> listener?.onBuffering(true)
                Player.STATE_READY -> {
                    listener?.onBuffering(false)
                    if (!readyReported) {
                        readyReported = true
                        listener?.onPlayerReady()
                    }
                }
                else -> listener?.onBuffering(false)
            }
        }

        override fun onRenderedFirstFrame() {
            onFirstFrame?.invoke()
        }

        override fun onPlayerError(error: PlaybackException) {
            Timber.w(error, "Playing $url failed")
        }
    }

    /**
     * The player; built here if there is none.
     */
    val player: ExoPlayer
        get() = exoPlayer ?: ExoPlayer.Builder(appContext).build().also {
            it.addListener(playerListener)
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.volume = if (isMute) 0f else 1f
            exoPlayer = it
            playerView.player = it
        }

    /**
     * Silences the player (volume 0) or gives it full volume.
     */
    var isMute: Boolean = false
        set(value) {
            field = value
            exoPlayer?.volume = if (value) 0f else 1f
        }

    val isPlaying: Boolean
        get() = exoPlayer?.isPlaying == true

    /**
     * Position in the media in milliseconds; 0 without a player.
     */
    val currentPosition: Long
        get() = exoPlayer?.currentPosition ?: 0L

    /**
     * Loads the media at url (paused at its start). A media already loaded is kept.
     */
    fun setMedia(url: String) {
        if (url == this.url && exoPlayer != null) return
        this.url = url
        readyReported = false
        player.apply {
            playWhenReady = false
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        }
    }

    fun play() {
        if (url == null) return
        player.apply {
            if (playbackState == Player.STATE_IDLE) prepare()
            if (playbackState == Player.STATE_ENDED) seekTo(0)
            play()
        }
    }

    fun pause() {
        exoPlayer?.pause()
    }

    fun seekTo(msec: Long) {
        exoPlayer?.seekTo(msec)
    }

    /**
     * Stops and forgets the media; the view shows nothing until the next setMedia.
     */
    fun stop() {
        url = null
        readyReported = false
        exoPlayer?.let {
            it.stop()
            it.clearMediaItems()
        }
    }

    /**
     * Frees the player and its decoders.
     */
    fun release() {
        stop()
        exoPlayer?.let {
            it.removeListener(playerListener)
            it.release()
        }
        exoPlayer = null
        playerView.player = null
        if (playingReported) {
            playingReported = false
            listener?.onStop()
        }
    }
}
