/*
 * Supplies a common base for screens hosted in a BaseActivity: it inflates the layout from
 * getLayoutId and then calls init once the view exists. When useEventBus says so, it registers
 * with the event bus in onCreate and unregisters in onDestroy. Subclasses adjust behaviour through
 * open hooks: editMode sets the window's soft-input mode each time the fragment becomes visible,
 * and canHideStatusBar decides what is passed to showSystemUI. The host activity is captured in
 * onAttach and is shared by the loading dialog, keyboard and status bar helpers, so none of them
 * may run before attach.
 */
package com.quavimex.base.ui

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import com.quavimex.android.R
import com.quavimex.android.extension.fadeIn
import com.quavimex.base.bus.EventBusManager
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseFragment : SupportFragment() {

    /**
     * Set in onAttach, and reading it earlier throws because it is lateinit. The cast fails for
     * any host that is not a BaseActivity.
     */
    lateinit var mActivity: BaseActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unregistering in onDestroy calls useEventBus again, so the hook has to give the same
        // answer both times.
        if (useEventBus()) EventBusManager.getInstance().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs after inflation, so subclasses can already look up child views of the layout.
        init(savedInstanceState)
    }

    /**
     * First resets the soft-input mode and hides the keyboard. The fragment then pops itself if
     * onBackPressedSupport returns true; otherwise the back press goes to the activity.
     */
    fun finish() {
        keyBoardRest()
        hideSoftInput()
        if (onBackPressedSupport()) {
            pop()
        } else {
            mActivity.onBackPressed()
        }
    }

    fun showLoadingDialog() {
        mActivity.showLoadingDialog()
        hideSoftInput()
        // A second keyboard hide goes through the fragment's root view.
        QMUIKeyboardHelper.hideKeyboard(view)
    }

    fun dismissLoadingDialog() {
        mActivity.dismissLoadingDialog()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        FragmentVIManager.getInstance().listener?.onSupportVisible(this)
        // Every fragment shares the activity window, so each one reapplies its own mode when it
        // returns to the top. The setter is skipped when the mode already matches.
        val softInputMode = editMode()
        val window = mActivity.window
        if (softInputMode != window.attributes.softInputMode) {
            window.setSoftInputMode(softInputMode)
        }
        // The argument is the negation of canHideStatusBar, so the default of false passes true.
        mActivity.showSystemUI(!canHideStatusBar())
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
    }

    override fun onDestroy() {
        // Leaves the shared window at ADJUST_NOTHING, the same default that editMode returns.
        keyBoardRest()
        super.onDestroy()
        if (useEventBus()) EventBusManager.getInstance().unregister(this)
    }

    /**
     * Return a WindowManager.LayoutParams soft-input value. It is applied in onSupportVisible.
     */
    open fun editMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    }

    private fun keyBoardRest() {
        val window = mActivity.window
        if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    /**
     * Each call creates a new listener. On dismiss, it restores the last system UI only if the
     * activity's autoChangeStatusBar returns true.
     */
    fun getDialogOnDismissListener(): DialogInterface.OnDismissListener {
        return object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                if (mActivity.autoChangeStatusBar()) {
                    mActivity.showLastSystemUI()
                }
            }
        }
    }

    open fun canHideStatusBar(): Boolean {
        return false
    }

    /**
     * 显示动画的蒙版View
     */
    fun showAnimMaskView(id: Int, color: Int, duration: Long) {
        // Returns quietly when the view is gone or has no container with that id.
        val parentView = view?.findViewById<ViewGroup>(id) ?: return
        // An existing mask is reused, so repeat calls only fade it in again. The color is applied
        // only when the mask is first created.
        val maskView = parentView.findViewById<View?>(R.id.mask_view_id) ?: (
                View(mActivity).apply {
                    this.id = R.id.mask_view_id
                    this.setBackgroundColor(color)
                }.also {
                    parentView.addView(it)
                })
        maskView.fadeIn(duration)
    }

    /**
     * 移除蒙版View
     */
    fun removeMaskView() {
        // findViewById returns the first match, so with masks in several containers each call
        // removes only one.
        val view = view?.findViewById<View>(R.id.mask_view_id) ?: return
        QMUIViewHelper.fadeOut(view, 200, object : AnimatorListenerAdapter(), Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // Detaching after the 200 ms fade means the next showAnimMaskView creates a fresh mask
            // with its own color.
            override fun onAnimationEnd(animation: Animation) {
                ((view.parent) as? ViewGroup)?.removeView(view)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        }, true)
    }

    /**
     * Read in both onCreate and onDestroy.
     */
    open fun useEventBus(): Boolean {
        return false
    }

    abstract fun getLayoutId(): Int

    abstract fun init(savedInstanceState: Bundle?)
}
