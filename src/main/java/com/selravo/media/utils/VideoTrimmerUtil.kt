/*
 * Each trim call queues one job on a single shared thread, so trims run one at a time in call
 * order. A job first remuxes the clip with cut, then writes the cover with writeCover. Any
 * throwable from either deletes both output files and is passed to the callback, which otherwise
 * gets null. cut copies the selected audio and video samples unchanged, shifting their timestamps
 * so the clip starts at zero, and carries over the source's rotation via readRotation.
 */
package com.selravo.media.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executors

/**
 * Cuts a clip out of a video without re-encoding (MediaExtractor into MediaMuxer, from the key frame
 * at or before the start) and writes the clip's first frame as a JPEG cover. Work runs on a worker
 * thread; the callback is called there too.
 */
object VideoTrimmerUtil {

    /**
     * Gets null when both files were written, else the error (the files are then deleted).
     */
    fun interface ResultCallback {
        fun onResult(e: Throwable?)
    }

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * The whole video at inputPath, remuxed into outVideoPath, with its cover in outImagePath.
     */
    fun trim(
        context: Context,
        inputPath: String,
        outVideoPath: String,
        outImagePath: String,
        callback: ResultCallback
    ) {
        // endMs -1 means to the end of the video, since cut treats any endMs of 0 or less that
        // way.
        trim(context, Uri.fromFile(File(inputPath)), 0L, -1L, outVideoPath, outImagePath, callback)
    }

    /**
     * The part from startMs to endMs (endMs <= 0: to the end) of the video at source.
     */
    fun trim(
        context: Context,
        source: Uri,
        startMs: Long,
        endMs: Long,
        outVideoPath: String,
        outImagePath: String,
        callback: ResultCallback
    ) {
        // The queued job keeps only the application context, so a pending trim holds no Activity.
        val appContext = context.applicationContext
        executor.execute {
            val error = try {
                cut(appContext, source, startMs, endMs, outVideoPath)
                writeCover(appContext, source, startMs, outImagePath)
                null
            } catch (e: Throwable) {
                Logger.e("Trimming $source failed: $e")
                File(outVideoPath).delete()
                File(outImagePath).delete()
                e
            }
            // Called after the cleanup and outside the try.
            callback.onResult(error)
        }
    }

    private fun cut(context: Context, source: Uri, startMs: Long, endMs: Long, outPath: String) {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(context, source, null)
            val output = MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            muxer = output
            val tracks = HashMap<Int, Int>()
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE of the copied tracks, so
            // every sample fits the buffer.
            var bufferSize = 1 shl 20
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith("video/") || mime.startsWith("audio/")) {
                    extractor.selectTrack(i)
                    // Maps extractor track index to muxer track index; every track is added before
                    // output.start(), as the muxer requires.
                    tracks[i] = output.addTrack(format)
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = maxOf(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                    }
                }
            }
            if (tracks.isEmpty()) throw IOException("$source has no audio or video track")
            // Set before start(); 0 when the source reports no rotation.
            output.setOrientationHint(readRotation(context, source))

            val startUs = startMs * 1000
            val endUs = if (endMs > 0) endMs * 1000 else Long.MAX_VALUE
            // The clip starts at the key frame at or before startMs, so its first video sample
            // decodes: with key frames at 0 and 2000 ms and startMs 2500, copying starts at 2000
            // ms.
            if (startUs > 0) extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)

            output.start()
            val buffer = ByteBuffer.allocate(bufferSize)
            val info = MediaCodec.BufferInfo()
            var baseUs = -1L
            var written = 0
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val track = extractor.sampleTrackIndex
                val timeUs = extractor.sampleTime
                // The loop ends once readSampleData returns a negative size, at the end of the
                // stream or after every track has been unselected here.
                if (timeUs > endUs) {
                    // This track is past the clip; the others go on until they are too.
                    extractor.unselectTrack(track)
                    continue
                }
                // The first copied sample's time is the clip's zero: if it is 2000000 µs, a sample
                // at 2033000 µs is written at 33000 µs, and earlier samples of another track are
                // clamped to 0.
                if (baseUs < 0) baseUs = timeUs
                info.offset = 0
                info.size = size
                info.presentationTimeUs = maxOf(0L, timeUs - baseUs)
                // The extractor's sync flag becomes the codec key-frame flag, so the muxer marks
                // key frames.
                info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
                    MediaCodec.BUFFER_FLAG_KEY_FRAME
                } else {
                    0
                }
                output.writeSampleData(tracks.getValue(track), buffer, info)
                written++
                extractor.advance()
            }
            // A clip without samples counts as a failure, which also deletes the output file.
            if (written == 0) throw IOException("$source has no samples from $startMs ms")
            output.stop()
        } finally {
            extractor.release()
            try {
                // Caught so a failure here doesn't replace an exception already thrown from the
                // try block.
                muxer?.release()
            } catch (e: IllegalStateException) {
                Logger.e("Releasing the muxer for $outPath failed: $e")
            }
        }
    }

    private fun readRotation(context: Context, source: Uri): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, source)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toIntOrNull() ?: 0
        } finally {
            retriever.release()
        }
    }

    private fun writeCover(context: Context, source: Uri, startMs: Long, outPath: String) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, source)
            // OPTION_PREVIOUS_SYNC picks the key frame at or before startMs, the same frame cut
            // starts the clip with.
            val frame: Bitmap = retriever.getFrameAtTime(
                startMs * 1000,
                MediaMetadataRetriever.OPTION_PREVIOUS_SYNC
            ) ?: throw IOException("$source has no frame at $startMs ms")
            val ok = FileOutputStream(outPath).use {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // Recycled once the stream is closed; a false from compress still fails the job.
            frame.recycle()
            if (!ok) throw IOException("Writing the cover $outPath failed")
        } finally {
            retriever.release()
        }
    }
}
