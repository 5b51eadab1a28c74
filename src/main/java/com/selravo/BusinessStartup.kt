/*
 * Configures the app's business-layer services once at launch, as an android-startup task that
 * runs after CoreStartup. Its create method sets up analytics, fonts, dialog styling and
 * notifications. It then builds one persistent cookie jar and one image OkHttpClient, which Glide,
 * BigImageViewer and ImageLoaderHttpClientConfig all share. Next it opens the Realm database,
 * starts IM and configures the Net API client with the same cookie jar. Finally it initialises the
 * remaining SDKs and registers the feature Koin modules, with every step running in the written
 * order.
 */
package com.selravo

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.drake.net.NetConfig
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.log.Level
import com.drake.net.log.LogRecorder
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setErrorHandler
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.giphy.sdk.core.GiphyCore
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.github.tamir7.contacts.Contacts
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.util.TextInfo
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.Startup
import com.selravo.analytics.AnalyticsManager
import com.selravo.analytics.AnalyticsRequestInterceptor
import com.selravo.analytics.FirebaseAnalyticsHelper
import com.selravo.business.account.di.accountModule
import com.selravo.business.chat.di.chatModule
import com.selravo.business.feed.di.feedModule
import com.selravo.business.imageviewer.ImageException
import com.selravo.business.login.di.loginModule
import com.selravo.business.main.di.mainModule
import com.selravo.business.match.di.matchModule
import com.selravo.business.pay.di.payModule
import com.selravo.common.http.XDns
import com.selravo.common.http.cookie.SingleSharedPrefsCookiePersistor
import com.selravo.common.imageloader.ImageLoaderHttpClientConfig
import com.selravo.common.imageloader.glide.OkHttpSafeUrlLoader
import com.selravo.common.utils.AndroidUtil
import com.selravo.common.widget.dialog.IOSStyleCustom
import com.selravo.core.CoreStartup
import com.selravo.core.account.AccountStore
import com.selravo.core.interceptor.CommonInterceptor
import com.selravo.core.interceptor.TokenInterceptor
import com.selravo.im.IMManager
import com.selravo.im.core.realm.AnalyticsModule
import com.selravo.im.core.realm.AppModule
import com.selravo.im.manager.IMConfig
import com.selravo.res.FontUtil
import com.selravo.res.RHDFontDelegate
import com.selravo.utils.AppsFlyerHelper
import com.selravo.utils.DeepLinkHelper
import com.selravo.utils.NotificationHelper
import com.selravo.utils.UpdateManager
import io.realm.Realm
import io.realm.RealmConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class BusinessStartup : AndroidStartup<String>() {
    /**
     * Returning true makes the startup library call create on the main thread.
     */
    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    /**
     * Returning false means the main thread does not block until this task has finished.
     */
    override fun waitOnMainThread(): Boolean {
        return false
    }

    /**
     * Returns the simple class name, "BusinessStartup", as the task result. An exception from any
     * step leaves the steps after it unrun.
     */
    override fun create(context: Context): String {
        FirebaseAnalyticsHelper.init()
        FontUtil.init(RHDFontDelegate(context))
        IOSStyleCustom().apply { DialogX.globalStyle = this }
        DialogX.titleTextInfo = TextInfo().setGravity(Gravity.CENTER).setBold(true)
        DialogX.messageTextInfo = TextInfo().setGravity(Gravity.CENTER)
        DialogX.buttonTextInfo = TextInfo().setGravity(Gravity.CENTER)
        DialogX.globalTheme = DialogX.THEME.AUTO
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW
        DialogX.init(context)
        // The cast throws ClassCastException if the context passed in is not the Application
        // itself.
        NotificationHelper.init(context as Application)
        // upgrade runs before gender and age are read, so analytics gets the values AccountStore
        // holds after the upgrade.
        AccountStore.upgrade()
        AnalyticsManager.setGender(AccountStore.gender)
        AnalyticsManager.setAge(AccountStore.age)
        DeepLinkHelper.init()
        // A single jar is shared by the image client and the Net API client, so cookies set
        // through either client are sent by both.
        val cookieJar: PersistentCookieJar =
            PersistentCookieJar(SetCookieCache(), SingleSharedPrefsCookiePersistor(context))
        // The image client adds the default user agent to every request and fails any response
        // whose JSON body carries error_code 403.
        val okHttpClient: OkHttpClient =
            OkHttpClient().newBuilder().cookieJar(cookieJar)
                .addNetworkInterceptor(LogRecordInterceptor(Level.NONE))
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val proceed = chain.proceed(
                            AndroidUtil.addDefaultUserAgent(chain.request().newBuilder()).build()
                        )
                        // 预读响应体副本，检查 error_code 是否为 403
                        proceed.body?.apply {
                            // Parse failures, such as an image body that is not JSON, are
                            // swallowed and the response passes through unchanged. Only
                            // ImageException is rethrown, wrapped in IOException so the loaders
                            // see an ordinary I/O failure.
                            kotlin.runCatching {
                                val source = source()
                                // Buffers the whole body in memory so the clone holds every byte.
                                // Reading the clone leaves the original buffer unread for the real
                                // consumer.
                                source.request(Long.MAX_VALUE)
                                val copy: Buffer = source.buffer.clone()
                                val s = copy.readString(StandardCharsets.UTF_8)
                                // optInt returns 0 when the key is missing. So {"error_code":403}
                                // fails the call, while {"ok":1} or an error_code of 200 passes.
                                val errorCode = JSONObject(s).optInt("error_code")
                                when (errorCode) {
                                    403 -> {
                                        throw ImageException(errorCode)
                                    }
                                    else -> Unit
                                }
                            }.onFailure { if (it is ImageException) throw java.io.IOException(it) }
                        }
                        return proceed
                    }
                })
                .build()
        // The same client instance goes to all three image loaders, so the user agent, cookies and
        // 403 check apply to every image load.
        ImageLoaderHttpClientConfig.init(okHttpClient)
        val imageLoader = GlideImageLoader.with(context, okHttpClient)
        BigImageViewer.initialize(imageLoader)
        // Glide 的 GlideUrl 加载改用共享的 OkHttpClient
        Glide.get(context)
            .getRegistry()
            .replace(
                GlideUrl::class.java, InputStream::class.java,
                OkHttpSafeUrlLoader.Factory(okHttpClient)
            )
        // Realm.init has to run before the default configuration is set.
        Realm.init(context);
        // With deleteRealmIfMigrationNeeded, raising Constant.REALM_VERSION or changing the module
        // schema deletes the existing wild.realm file instead of migrating it, and its stored data
        // is lost.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .name(Constant.REALM_NAME)
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(Constant.REALM_VERSION)
                .modules(AppModule(), AnalyticsModule())
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .build()
        )
        // The IM socket address comes from the app.im.url system property and falls back to the
        // built-in default when that property is unset.
        IMManager.instance.init(context, IMConfig(System.getProperty("app.im.url", "wss://appservice.example/ws/")), null)
        // A fixed pool of 10 threads is handed to XDns together with the DNS timeout.
        val executorService = Executors.newFixedThreadPool(10)
        LogRecorder.setJsonFormat(true);
        // The system properties point the app at another server (the stand-in server of stubs/server).
        NetConfig.initialize(System.getProperty("app.api.url", "https://www.appservice.example/")) {
            // Connect, read and write timeouts are each 15 seconds, taken from Constant.Http.
            connectTimeout(Constant.Http.DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(Constant.Http.DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(Constant.Http.DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
            dns(XDns(Constant.Http.DEFAULT_DNS_TIMEOUT, executorService))
            // With retries off, OkHttp does not silently repeat a request after a connection
            // failure, and the error reaches the caller.
            retryOnConnectionFailure(false)
            cookieJar(cookieJar)
            // Application interceptors run in the order they are added: CommonInterceptor, then
            // TokenInterceptor, then logging. AnalyticsRequestInterceptor is a network
            // interceptor, so it sees each request as it is sent on the connection.
            addInterceptor(CommonInterceptor())
            addInterceptor(TokenInterceptor())
            addNetworkInterceptor(AnalyticsRequestInterceptor())
            addInterceptor(LogRecordInterceptor(Level.NONE))
            setDebug(false)
            setErrorHandler(object : NetErrorHandler {
                override fun onError(e: Throwable) {
                    // 不做全局错误处理
                    return
                }

                override fun onStateError(e: Throwable, view: View) {
                    // 不做全局错误处理
                    return
                }
            })
        }
        AppsFlyerHelper.enableAppsFlyer(context, true)
        AnalyticsManager.init(context, false)
        UpdateManager.init(context)
        Contacts.initialize(context)
        BadgeLiveDataManager.init()
        GiphyCore.configure(
            context,
            context.getString(R.string.com_giphy_sdk_key),
            true
        )
        // The feature modules are registered last, after everything above is configured.
        // loadKoinModules needs Koin to be started already.
        GlobalContext.loadKoinModules(
            listOf(
                loginModule,
                mainModule,
                accountModule,
                feedModule,
                payModule,
                matchModule,
                chatModule,
            )
        )
        return javaClass.simpleName
    }

    override fun dependencies(): List<Class<out Startup<*>>>? {
        // CoreStartup is the only declared dependency, so the library runs it before this task.
        return Collections.singletonList(CoreStartup::class.java)
    }
}
