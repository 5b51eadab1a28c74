/*
 * Gives screens one way to run network calls and to send UI commands (close, error dialog, toast,
 * loading) through a single viewState. The request method runs the suspend block and sends an
 * ApiResponse result to onSuccess or onError. It turns any thrown exception into onError with a
 * generic ApiError.error(). dialogRequest only sets the flag that wraps the call in
 * showLoadingDialog and dismissLoadingDialog, which also post to viewState.
 */
package com.selravo.common.base

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.utils.scopeNet
import com.selravo.common.R
import com.selravo.common.base.state.ViewState
import com.selravo.common.getStringEx
import com.selravo.common.http.ApiError
import com.selravo.common.http.ApiResponse
import com.selravo.common.livedata.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import timber.log.Timber

/**
 * ViewModel 基类，通过 viewState 向 UI 层提交状态
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    //region state
    val viewState by lazy { SingleLiveEvent<ViewState>() }
    val viewClicked by lazy { SingleLiveEvent<View>() }

    fun finish() {
        viewState.value = ViewState.Close
    }

    open fun onClickView(view : View){
        viewClicked.value = view
    }
    //endregion

    /**
     * 若需要在请求时显示 Dialog，使用 dialogRequest 方法
     * 若不需要 Dialog，使用 request 方法进行请求
     */
    fun dialogRequest(
        block: suspend CoroutineScope.() -> ApiResponse,
        onSuccess: (JSONObject) -> Unit = {},
        onError: (ApiError) -> Unit = {}
    ) {
        request(block, onSuccess, onError, dialog = true)
    }

    /**
     * 通用请求方法，back 为 true 时使用 scopeNet，否则使用 scopeNetLife 生命周期绑定
     * 支持 Dialog 和非 Dialog 模式
     */
    fun request(
        block: suspend CoroutineScope.() -> ApiResponse,
        onSuccess: (JSONObject) -> Unit = {},
        onError: (ApiError) -> Unit = {},
        back: Boolean = false,
        dialog: Boolean = false
    ) {
        // With back true the call runs in scopeNet and never reads the dialog flag, so
        // request(back = true, dialog = true) shows no loading dialog.
        if (back) {
            scopeNet {
                val result = block()
                when (result) {
                    is ApiResponse.Success -> onSuccess(result.data)
                    is ApiResponse.Failure -> onError(result.error)
                }
            }.catch {
                Timber.e(it)
                onError(ApiError.error())
            }
        } else {
            scopeNetLife {
                if (dialog) {
                    showLoadingDialog()
                }
                val result = block()
                // The dialog is dismissed before the callbacks run, so any UI state that onSuccess
                // or onError posts comes after the Loading(show = false) post.
                if (dialog) {
                    dismissLoadingDialog()
                }
                when (result) {
                    is ApiResponse.Success -> onSuccess(result.data)
                    is ApiResponse.Failure -> onError(result.error)
                }
            }.catch {
                // Exceptions thrown by block or by either callback end up here. In dialog mode the
                // dialog is dismissed again, and then onError gets a generic error instead of the
                // thrown one.
                Timber.e(it)
                if (dialog) {
                    dismissLoadingDialog()
                }
                onError(ApiError.error())
            }
        }
    }

    /**
     * 显示错误对话框
     */
    fun showErrorDialog(title: Int = R.string.oops, messageResId: Int) {
        viewState.value = ViewState.ErrorTips(getStringEx(title), getStringEx(messageResId))
    }

    fun showErrorDialog(title: String?, message: String) {
        viewState.value = ViewState.ErrorTips(title, message)
    }

    /**
     * 显示 Toast
     */
    fun showToast(message: String, icon: Int = R.drawable.pop_icon_error) {
        viewState.value = ViewState.Toast(icon, message)
    }

    /**
     * 显示加载 Dialog
     */
    fun showLoadingDialog(cancelTag : Any?= null) {
        // The tag is sent only with the show state; dismissLoadingDialog sends no tag.
        viewState.value = ViewState.Loading(show = true, tag = cancelTag)
    }

    /**
     * 隐藏加载 Dialog
     */
    fun dismissLoadingDialog() {
        viewState.value = ViewState.Loading(show = false)
    }
}
