/*
 * Single-value counterpart of ApiObserver: one JSON string response is split into success, error
 * and optional finally callbacks using the same error_code and coins_status rules. It keeps its
 * upstream Disposable in the inherited AtomicReference and marks it DISPOSED as soon as a result
 * or error arrives. Unlike ApiObserver, onSuccess and onError do not check for prior disposal. A
 * throw inside onSuccess goes to RxJavaPlugins rather than errorFunc.
 */
package com.free.hookup.dating.apps.wild.api

import com.free.hookup.dating.apps.wild.api.exception.ApiException
import com.free.hookup.dating.apps.wild.busevent.ShowCoinsEvent
import com.free.hookup.dating.apps.wild.manager.JsonManager
import com.free.hookup.dating.apps.wild.manager.user.CoinsModel
import com.free.hookup.dating.apps.wild.manager.user.UserDataManager
import com.quavimex.base.BaseApp
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.util.NetworkUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class ApiSingleObserver(
        private val successFunc: (JSONObject) -> Unit,
        private val errorFunc: (ApiException) -> Unit,
        private val finallyFunc: (() -> Unit)? = null) : AtomicReference<Disposable>(), SingleObserver<String>, Disposable {

    /**
     * The network check runs whatever setOnce returns. Offline, errorFunc runs before finallyFunc,
     * which is the reverse of the order used when a response arrives.
     */
    override fun onSubscribe(d: Disposable) {
        DisposableHelper.setOnce(this, d)
        // 判断网络状态
        if (!NetworkUtil.isNetworkAvailable(BaseApp.instance)) {
            errorFunc.invoke(ApiException(ErrorCode.NetworkError))
            finallyFunc?.invoke()
            d.dispose()
        }
    }


    override fun onSuccess(t: String) {
        try {
            // The slot is marked DISPOSED before any callback, and finallyFunc runs before
            // parsing, so it precedes successFunc or errorFunc.
            lazySet(DisposableHelper.DISPOSED)
            finallyFunc?.invoke()
            val obj = JsonManager.parseObject(t)
            // A missing error_code reads as 0 and counts as success; any nonzero value is wrapped
            // in ApiException and handed to errorFunc.
            val errorCode = obj.optInt("error_code")
            if (errorCode != 0) { //返回错误信息
                errorFunc.invoke(ApiException(errorCode))
            } else {
                successFunc.invoke(obj)
                if (obj.has("coins_status")) {
                    val coins_status = obj.opt("coins_status")
                    var coins_status_str: String = ""
                    // JSON null gives an empty string, a string value is parsed directly, and
                    // other values such as a nested object are turned into JSON text first. The
                    // parsed model is stored, and the event is posted only when count and type are
                    // both above zero.
                    if (coins_status != JSONObject.NULL) {
                        coins_status_str = when (coins_status) {
                            is String -> {
                                coins_status
                            }
                            else -> {
                                coins_status?.toString() ?: ""
                            }
                        }
                    }
                    val coinsModel = JsonManager.parseObject(coins_status_str, CoinsModel::class.java)
                    UserDataManager.getInstance().userStore.setCoinsStatus(coinsModel)
                    if (coinsModel.coinsCount > 0 && coinsModel.coinsType > 0) {
                        EventBusManager.getInstance().post(ShowCoinsEvent(coinsModel))
                    }
                }
            }
        } catch (ex: Throwable) {
            // Any non-fatal failure here goes to RxJavaPlugins only, including one thrown by
            // successFunc or errorFunc; errorFunc is not called for it.
            Exceptions.throwIfFatal(ex)
            RxJavaPlugins.onError(ex)
        }
    }

    /**
     * A non-ApiException is logged with its stack trace and reported as NetworkError. If a
     * callback throws, both throwables are combined and sent to RxJavaPlugins.
     */
    override fun onError(e: Throwable) {
        try {
            lazySet(DisposableHelper.DISPOSED)
            e.printStackTrace()
            finallyFunc?.invoke()
            if (e is ApiException) {
                errorFunc.invoke(e)
            } else {
                errorFunc.invoke(ApiException(ErrorCode.NetworkError))
            }
        } catch (ex: Throwable) {
            Exceptions.throwIfFatal(ex)
            RxJavaPlugins.onError(CompositeException(e, ex))
        }
    }

    override fun isDisposed(): Boolean {
        return get() === DisposableHelper.DISPOSED
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }
}
