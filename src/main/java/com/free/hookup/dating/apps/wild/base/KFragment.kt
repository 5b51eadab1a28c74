/*
 * Base fragment that shifts its content below the status bar, uses a vertical slide animation, and
 * offers toast and message-dialog helpers that go through the host activity. Rx subscriptions
 * added through addSubscribe share one lazily created container. It is cleared, not disposed, in
 * onDestroyView and finish, so it keeps accepting subscriptions when the view is recreated.
 */
package com.free.hookup.dating.apps.wild.base

import android.os.Bundle
import android.view.View
import com.free.hookup.dating.apps.wild.manager.user.UserDataManager
import com.quavimex.base.ext.addAutoDismissAction
import com.quavimex.base.ext.offsetStatusBar
import com.quavimex.base.ext.showDialog
import com.quavimex.base.ext.toast
import com.quavimex.base.ui.BaseFragment
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

abstract class KFragment : BaseFragment() {
    var userDataManager: UserDataManager = UserDataManager.getInstance()
        protected set
    /**
     * Protected so subclasses can reach it, and null until the first addSubscribe call, which is
     * why every use goes through ?.
     */
    protected var compositeDisposable: CompositeDisposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offsetStatusBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable?.clear()
    }

    fun addSubscribe(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    fun toast(message: String) {
        mActivity.toast(message)
    }

    fun toast(resId: Int) {
        mActivity.toast(resId)
    }

    /**
     * Both dialog overloads show a single action labelled Ok that dismisses the dialog.
     */
    fun showMessageDialog(resId: Int) {
        QMUIDialog.MessageDialogBuilder(mActivity).setMessage(resId)
            .addAutoDismissAction("Ok")
            .showDialog()
    }

    fun showMessageDialog(message: String) {
        QMUIDialog.MessageDialogBuilder(mActivity).setMessage(message)
            .addAutoDismissAction("Ok")
            .showDialog()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultVerticalAnimator()
    }

    override fun finish() {
        super.finish()
        compositeDisposable?.clear()
    }
}
