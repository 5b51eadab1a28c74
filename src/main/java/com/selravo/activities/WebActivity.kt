/*
 * Shows a web page inside a configured WebView under a top bar, with pull-to-refresh and an
 * animated progress bar. openWeb passes the title and URL as intent extras. onCreate wires up the
 * bar, the refresh layout and the WebView, then loads the URL. The two client classes turn page
 * events into messages for ProgressHandler, which animates, hides and resets the bar on the main
 * looper. A non-empty title extra is kept for the whole session, and mCurrentUrl lets a refresh
 * reload the last started page instead of the first one.
 */
package com.selravo.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ZoomButtonsController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.dylanc.viewbinding.nonreflection.binding
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import com.selravo.R
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.ext.checkEmail
import com.selravo.common.ext.gone
import com.selravo.common.ext.isDarkMode
import com.selravo.common.ext.runTransitionEnterAnim
import com.selravo.common.ext.runTransitionExitAnim
import com.selravo.common.ext.sendEmail
import com.selravo.common.ext.startActivity
import com.selravo.common.ext.stringExtra
import com.selravo.common.ext.visible
import com.selravo.databinding.BusiWebActivityBinding
import com.selravo.res.FontUtil
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * 描述：通用的web页面
 */
class WebActivity : AppCompatActivity(R.layout.busi_web_activity) {

    companion object {

        /**
         * Intent extra keys written by openWeb and read back by the stringExtra delegates below.
         */
        private const val PARAM_WEB_TITLE = "web_title"
        private const val PARAM_WEB_URL = "web_url"
        /**
         * Message codes for ProgressHandler: PROGRESS_PROCESS animates toward arg1 percent over
         * arg2 ms, and PROGRESS_GONE resets the bar to 0 and hides it.
         */
        private const val PROGRESS_PROCESS = 0
        private const val PROGRESS_GONE = 1

        /**
         * Passing an empty title lets the page's own title fill the top bar, because every
         * updateTitle call in the clients checks webTitle.isEmpty().
         */
        fun openWeb(activity: Activity, title: String, url: String) {
            activity.startActivity(WebActivity::class) {
                putExtra(PARAM_WEB_TITLE, title)
                putExtra(PARAM_WEB_URL, url)
            }
            activity.runTransitionEnterAnim()
        }
    }

    private val binding: BusiWebActivityBinding by binding(BusiWebActivityBinding::inflate)

    /**
     * Assigned in onCreate after the refresh listener is registered, which is fine because the
     * listener only reads it when a refresh fires.
     */
    private lateinit var webView: CustomWebView
    private var isPageFinished = false
    /**
     * Holds the last non-empty URL from onPageStarted and stays empty until the first page starts,
     * in which case a refresh falls back to webUrl.
     */
    private var mCurrentUrl = ""
    /**
     * Created with the activity and posts to the main looper, so every progress message is handled
     * on the UI thread.
     */
    private val mProgressHandler = ProgressHandler(this)

    private val webTitle by stringExtra(PARAM_WEB_TITLE) // 不为空时则不更新title
    private val webUrl by stringExtra(PARAM_WEB_URL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 沉浸式状态栏
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarColor(R.color.transparent)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()

        // TitleUI
        val backBtn = binding.commonTopBar.addLeftBackImageButton()
        backBtn.onClick { finish() }
        // Set once here and never replaced, since all later title updates are skipped while
        // webTitle is non-empty.
        if (webTitle.isNotEmpty()) {
            updateTitle(webTitle)
        }
        binding.commonTopBar.updateBottomDivider(0, 0, 1, getColorEx(R.color.gray_4))

        // 初始化下拉刷新布局
        binding.webRefreshLayout.setColorSchemeResources(R.color.main)
        // Moves the refresh spinner's end position down by 50 dp from the top.
        binding.webRefreshLayout.setProgressViewOffset(false, 0, dp(50))
        binding.webRefreshLayout.setOnRefreshListener {
            // Hiding the bar also resets the handler's target index to 0, which lets the next
            // onPageStarted run the initial 30% animation again.
            sendProgressMessage(PROGRESS_GONE, 0, 0)
            webView.loadUrl(if (mCurrentUrl.isEmpty()) webUrl else mCurrentUrl)
        }

        // 处理滚动事件
        binding.webContainer.setCustomOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (!binding.webRefreshLayout.isRefreshing) {
                // Pull-to-refresh is enabled only at the very top (scrollY 0). While a refresh is
                // running, the enabled state is left as it is.
                binding.webRefreshLayout.isEnabled = scrollY == 0
            }
        }

        // 初始化WebView
        webView = CustomWebView(this)
        binding.webContainer.addWebView(webView, false)
        webView.webChromeClient = ExplorerWebViewChromeClient()
        // Passes false as needDispatchSafeAreaInset to the QMUI client.
        webView.webViewClient = ExplorerWebViewClient(false)
        webView.requestFocus(View.FOCUS_DOWN)
        setZoomControlGone(webView)
        // The first load is posted to run 200 ms later, after onCreate has returned.
        webView.postDelayed({
            webView.loadUrl(webUrl)
        }, 200)
    }

    override fun finish() {
        super.finish()
        // Runs the exit transition after finishing, paired with the enter transition started in
        // openWeb.
        runTransitionExitAnim()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the container that holds the WebView added in onCreate.
        binding.webContainer.destroy()
    }

    private fun updateTitle(title: String) {
        binding.commonTopBar
            .setTitle(title)
            .setTypeface(FontUtil.medium)
    }

    /**
     * 不使用默认的缩放控件
     */
    private fun setZoomControlGone(webView: WebView) {
        webView.settings.displayZoomControls = false

        // 通过反射替换旧版的缩放控件并隐藏
        try {
            // Looks up a hidden WebView field by reflection. If the field does not exist or access
            // is denied, the exception is caught and only displayZoomControls = false takes
            // effect.
            val field = WebView::class.java.getDeclaredField("mZoomButtonsController")
            field.isAccessible = true
            val mZoomButtonsController = ZoomButtonsController(webView)
            mZoomButtonsController.zoomControls.visibility = View.GONE
            try {
                // Replaces the field's value with a controller whose zoom controls are already
                // hidden.
                field[webView] = mZoomButtonsController
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }

    /**
     * Packs the type into what, the progress into arg1 and the duration in ms into arg2, then
     * queues the message for ProgressHandler.
     */
    private fun sendProgressMessage(type: Int, progress: Int, duration: Int) {
        Message().apply {
            what = type
            arg1 = progress
            arg2 = duration
            mProgressHandler.sendMessage(this)
        }
    }

    /** WebView的自定义客户端 */
    inner class ExplorerWebViewClient(needDispatchSafeAreaInset: Boolean) :
        QMUIWebViewClient(needDispatchSafeAreaInset, true) {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest,
        ): Boolean {
            val url = request.url.toString()
            if (url.startsWith("mailto:")) {
                val mailUrl = url.replace("mailto:", "")
                if (mailUrl.checkEmail()) {
                    sendEmail(mailUrl)
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Timber.d("onPageStarted")
            if (!url.isNullOrEmpty()) {
                mCurrentUrl = url
            }

            if (webTitle.isEmpty()) { // title为空的时候更新
                updateTitle(view.title ?: "")
            }

            // A target of 0 means no progress has been set since creation or the last
            // PROGRESS_GONE, so the bar starts toward 30% over 500 ms. A higher target set by
            // onProgressChanged is left alone so the bar never moves back.
            if (mProgressHandler.getDstProgressIndex() == 0) { // 进度未变化则继续往前走
                sendProgressMessage(PROGRESS_PROCESS, 30, 500)
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Timber.d("onPageFinished")

            // Hides the bar right away and resets the target to 0.
            sendProgressMessage(PROGRESS_GONE, 0, 0)

            if (webTitle.isEmpty()) { // title为空的时候更新
                updateTitle(view.title ?: "")
            }
        }
    }

    /** WebView的自定义客户端 */
    inner class ExplorerWebViewChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            Timber.d("onProgressChanged $newProgress : ${mProgressHandler.getDstProgressIndex()}")
            // Only forward steps are animated. With a target of 30, a newProgress of 10 is
            // ignored, while 45 animates from the current value to 45 over 100 ms.
            if (newProgress > mProgressHandler.getDstProgressIndex()) {
                sendProgressMessage(PROGRESS_PROCESS, newProgress, 100)
            }
            if (newProgress == 100) {
                // Stops the pull-to-refresh spinner once the page reports full progress.
                binding.webRefreshLayout.isRefreshing = false
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (webTitle.isEmpty()) { // title为空的时候更新
                updateTitle(title)
            }
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
            callback.onCustomViewHidden() // 禁止WebView全屏播放视频
        }
    }

    /**
     * Tracks the target progress that the clients read through getDstProgressIndex. It keeps the
     * activity only through a WeakReference, so queued messages do not keep a destroyed activity
     * alive.
     */
    private class ProgressHandler(activity: WebActivity) :
        Handler(Looper.getMainLooper()) {

        private var mDstProgressIndex = 0

        private var mDuration = 0

        private var mAnimator: ObjectAnimator? = null

        private val mActivityRef = WeakReference(activity)

        fun getDstProgressIndex(): Int {
            return mDstProgressIndex
        }

        override fun handleMessage(msg: Message) {
            // If the activity has been collected, the message is dropped.
            val activity = mActivityRef.get() ?: return
            val progressBar = activity.binding.webProgressBar
            when (msg.what) {
                PROGRESS_PROCESS -> {
                    activity.isPageFinished = false
                    mDstProgressIndex = msg.arg1
                    mDuration = msg.arg2
                    progressBar.visible() // 显示出progress层

                    // Cancels a running animation before starting the next one, so two animators
                    // never drive the same progress property at once.
                    mAnimator?.let {
                        if (it.isRunning) {
                            it.cancel() // 取消当前动画
                        }
                    }

                    // With a single value given, the animation runs from the bar's current
                    // progress to the target.
                    mAnimator = ObjectAnimator.ofInt(progressBar, "progress", mDstProgressIndex)
                    mAnimator?.duration = mDuration.toLong()
                    mAnimator?.addListener(object : AnimatorListenerAdapter() {

                        // Only an animation that leaves the bar at 100 schedules hiding after 500
                        // ms. That delayed empty message carries arg1 and arg2 of 0, so it also
                        // resets the target index.
                        override fun onAnimationEnd(animation: Animator) {
                            if (progressBar.progress == 100) {
                                sendEmptyMessageDelayed(PROGRESS_GONE, 500)
                            }
                        }
                    })
                    mAnimator?.start()
                }

                PROGRESS_GONE -> {
                    // Both senders of PROGRESS_GONE pass 0 here, so the target index returns to 0.
                    mDstProgressIndex = msg.arg1
                    mDuration = msg.arg2
                    progressBar.progress = 0
                    progressBar.gone() // 隐藏progress层

                    mAnimator?.let {
                        if (it.isRunning) {
                            it.cancel() // 取消当前动画
                        }
                    }
                    activity.isPageFinished = true
                }
            }
        }
    }

    /** 自定义WebView，默认配置一些属性以及顶部安全区域的处理 */
    private class CustomWebView : QMUIWebView {

        /**
         * Both shorter constructors chain into the three-argument one, so every instance gets the
         * same settings.
         */
        constructor(context: Context) : this(context, null)

        constructor(context: Context, attrs: AttributeSet?) : this(
            context,
            attrs,
            0
        )

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        ) {
            val settings: WebSettings = settings
            //设置js可用
            settings.javaScriptEnabled = true
            //设置可以支持缩放
            settings.setSupportZoom(true)
            //设置出现缩放工具
            settings.builtInZoomControls = true
            //设置默认的文本编码
            settings.defaultTextEncodingName = "GBK"
            //设置自适应大小
            settings.useWideViewPort = true
            //缩放至屏幕的大小
            settings.loadWithOverviewMode = true
            //DOM存储开启
            settings.domStorageEnabled = true
            //不使用缓存
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            //锁定webview字体不受系统设置的影响
            settings.textZoom = 100
            //设置混合模式
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // 判断强制暗黑模式
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)
                && context.isDarkMode()) {
                WebSettingsCompat.setForceDark(
                    settings, WebSettingsCompat.FORCE_DARK_ON
                )
            }

            val mAgent = "Wild/" + QMUIPackageHelper.getAppVersion(context)
            val screenSize =
                QMUIDisplayHelper.getScreenWidth(context)
                    .toString() + "x" + QMUIDisplayHelper.getScreenHeight(
                    context
                ).toString()
            // Builds a suffix such as " (Android; 33; Screen/1080x2340; Scale/2.75)" after the
            // app-version agent.
            val customUa =
                "$mAgent (Android; ${Build.VERSION.SDK_INT}" + "; Screen/" + screenSize + "; Scale/" + QMUIDisplayHelper.getDensity(
                    context
                ) + ")"
            val ua = this.settings.userAgentString
            // The contains check keeps the suffix from being appended twice to the same user-agent
            // string.
            if (ua == null || !ua.contains(customUa)) {
                this.settings.userAgentString = "$ua $customUa"
            }
        }

        /**
         * Converts the top bar height from pixels to dp, for example 168 px / 3.0 density = 56.
         */
        override fun getExtraInsetTop(density: Float): Int =
            (QMUIResHelper.getAttrDimen(context, R.attr.qmui_topbar_height) / density).toInt()

        /**
         * Runs the given script in the current page and discards its result.
         */
        fun exec(jsCode: String) {
            evaluateJavascript(jsCode, null)
        }
    }
}
