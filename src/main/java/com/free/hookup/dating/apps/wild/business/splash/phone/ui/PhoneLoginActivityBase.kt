/*
 * Base activity for phone-number verification screens. It stacks fragments in one container, keeps
 * a shared viewState Bundle across recreation and connects a Google credentials client only while
 * the activity is started. It also runs the SMS-send and login requests. Each request shows one
 * reused loading dialog and adds its subscription to a CompositeDisposable that onDestroy clears.
 * Subclasses build their UI in init and react to a sent code in sendCodeSuccess.
 */
package com.free.hookup.dating.apps.wild.business.splash.phone.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.flurry.android.FlurryAgent
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.api.RestClient
import com.free.hookup.dating.apps.wild.api.exception.ApiException
import com.free.hookup.dating.apps.wild.api.schedulersTransformer
import com.free.hookup.dating.apps.wild.api.subscribeEx
import com.free.hookup.dating.apps.wild.business.splash.phone.internal.Utility
import com.free.hookup.dating.apps.wild.business.splash.phone.model.PhoneCountryCode
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.manager.JsonManager
import com.free.hookup.dating.apps.wild.manager.spcache.CacheStore
import com.free.hookup.dating.apps.wild.manager.user.UserDataManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import com.quavimex.android.dialog.LoadingDialog
import com.quavimex.base.ext.addAutoDismissAction
import com.quavimex.base.ext.showDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class PhoneLoginActivityBase : AppCompatActivity() {
    private var loadingDialog: LoadingDialog? = null
    private var compositeDisposable: CompositeDisposable? = null
    private var credentialsApiClient: GoogleApiClient? = null

    var isUpdate: Boolean = false

    private val userDataManager: UserDataManager = UserDataManager.getInstance()

    /**
     * Built on first access rather than at construction, because Utility needs this activity as
     * its context.
     */
    val phoneCountryCodeList: List<PhoneCountryCode> by lazy {
        Utility.getAllPhoneCountryCodes(
            this,
            arrayListOf("233", "234")
        )
    }

    /**
     * Throws if read before onCreate has built the client, so onStart and onStop rely on onCreate
     * having run first.
     */
    val googleApiClient
        get() = credentialsApiClient!!

    /**
     * Fragments and subclasses keep screen values here. It is saved as one nested bundle under
     * VIEW_STATE_KEY and merged back on recreation.
     */
    val viewState: Bundle = Bundle()
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so anything that super.onCreate restores already sees
        // the saved values.
        if (savedInstanceState != null) {
            viewState.putAll(savedInstanceState.getBundle(VIEW_STATE_KEY))
        }
        super.onCreate(savedInstanceState)
        // This flag picks the update flow: sendCode sends type 2 instead of 1, and phoneLogin
        // calls updatePhone instead of smsReg.
        isUpdate = intent.getBooleanExtra(INTENT_UPDATE_PHONE, false)
        credentialsApiClient =
            GoogleApiClient.Builder(this)
                .addApi(Auth.CREDENTIALS_API)
                .build()
        setContentView(R.layout.phone_login_activity_main)
        // Called after setContentView, so the subclass can find the fragment container and other
        // views.
        init(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(VIEW_STATE_KEY, viewState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Subclasses can override this container id. getCurrentFragment and both fragment-adding
     * methods all use it.
     */
    open fun getFragmentLayoutId(): Int = com.facebook.R.id.contentPanel

    /**
     * The root fragment is also put on the back stack, which is why onBackPressed keeps at least
     * one entry.
     */
    fun loadRootFragment(fragment: Fragment) {
        val className = fragment::class.java.name
        supportFragmentManager.beginTransaction()
            .add(getFragmentLayoutId(), fragment, className)
            .addToBackStack(className)
            .commit()
    }

    /**
     * Hides the current fragment instead of replacing it, so popping this transaction shows it
     * again with its views intact. The same fade is used for entering, exiting and their pop
     * counterparts.
     */
    fun startFragment(to: Fragment) {
        hideSoftInput()
        val className = to::class.java.name
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.setCustomAnimations(
            R.anim.fragment_fade_enter,
            R.anim.fragment_fade_exit,
            R.anim.fragment_fade_enter,
            R.anim.fragment_fade_exit
        )
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        getCurrentFragment()?.let {
            beginTransaction.hide(it)
        }
        beginTransaction.add(getFragmentLayoutId(), to, className)
            .addToBackStack(className)
            .commit()
    }

    /**
     * findFragmentById returns the most recently added fragment in the container, which is the
     * visible one after startFragment.
     */
    open fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(getFragmentLayoutId())
    }

    override fun onBackPressed() {
        supportFragmentManager.run {
            // A single entry means only the root fragment is left. Popping it would leave an empty
            // container, so the activity finishes instead.
            if (backStackEntryCount > 1) {
                // Popping after state is saved would throw, so back is ignored in that window.
                if (!isStateSaved) popBackStackImmediate()
            } else {
                ActivityCompat.finishAfterTransition(this@PhoneLoginActivityBase)
            }
        }
    }

    abstract fun init(savedInstanceState: Bundle?)

    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        // Guards against showing the same dialog twice when overlapping requests both call this.
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun showSoftInput(view: View?) {
        view?.context?.let {
            // The keyboard is only requested if the view actually took focus.
            if (view.requestFocus()) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    fun hideSoftInput() {
        val view = window.decorView
        view.context?.let {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The decor view's token covers the whole window, so this hides the keyboard whichever
            // view has focus.
            im.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the disconnect in onStop, so the credentials client is only connected while
        // the activity is visible.
        googleApiClient.connect()
    }

    override fun onStop() {
        super.onStop()
        googleApiClient.disconnect()
    }

    fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun toast(res: Int) {
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show()
    }

    fun addSubscribe(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable!!.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every pending request, so no success callback touches the activity after
        // destruction.
        compositeDisposable?.clear()
    }

    fun sendCode(country_code: String, raw_phone: String, isoCode: String) {
        showLoadingDialog()
        // The phone number is plain concatenation with no separator. For example, "44" and
        // "7700900123" give "447700900123". That same string is passed to sendCodeSuccess.
        val phone = "$country_code$raw_phone"
        val params = JsonManager.toJSONString(
            mapOf(
                "country_code" to country_code,
                "raw_input" to raw_phone,
                "phone" to phone,
                "type" to (if (isUpdate) 2 else 1),
                "cc2" to isoCode,
                "timestamp" to System.currentTimeMillis() / 1000,
                "app_type" to AppConstant.app_type
            )
        )
        RestClient.getInstance()
            .sendSms(params)
            .schedulersTransformer()
            .subscribeEx({ sendCodeSuccess(phone) }, {
                // 124 is treated as a successful send
                if (it.errorCode == 124) {
                    sendCodeSuccess(phone)
                } else {
                    toast(it.errorMessage())
                }
            }, {
                // The third callback dismisses the dialog that was shown at the start of this
                // method.
                dismissLoadingDialog()
            })
            .also { addSubscribe(it) }
    }

    fun phoneLogin(country_code: String, raw_phone: String, code: String) {
        val bundle = intent.extras
        val phone = "$country_code$raw_phone"
        // An access_token extra means the screen was opened to finish a Facebook sign-up. Every
        // extra is forwarded together with the phone number and code.
        if (bundle?.get("access_token") != null) {
            val map = mutableMapOf<String, Any>()
            for (key in bundle.keySet()) {
                map[key] = bundle[key]
            }
            map["phone"] = phone
            map["code"] = code
            facebookLogin(map)
        } else {
            showLoadingDialog()
            val loginObs = if (isUpdate) RestClient.getInstance().updatePhone(
                country_code,
                raw_phone,
                code
            ) else RestClient.getInstance().smsReg(country_code, raw_phone, code)
            loginObs
                .schedulersTransformer()
                .subscribeEx({
                    // An update only stores the new number locally and returns RESULT_OK to the
                    // caller. A registration instead saves the returned user and opens the home
                    // screen.
                    if (isUpdate) {
                        userDataManager.userStore.phone = phone
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        userDataManager.parseSaveUser(it)
                        CacheStore.setLastLoginEmail("")
                        MainActivity.goHome(this)
                    }
                }, {
                    errorHandle(it)
                }, {
                    dismissLoadingDialog()
                })
                .also { addSubscribe(it) }
        }
    }

    private fun facebookLogin(paramMap: Map<String, Any>) {
        // This path shows its own loading dialog, which is why phoneLogin does not show one before
        // calling it.
        FlurryAgent.logEvent("NewMembersFBRegisterPhoneVerification")
        showLoadingDialog()
        RestClient.getInstance()
            .fbLogin(paramMap)
            .schedulersTransformer()
            .subscribeEx({
                // The email saved as the last login is read after parseSaveUser, so it comes from
                // the user returned by the server.
                userDataManager.userStore.accountType = 1
                userDataManager.parseSaveUser(it)
                CacheStore.setLastLoginEmail(userDataManager.userStore.email)
                MainActivity.goHome(this)
            }, {
                toast(it.errorMessage())
            }, {
                dismissLoadingDialog()
            })
            .also { addSubscribe(it) }
    }

    private fun errorHandle(e: ApiException) {
        // These three codes get a dialog the user must dismiss. Any other code gets a short toast.
        when (e.errorCode) {
            122, 111, 201 -> showMessageDialog(e.errorMessage())
            else -> toast(e.errorMessage())
        }
    }

    fun showMessageDialog(message: String) {
        // The "Ok" action closes the dialog and takes no other action.
        showDialog(QMUIDialog.MessageDialogBuilder(this)
            .setMessage(message)
            .addAutoDismissAction("Ok"))
    }

    /**
     * Called with the concatenated phone number when sending succeeds or the server answers with
     * code 124.
     */
    abstract fun sendCodeSuccess(phone: String)

    abstract fun loginSuccess()

    companion object {
        const val INTENT_REQUEST_CODE = 12
        const val INTENT_UPDATE_PHONE = "INTENT_UPDATE_PHONE"
        // A private key, so only this class reads or writes the nested view-state bundle.
        private const val VIEW_STATE_KEY = "VIEW_STATE_KEY"
    }
}
