/*
 * Builds the ordered lists of upgrade pages for VIP and SVIP offers, reading gender, the liked-me
 * count and VIP state from AccountStore and the next-match time from LoginCache during each call.
 * Each method appends its fixed pages first, then inserts conditional pages at fixed indexes, so
 * the order of those inserts decides the final order. Every call returns a new list. The two
 * methods differ in which pages they include and in how they set the svip flag.
 */
package com.selravo.business.pay.model

import com.selravo.R
import com.selravo.common.getStringEx
import com.selravo.common.ext.isPastTime
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.res.isFemale

/**
 * Holds no state of its own; each result depends only on the svip argument and the account and
 * cache values read during the call.
 */
object VipPageModelFactory {

    /**
     * Returns only SVIP pages when svip is true and only VIP pages otherwise. For svip true the
     * list always has four entries, and none of them sets the svip flag, so each keeps the default
     * false.
     */
    fun createVipModels(svip: Boolean): List<VipPageModel> {
        val models = ArrayList<VipPageModel>()
        // SVIP branch: three privilege pages followed by one summary page.
        if (svip) {
            models.add(
                VipPageModel(
                    R.drawable.upgrade_chat_any_one,
                    getStringEx(R.string.pay_vip_chat_with_anyone),
                    getStringEx(R.string.pay_vip_chat_with_anyone_desc),
                    VIPPrivileges.SVIP_MESSAGE_BEFORE_MATCHING.name
                )
            )
            models.add(
                VipPageModel(
                    R.drawable.upgrade_recall_messages,
                    getStringEx(R.string.pay_vip_recall_messages),
                    getStringEx(R.string.pay_vip_recall_messages_desc),
                    VIPPrivileges.SVIP_RECALL_MESSAGES.name
                )
            )
            models.add(
                VipPageModel(
                    R.drawable.upgrade_last_seen,
                    getStringEx(R.string.pay_vip_last_login),
                    getStringEx(R.string.pay_vip_last_login_desc),
                    VIPPrivileges.SVIP_LAST_SEEN.name
                )
            )
            // The summary page differs by gender, with its own drawable and description string,
            // and a format argument of 9 when isFemale holds and 10 otherwise; its privilegeName
            // is the empty string rather than a VIPPrivileges name.
            if (AccountStore.gender.isFemale) {
                models.add(
                    VipPageModel(
                        R.drawable.upgrade_all_female,
                        getStringEx(R.string.pay_vip_equity_summary),
                        getStringEx(R.string.pay_vip_equity_summary_female_desc, 9),
                        ""
                    )
                )
            } else {
                models.add(
                    VipPageModel(
                        R.drawable.upgrade_all_male,
                        getStringEx(R.string.pay_vip_equity_summary),
                        getStringEx(R.string.pay_vip_equity_summary_male_desc, 10),
                        ""
                    )
                )
            }
        } else {
            // VIP branch: these eight pages are appended in display order first, so indexes 0 to 7
            // hold send comments through read receipts before any insert.
            models.add(
                VipPageModel(
                    R.drawable.upgrade_send_note,
                    getStringEx(R.string.pay_vip_send_comments),
                    getStringEx(R.string.pay_vip_send_comments_desc),
                    VIPPrivileges.VIP_SEND_COMMENTS.name
                )
            )
            models.add(
                VipPageModel(
                    R.drawable.upgrade_boostprofile,
                    getStringEx(R.string.pay_vip_get_free_boosts),
                    getStringEx(R.string.pay_vip_get_free_boosts_desc),
                    VIPPrivileges.VIP_GET_FREE_BOOSTS.name
                )
            )
            models.add(
                VipPageModel(
                    R.drawable.upgrade_icon_switch,
                    getStringEx(R.string.pay_vip_advanced_filters),
                    getStringEx(R.string.pay_vip_advanced_filters_desc),
                    VIPPrivileges.VIP_ADVANCED_FILTERS.name
                )
            )
            models.add(
                VipPageModel(
                    R.drawable.upgrade_change_location,
                    getStringEx(R.string.pay_vip_change_location),
                    getStringEx(R.string.pay_vip_change_location_desc),
                    VIPPrivileges.VIP_CHANGE_LOCATION.name
                )
            )
            models.add(
                VipPageModel(
                    R.drawable.upgrade_sort,
                    getStringEx(R.string.pay_vip_sort_your_connections),
                    getStringEx(R.string.pay_vip_sort_your_connections_desc),
                    VIPPrivileges.VIP_SORT_CONNECTIONS.name
                )
            )
            models.add(
                VipPageModel(
                    R.drawable.upgrade_hidden_profile,
                    getStringEx(R.string.pay_vip_incognito_mode),
                    getStringEx(R.string.pay_vip_incognito_mode_desc),
                    VIPPrivileges.VIP_INCOGNITO_MODE.name
                )
            )
            models.add(
                VipPageModel(
                    R.drawable.upgrade_switch_distance,
                    getStringEx(R.string.pay_vip_control_your_distance),
                    getStringEx(R.string.pay_vip_control_your_distance_desc),
                    VIPPrivileges.VIP_HIDE_MY_DISTANCE.name
                )
            )
            models.add(
                VipPageModel(
                    R.drawable.upgrade_read_receipts,
                    getStringEx(R.string.pay_vip_read_receipts),
                    getStringEx(R.string.pay_vip_read_receipts_desc),
                    VIPPrivileges.VIP_READ_RECEIPTS.name
                )
            )
            // Inserted at index 1 so that it follows the send-comments page. Both variants carry
            // VIP_UNLIMITED_LIKES and differ only in title and description; the unlimited-likes
            // text is chosen when startMatchNextTime.isPastTime() is false.
            if (!LoginCache.startMatchNextTime.isPastTime()) {
                models.add(
                    1,
                    VipPageModel(
                        R.drawable.upgrade_limitless,
                        getStringEx(R.string.pay_vip_unlimited_likes),
                        getStringEx(R.string.pay_vip_unlimited_likes_desc),
                        VIPPrivileges.VIP_UNLIMITED_LIKES.name
                    )
                )
            } else {
                models.add(
                    1,
                    VipPageModel(
                        R.drawable.upgrade_limitless,
                        getStringEx(R.string.pay_vip_break_profile_limit),
                        getStringEx(R.string.pay_vip_break_profile_limit_desc),
                        VIPPrivileges.VIP_UNLIMITED_LIKES.name
                    )
                )
            }
            // Accounts for which isFemale is false get a who-likes-me page at index 0. This insert
            // must come after the index 1 insert, otherwise unlimited likes would land between
            // this page and send comments. The final order for such an account is like me, send
            // comments, unlimited likes, boosts and so on, ten pages in all; female accounts get
            // nine.
            if (!AccountStore.gender.isFemale) {
                // The count is read once and serves both the check and the format argument.
                val likeCnt = AccountStore.badgeCount.allLikedMeCnt
                // A positive count goes into the title, so a likeCnt of 3 formats the count string
                // with 3. A count of zero or less falls back to the generic see-who-likes-you
                // title and a different description.
                if (likeCnt > 0) {
                    models.add(
                        0,
                        VipPageModel(
                            R.drawable.upgrade_like_me,
                            getStringEx(R.string.pay_vip_like_you_count_format, likeCnt),
                            getStringEx(R.string.pay_vip_like_you_desc),
                            VIPPrivileges.VIP_LIKE_ME.name
                        )
                    )
                } else {
                    // Carries VIP_LIKE_ME like the counted variant, so both titles map to the same
                    // privilege name.
                    models.add(
                        0,
                        VipPageModel(
                            R.drawable.upgrade_like_me,
                            getStringEx(R.string.pay_vip_see_who_like_you),
                            getStringEx(R.string.pay_vip_instant_matches_desc),
                            VIPPrivileges.VIP_LIKE_ME.name
                        )
                    )
                }
            }
        }
        return models
    }

    /**
     * Returns the SVIP and VIP privilege pages in one list, with the three SVIP pages first and
     * flagged svip true, unlike in createVipModels. No gender summary page is included. An account
     * for which isFemale is false ends up with thirteen pages, and a female account with twelve.
     */
    fun createAllVipModels(): List<VipPageModel> {
        // A mutable ArrayList is needed because later steps insert by index.
        val models = ArrayList<VipPageModel>()
        // These are the same eight VIP pages as in createVipModels, appended first so that the
        // later index inserts land in known positions.
        models.add(
            VipPageModel(
                R.drawable.upgrade_send_note,
                getStringEx(R.string.pay_vip_send_comments),
                getStringEx(R.string.pay_vip_send_comments_desc),
                VIPPrivileges.VIP_SEND_COMMENTS.name
            )
        )
        models.add(
            VipPageModel(
                R.drawable.upgrade_boostprofile,
                getStringEx(R.string.pay_vip_get_free_boosts),
                getStringEx(R.string.pay_vip_get_free_boosts_desc),
                VIPPrivileges.VIP_GET_FREE_BOOSTS.name
            )
        )
        models.add(
            VipPageModel(
                R.drawable.upgrade_icon_switch,
                getStringEx(R.string.pay_vip_advanced_filters),
                getStringEx(R.string.pay_vip_advanced_filters_desc),
                VIPPrivileges.VIP_ADVANCED_FILTERS.name
            )
        )
        models.add(
            VipPageModel(
                R.drawable.upgrade_change_location,
                getStringEx(R.string.pay_vip_change_location),
                getStringEx(R.string.pay_vip_change_location_desc),
                VIPPrivileges.VIP_CHANGE_LOCATION.name
            )
        )
        models.add(
            VipPageModel(
                R.drawable.upgrade_sort,
                getStringEx(R.string.pay_vip_sort_your_connections),
                getStringEx(R.string.pay_vip_sort_your_connections_desc),
                VIPPrivileges.VIP_SORT_CONNECTIONS.name
            )
        )
        models.add(
            VipPageModel(
                R.drawable.upgrade_hidden_profile,
                getStringEx(R.string.pay_vip_incognito_mode),
                getStringEx(R.string.pay_vip_incognito_mode_desc),
                VIPPrivileges.VIP_INCOGNITO_MODE.name
            )
        )
        models.add(
            VipPageModel(
                R.drawable.upgrade_switch_distance,
                getStringEx(R.string.pay_vip_control_your_distance),
                getStringEx(R.string.pay_vip_control_your_distance_desc),
                VIPPrivileges.VIP_HIDE_MY_DISTANCE.name
            )
        )
        models.add(
            VipPageModel(
                R.drawable.upgrade_read_receipts,
                getStringEx(R.string.pay_vip_read_receipts),
                getStringEx(R.string.pay_vip_read_receipts_desc),
                VIPPrivileges.VIP_READ_RECEIPTS.name
            )
        )

        // Unlike in createVipModels, a VIP account always gets the break-profile-limit text here.
        // The unlimited-likes text appears only for a non-VIP account whose
        // startMatchNextTime.isPastTime() is false.
        if (!AccountStore.isVIP && !LoginCache.startMatchNextTime.isPastTime()) {
            models.add(
                1,
                VipPageModel(
                    R.drawable.upgrade_limitless,
                    getStringEx(R.string.pay_vip_unlimited_likes),
                    getStringEx(R.string.pay_vip_unlimited_likes_desc),
                    VIPPrivileges.VIP_UNLIMITED_LIKES.name
                )
            )
        } else {
            models.add(
                1,
                VipPageModel(
                    R.drawable.upgrade_limitless,
                    getStringEx(R.string.pay_vip_break_profile_limit),
                    getStringEx(R.string.pay_vip_break_profile_limit_desc),
                    VIPPrivileges.VIP_UNLIMITED_LIKES.name
                )
            )
        }
        // Applies the same gender and like-count rule as createVipModels, inserting at index 0
        // ahead of send comments.
        if (!AccountStore.gender.isFemale) {
            val likeCnt = AccountStore.badgeCount.allLikedMeCnt
            if (likeCnt > 0) {
                models.add(
                    0,
                    VipPageModel(
                        R.drawable.upgrade_like_me,
                        getStringEx(R.string.pay_vip_like_you_count_format, likeCnt),
                        getStringEx(R.string.pay_vip_like_you_desc),
                        VIPPrivileges.VIP_LIKE_ME.name
                    )
                )
            } else {
                models.add(
                    0,
                    VipPageModel(
                        R.drawable.upgrade_like_me,
                        getStringEx(R.string.pay_vip_see_who_like_you),
                        getStringEx(R.string.pay_vip_instant_matches_desc),
                        VIPPrivileges.VIP_LIKE_ME.name
                    )
                )
            }
        }
        // The three SVIP pages are each inserted at index 0 in the reverse of their display order.
        // Last seen is pushed down twice and recall once, which leaves chat with anyone, recall
        // messages and last seen at indexes 0 to 2. Reordering these calls changes that order.
        models.add(
            0,
            VipPageModel(
                R.drawable.upgrade_last_seen,
                getStringEx(R.string.pay_vip_last_login),
                getStringEx(R.string.pay_vip_last_login_desc),
                VIPPrivileges.SVIP_LAST_SEEN.name, true
            )
        )
        models.add(
            0,
            VipPageModel(
                R.drawable.upgrade_recall_messages,
                getStringEx(R.string.pay_vip_recall_messages),
                getStringEx(R.string.pay_vip_recall_messages_desc),
                VIPPrivileges.SVIP_RECALL_MESSAGES.name, true
            )
        )
        // Inserted last, so it ends at index 0 as the first page of the list.
        models.add(
            0,
            VipPageModel(
                R.drawable.upgrade_chat_any_one,
                getStringEx(R.string.pay_vip_chat_with_anyone),
                getStringEx(R.string.pay_vip_chat_with_anyone_desc),
                VIPPrivileges.SVIP_MESSAGE_BEFORE_MATCHING.name, true
            )
        )
        return models
    }

}
