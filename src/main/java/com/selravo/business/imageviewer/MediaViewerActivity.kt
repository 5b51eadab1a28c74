/*
 * Shows a pager of images, videos and private-photo placeholders taken from the config held by
 * DataWrapUtil, with screenshots blocked by FLAG_SECURE. onCreate loads the config's medias into
 * MediaAdapter, wires the page indicator and PhotoStayTime, and attaches the video player helper
 * to the same ViewPager2. Each lifecycle callback reads the config again to decide whether stay
 * time is recorded, and finish adds the collected times to the shared PhotoStayTime.instance.
 */
package com.selravo.business.imageviewer

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dylanc.viewbinding.nonreflection.binding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.selravo.R
import com.selravo.api.ui.profile.PhotoStayTime
import com.selravo.business.chat.snap.SnapImageManager
import com.selravo.business.imageviewer.adapter.MediaAdapter
import com.selravo.common.ext.gone
import com.selravo.common.ext.visible
import com.selravo.databinding.ActivityMediaViewerBinding
import com.selravo.media.videoplayer.MasterExoPlayerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MediaViewerActivity : AppCompatActivity() {

    // 照片停留的时间
    private val photoStayTime: PhotoStayTime by lazy { PhotoStayTime() }

    private val adapter = object : MediaAdapter() {
        // The adapter calls this when a snap photo's countdown ends or its download is refused;
        // the isFinishing check stops a second expiry from pressing back again while the activity
        // is already closing.
        override fun expired() {
            // 如果过期了，就退出图片查看
            if (!isFinishing) {
                onBackPressed()
            }
        }
    }

    private val binding by binding(ActivityMediaViewerBinding::inflate)

    private val playerHelper by lazy {
        MasterExoPlayerHelper(this, R.id.video_player)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // 如果传递过来的size为空，就直接退出
        val config = DataWrapUtil.get()
        // With no config or an empty list there is nothing to page through, so the activity closes
        // at once and drops the stored config.
        if (config == null || config.medias.isEmpty()) {
            finish()
            DataWrapUtil.remove()
            return
        }
        // 进入动画
        overridePendingTransition(R.anim.slide_top_in, 0)

        binding.viewPager.adapter = adapter
        adapter.setNewInstance(config.medias.toMutableList())

        // With several items, the indicator and stay-time tracking follow page changes; for
        // example, selecting position 2 of 3 shows "3 / 3". The flag passed says whether the item
        // has a mediaUri, which private placeholders lack.
        if (config.medias.size > 1) {
            binding.indicatorText.visible()
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.indicatorText.text = "${position + 1} / ${config.medias.size}"
                    val item = adapter.getItem(position)
                    photoStayTime.changePhoto(position, item.mediaUri != null)
                }
            })
        } else {
            // A single item never fires a page change here, so its stay-time page is set once by
            // hand.
            val item = adapter.getItem(0)
            photoStayTime.changePhoto(0, item.mediaUri != null)
            binding.indicatorText.gone()
        }
        playerHelper.makeLifeCycleAware(this)
        // 固定宽度的缩放模式
        playerHelper.playerView.resizeMode = 1

        playerHelper.attachToViewPager2(binding.viewPager)

        // setCurrentItem without smooth scrolling jumps straight to config.position, and
        // lifecycleScope cancels the jump if the activity is destroyed first.
        lifecycleScope.launch {
            // 延时200毫秒后跳转到指定位置
            delay(200)
            binding.viewPager.setCurrentItem(config.position, false)
        }
    }

    /**
     * Together with onStop, this limits counted stay time to when the viewer is visible.
     */
    override fun onResume() {
        super.onResume()

        val config = DataWrapUtil.get()
        if (config != null && config.recordStayTime) {
            photoStayTime.resume()
        }
    }

    /**
     * Also runs from the empty-config branch before the config is removed; when recording is on,
     * timing stops and this viewer's times go to PhotoStayTime.instance.
     */
    override fun finish() {
        super.finish()

        val config = DataWrapUtil.get()
        if (config != null && config.recordStayTime) {
            photoStayTime.stop()
            PhotoStayTime.instance.addTime(photoStayTime.times)
        }
    }

    override fun onStop() {
        super.onStop()

        val config = DataWrapUtil.get()
        if (config != null && config.recordStayTime) {
            photoStayTime.stop()
        }
    }

    /**
     * Plays the slide-out animation and releases SnapImageManager; an expired photo also ends up
     * here through the adapter's expired().
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_top_out)
        SnapImageManager.onDestroy()
    }
}
