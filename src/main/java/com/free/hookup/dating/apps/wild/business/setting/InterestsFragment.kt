/*
 * Lets the user pick interest tags from a chip list, either as a match filter or as their own
 * profile tags, and stores the choice as a bit mask written as a decimal string. The flag passed
 * to newInstance is read in onCreate and picks the mode. init builds the chips, restores the saved
 * mask into selectIndexs, and wires the chip listener and the top bar. selectIndexs is the shared
 * state: the listener edits it, and save turns it back into a mask through getTags. In filter mode
 * the mask goes to shared preferences and an event; in profile mode it goes to MainActivity's
 * modifyUserProfile.
 */
package com.free.hookup.dating.apps.wild.business.setting

import android.os.Bundle
import android.widget.CheckedTextView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.busevent.UpdateFilterUIEvent
import com.free.hookup.dating.apps.wild.business.setting.widget.ChipListener
import com.free.hookup.dating.apps.wild.business.setting.widget.WTChipCloud
import com.free.hookup.dating.apps.wild.business.vip.VipFragment
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.extension.edit
import com.free.hookup.dating.apps.wild.extension.getSharedPreference
import com.quavimex.android.bean.MustacheBean
import com.quavimex.android.utils.MustacheUtils
import com.quavimex.base.bus.EventBusManager
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import kotlin.math.pow

class InterestsFragment : KFragment() {
    /**
     * Loaded on first use, so the chips and every mask loop work from the same list and the same
     * positions.
     */
    private val tagList by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "tag.mustache")
    }
    /**
     * Maps a chip's position in tagList to its tag; the bit used for the mask comes from the tag's
     * key, not from this position.
     */
    private var selectIndexs = mutableMapOf<Int, MustacheBean>()
    private var filter = false
    /**
     * Used only as the denominator of the profile-mode title, e.g. "(3 / 10)".
     */
    private val maxSelect =10
    companion object {
        private const val KEY_FILTER_INTERESTS = "key_filter_interests"
        fun newInstance(filter: Boolean): InterestsFragment {
            val args = Bundle()
            args.putBoolean(KEY_FILTER_INTERESTS, filter)
            val fragment = InterestsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_interests
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, as when the fragment is built directly instead of through
        // newInstance, it stays in profile mode.
        if (arguments != null) {
            filter = requireArguments().getBoolean(KEY_FILTER_INTERESTS, filter)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val chip = WTChipCloud(
            mActivity,
            requireView().findViewById(R.id.flexbox)
        )
        chip.addChips(tagList)
        // The stored tags are a bit mask; a tag is selected when bit 2^key is set
        if (filter) {
            // For example, a stored "9" has bits 1 and 8 set, so tags with keys 0 and 3 are
            // selected and a tag with key 1 is not.
            val tags =
                AppConstant.MATCHFILTERCONDITION.getSharedPreference().getString(AppConstant.SPKEY_MATCH_TAGS, "")
            if (!tags.isNullOrEmpty()) {
                val value = tags.toLong()
                for (index in tagList.indices) {
                    val bean = tagList[index]
                    if ((2.0.pow(bean.key.toDouble()).toLong().and(value)) != 0L) {
                        selectIndexs[index] = bean
                    }
                }
            }
        } else {
            if (!userDataManager.userStore.tags.isNullOrEmpty()) {
                val tags = userDataManager.userStore.tags.toLong()
                for (index in tagList.indices) {
                    val bean = tagList[index]
                    if ((2.0.pow(bean.key.toDouble()).toLong().and(tags)) != 0L) {
                        selectIndexs[index] = bean
                    }
                }
            }
        }
        if (selectIndexs.isNotEmpty()) {
            chip.setSelectedIndexes(selectIndexs.keys.toIntArray())
        }

        chip.setListener(object : ChipListener {
            override fun chipCheckedChange(
                textView: CheckedTextView,
                index: Int,
                checked: Boolean,
                userClick: Boolean
            ) {
                if (filter) {
                    // Non-VIP users cannot change filter tags: the chip is unchecked again and the
                    // VIP page opens instead.
                    if (userDataManager.isVip) {
                        if (checked) {
                            selectIndexs[index] = tagList[index]
                        } else {
                            selectIndexs.remove(index)
                        }
                    } else {
                        textView.isChecked = false
                        start(VipFragment.newInstance(5))
                    }
                } else {
                    if (checked) {
                        selectIndexs[index] = tagList[index]
                    } else {
                        selectIndexs.remove(index)
                    }
                    // Only profile mode shows the running count; the filter-mode title stays
                    // fixed.
                    updateSelect()
                }

            }

            override fun chipClickIntercept(
                textView: CheckedTextView?,
                index: Int,
                checked: Boolean,
                userClick: Boolean
            ): Boolean {
                return false
            }
        })
        val topbar = requireView().findViewById<QMUITopBar>(R.id.topbar)
        if (topbar != null) {
            // Choices are saved only from this button; leaving by the back button discards them.
            topbar.addRightImageButton(R.drawable.button_select_n, QMUIViewHelper.generateViewId())
                .setOnClickListener {
                    save()
                }
            if (filter) {
                topbar.setTitle(R.string.interests)
            } else {
                topbar.addLeftBackImageButton().setOnClickListener {
                    finish()
                }
                // Sets the initial counter from the restored selection, since the listener only
                // updates it on changes.
                updateSelect()
            }
        }
    }

    private fun updateSelect() {
        val topbar = requireView().findViewById<QMUITopBar>(R.id.topbar)
        if (topbar != null) {
            topbar.setTitle("(${selectIndexs.size} / $maxSelect)")
        }
    }

    private fun save() {
        val tags = getTags()
        if (filter) {
            AppConstant.MATCHFILTERCONDITION.getSharedPreference().edit {
                putString(AppConstant.SPKEY_MATCH_TAGS, tags)
            }
            // Joins the names of the tags set in the mask, in tagList order and separated by
            // commas; an empty mask gives an empty string.
            val tagsName = with(StringBuffer()) {
                if (tags.isNotEmpty()) {
                    val value = tags.toLong()
                    for (bean in tagList) {
                        if ((2.0.pow(bean.key.toDouble()).toLong().and(value)) != 0L) {
                            if (this.isNotEmpty()) {
                                this.append(", ")
                            }
                            this.append(bean.value)
                        }
                    }
                }
                this.toString()
            }
            EventBusManager.getInstance().post(UpdateFilterUIEvent(6, tagsName))
        } else {
            // An empty selection sends no update to modifyUserProfile.
            if (tags.isNotEmpty()) {
                val map = mutableMapOf<String, String>()
                map["tags"] = tags
                (mActivity as MainActivity).modifyUserProfile(map)
            }
        }
        finish()
    }

    /**
     * Returns an empty string when nothing is selected; with the tags of keys 0 and 3 selected it
     * returns "9" (1 + 8).
     */
    fun getTags(): String {
        var tags = ""
        if (selectIndexs.isNotEmpty()) {
            // Each selected tag's key contributes one bit to the mask
            var value = 0L
            for (bean in selectIndexs.values) {
                value += 2.0.pow(bean.key.toDouble()).toLong()
            }
            tags = value.toString()
        }
        return tags
    }
}
