/*
 * Inflates a data-binding layout and wires an optional view model and extra binding variables into
 * it. The view model's ViewState stream is turned into a message dialog, a toast banner, a wait
 * dialog, or popping the page. onCreateView builds and binds the view. onActivityCreated then
 * calls dataObserver before initView, so subclasses register observers before setting up views.
 * The remaining lifecycle callbacks only log.
 */
package com.selravo.common.base.scene

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.selravo.common.base.BaseViewModel
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.state.ViewState
import com.selravo.common.ext.toJSONString
import com.selravo.common.widget.sneaker.Sneaker
import timber.log.Timber

abstract class BaseScene<VB : ViewDataBinding>(private val contentLayoutId: Int) :
    UserVisibleHintGroupScene() {

    lateinit var binding: VB

    /**
     * Override to return a config that binds a view model and extra variables; null skips all
     * binding setup.
     */
    open fun getDataBindConfig(): DataBindingConfig? = null

    /**
     * Filled from the ScreenName annotation in onCreateView, and left empty when the class has
     * none.
     */
    var screenName = ""


    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup, bundle: Bundle?): ViewGroup {
        val screenNameAnnotation = javaClass.getAnnotation(ScreenName::class.java)
        screenName = screenNameAnnotation?.value ?: ""

        // The layout is inflated without attaching, because the caller adds the returned root to
        // the container.
        binding = DataBindingUtil.inflate(inflater, contentLayoutId, viewGroup, false)
        // Lets LiveData expressions in the layout update while this scene's lifecycle is active.
        binding.lifecycleOwner = this
        getDataBindConfig()?.apply {
            val viewModel = viewModel
            if (viewModel != null) {
                // The view model follows this scene's lifecycle, is exposed to the layout under
                // variableId, and has its viewState observed.
                lifecycle.addObserver(viewModel)
                binding.setVariable(variableId, viewModel)
                stateObserve(viewModel)
            }
            // Each entry maps a binding variable id to its value, and the entries are applied in
            // key order.
            val bindingParam: SparseArray<Any> = bindingParams
            for (i in 0 until bindingParam.size()) {
                val key = bindingParam.keyAt(i)
                val value = bindingParam.valueAt(i)
                binding.setVariable(key, value)
            }
        }
        // The layout's root element must be a ViewGroup, otherwise this cast throws.
        return binding.root as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated ${this.lifecycle.currentState}")

        dataObserver()
        initView(savedInstanceState)

    }

    /**
     * The block's return value decides whether back is consumed. The default block always returns
     * true, so calling interceptBack() with no argument blocks back while the listener stays
     * registered.
     */
    fun interceptBack(block: () -> Boolean = { true }){
        this.requireNavigationScene().addOnBackPressedListener(this) {
            block()
        }
    }



    private fun stateObserve(viewModel: BaseViewModel) {
        // Observed with this scene as owner, so LiveData stops delivering states once the scene is
        // destroyed.
        viewModel.viewState.observe(this) { viewState ->
            Timber.d(viewState.toJSONString())
            when (viewState) {
                is ViewState.ErrorTips -> {
                    MessageDialog(
                        viewState.title,
                        viewState.message,
                        viewState.buttonOk,
                    ).setCancelable(false).show()
                }
                is ViewState.Toast -> {
                    showShortToast(viewState.icon, viewState.message)
                }
                is ViewState.Loading -> {
                    // Loading with show = true opens the wait dialog, and Loading with show =
                    // false dismisses it.
                    if (viewState.show) WaitDialog.show("")
                    else WaitDialog.dismiss()
                }
                //关闭页面
                is ViewState.Close -> requireNavigationScene().pop()
            }
        }
    }

    /**
     * Shows a Sneaker banner over the host activity, using the message as its title.
     */
    fun showShortToast(icon: Int, message: String){
        Sneaker.with(requireActivity())
            .setIcon(icon)
            .setTitle(message)
            .show()
    }



    /**
     * Hook called right after dataObserver in onActivityCreated; savedInstanceState is the
     * restored state or null.
     */
    open fun initView(savedInstanceState: Bundle?) {

    }

    open fun dataObserver() {

    }

    override fun onStart() {
        super.onStart()
        Timber.tag("StackHistory").d("${requireNavigationScene().stackHistory}  ${parentScene}")
        Timber.d("${this::class.java.simpleName} onStart")

        requireNavigationScene()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("${this::class.java.simpleName} onResume")
    }

    override fun onPause() {
        super.onPause()
        Timber.d("${this::class.java.simpleName} onPause")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("${this::class.java.simpleName} onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("${this::class.java.simpleName} onDestroyView")
    }
}
