/*
 * Adapts an RxJava Observer of raw JSON strings into three callbacks: success with the parsed
 * object, error with an ApiException, and an optional finally hook. The class is itself the
 * AtomicReference that holds the upstream Disposable. setOnce stores that Disposable, the DISPOSED
 * sentinel marks the observer finished, and isDisposed reads that slot. onSubscribe checks
 * connectivity first. onNext turns a nonzero error_code into an error, and a zero one into success
 * followed by a coins_status update, which is stored in the user store and may be broadcast on the
 * event bus.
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
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/**
 * 统一处理接口返回的数据，error_code 非 0 时回调 errorFunc
 */
class ApiObserver(private val successFunc: (JSONObject) -> Unit,
                  private val errorFunc: (ApiException) -> Unit,
                  private val finallyFunc: (() -> Unit)? = null) : AtomicReference<Disposable>(), Observer<String>, Disposable {

    /**
     * setOnce accepts only the first Disposable; for a second one the helper disposes it and this
     * body is skipped. With no network, errorFunc gets NetworkError, then finallyFunc runs and the
     * upstream is disposed.
     */
    override fun onSubscribe(d: Disposable) {
        if (DisposableHelper.setOnce(this, d)) {
            try {
                // 判断网络状态
                if (!NetworkUtil.isNetworkAvailable(BaseApp.instance)) {
                    errorFunc.invoke(ApiException(ErrorCode.NetworkError))
                    finallyFunc?.invoke()
                    d.dispose()
                }
            } catch (ex: Throwable) {
                // throwIfFatal rethrows VM-level errors instead of routing them to callbacks. For
                // any other error the upstream is disposed and onError is called; the slot still
                // holds d rather than DISPOSED, so onError runs finallyFunc and errorFunc.
                Exceptions.throwIfFatal(ex)
                d.dispose()
                onError(ex)
            }

        }
    }

    /**
     * finallyFunc runs before the body is inspected, so callers see it ahead of either successFunc
     * or errorFunc.
     */
    override fun onNext(t: String) {
        if (!isDisposed) {
            try {
                finallyFunc?.invoke()
                val obj = JsonManager.parseObject(t)
                // optInt yields 0 when error_code is absent, so a body without the key counts as
                // success. Example: {"error_code":107} hands errorFunc an ApiException(107), the
                // EmailPasswordNotMatchedError code.
                val errorCode = obj.optInt("error_code")
                if (errorCode != 0) { //返回错误信息
                    errorFunc.invoke(ApiException(errorCode))
                } else {
                    successFunc.invoke(obj)
                    // coins_status is handled only after successFunc has run. A failure while
                    // parsing it lands in the catch below, so errorFunc can fire after success was
                    // already reported.
                    if (obj.has("coins_status")) {
                        val coins_status = obj.opt("coins_status")
                        var coins_status_str: String = ""
                        // A JSON null leaves the string empty and a string value is used as is.
                        // Any other value, such as a nested JSONObject, becomes its JSON text
                        // before being parsed into CoinsModel.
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
                        // The parsed model is stored even when there is nothing to show. The event
                        // is posted only when count and type are both positive; for example, count
                        // 5 with type 0 is saved but not announced.
                        if (coinsModel.coinsCount > 0 && coinsModel.coinsType > 0) {
                            EventBusManager.getInstance().post(ShowCoinsEvent(coinsModel))
                        }
                    }
                }
            } catch (ex: Throwable) {
                // This disposes the upstream and sets the DISPOSED sentinel. finallyFunc has already
                // run, so only errorFunc is called.
                Exceptions.throwIfFatal(ex)
                dispose()
                try {
                    // Exceptions that are not ApiException reach errorFunc as NetworkError; if
                    // errorFunc itself throws, both throwables go to RxJavaPlugins together.
                    errorFunc.invoke(ex as? ApiException ?: ApiException(ErrorCode.NetworkError))
                } catch (ex2: Throwable) {
                    Exceptions.throwIfFatal(ex2)
                    RxJavaPlugins.onError(CompositeException(ex, ex2))
                }
            }

        }
    }

    /**
     * The slot is set to DISPOSED first, so later signals are ignored. A non-ApiException is
     * reported as NetworkError, and an error arriving after disposal goes straight to
     * RxJavaPlugins.
     */
    override fun onError(e: Throwable) {
        if (!isDisposed) {
            lazySet(DisposableHelper.DISPOSED)
            try {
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

        } else {
            RxJavaPlugins.onError(e)
        }
    }

    /**
     * Completion only marks the slot disposed and calls no callback, so an upstream that completes
     * without emitting invokes none of them.
     */
    override fun onComplete() {
        if (!isDisposed) {
            lazySet(DisposableHelper.DISPOSED)
        }
    }

    override fun isDisposed(): Boolean {
        return get() === DisposableHelper.DISPOSED
    }

    /**
     * DisposableHelper swaps in DISPOSED and disposes whatever upstream was stored, after which
     * isDisposed returns true.
     */
    override fun dispose() {
        DisposableHelper.dispose(this);
    }
}
