/*
 * Shows three switches for what the user shares in the feed and saves each toggle to the server as
 * a one-entry settings change. The switches start from the stored settings, and their listener is
 * attached only after that. A successful request writes the same key and value into the local user
 * store. A failed request flips the switch back while its listener is detached, so the revert
 * sends no second request.
 */
package com.free.hookup.dating.apps.wild.business.setting

import android.os.Bundle
import android.widget.CompoundButton
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.api.RestClient
import com.free.hookup.dating.apps.wild.api.schedulersTransformer
import com.free.hookup.dating.apps.wild.api.subscribeEx
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.extension.toInt
import kotlinx.android.synthetic.main.fragment_shared_content.*

class SharedContentFragment : KFragment(), CompoundButton.OnCheckedChangeListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_shared_content
    }

    override fun init(savedInstanceState: Bundle?) {
        initTopbar(R.string.shared_content)
        val settings = userDataManager.userStore.settings
        // Only a stored value of 1 turns a switch on; any other value leaves it off.
        swPublicPhotos.isChecked = settings.feedPublicPhoto == 1
        swPrivatePhotos.isChecked = settings.feedPrivatePhoto == 1
        swAboutMe.isChecked = settings.feedAboutMe == 1
        // The listeners are attached after the initial states are set, so seeding the switches
        // sends no requests.
        swPublicPhotos.setOnCheckedChangeListener(this)
        swPrivatePhotos.setOnCheckedChangeListener(this)
        swAboutMe.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Any id other than the two photo switches maps to the about-me key.
        val key = when (buttonView.id) {
            R.id.swPublicPhotos -> "feed_public_photo"
            R.id.swPrivatePhotos -> "feed_private_photo"
            else -> "feed_about_me"
        }
        // The same value is sent to the server and, on success, written to the local store, so the
        // two match.
        val value = isChecked.toInt()
        showLoadingDialog()
        addSubscribe(
            RestClient.getInstance()
                .changeSettings(mutableMapOf(Pair(key, value))).compose(schedulersTransformer())
                .subscribeEx(
                    onNext = {
                        userDataManager.userStore.editSetting(key, value)
                    },

                    onError = {
                        toast(it.errorMessage())
                        // Revert the switch without sending another settings request
                        buttonView.setOnCheckedChangeListener(null)
                        buttonView.isChecked = !buttonView.isChecked
                        buttonView.setOnCheckedChangeListener(this@SharedContentFragment)
                    },

                    onComplete = {
                        dismissLoadingDialog()
                    }
                )
        )
    }
}
