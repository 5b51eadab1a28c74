/*
 * Supplies one scene per FillPageInfo for the account fill pager, in the order of pageList, with
 * getCount equal to its size. getItem picks the scene from each entry's uploadKey: most keys get
 * their own scene type, while eight choice-type keys share AccountSelectScene and pass the key to
 * it. pageList may only hold keys handled in getItem, because any other key throws when that page
 * is built.
 */
package com.selravo.business.account.adapter

import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.ScenePageAdapter
import com.selravo.business.account.fragment.fill.AccountAboutMetScene
import com.selravo.business.account.fragment.fill.AccountBirthdayScene
import com.selravo.business.account.fragment.fill.AccountEditPhotoScene
import com.selravo.business.account.fragment.fill.AccountEmailScene
import com.selravo.business.account.fragment.fill.AccountHeightScene
import com.selravo.business.account.fragment.fill.AccountInterestsScene
import com.selravo.business.account.fragment.fill.AccountNameScene
import com.selravo.business.account.fragment.fill.AccountOccupationScene
import com.selravo.business.account.fragment.fill.AccountSelectScene
import com.selravo.business.account.model.FillPageInfo

class AccountFillAdapter(
    groupScene: GroupScene,
    private val pageList: List<FillPageInfo>
) : ScenePageAdapter(groupScene) {


    override fun getCount(): Int {
        return pageList.size
    }

    /**
     * Builds a new scene on every call, with no caching here.
     */
    override fun getItem(position: Int): UserVisibleHintGroupScene {
        val info = pageList[position]
        return when (info.uploadKey) {
            "username" -> {
                AccountNameScene()
            }

            "birthday" -> {
                AccountBirthdayScene()
            }

            "height" -> {
                AccountHeightScene()
            }

            "gender",
            "relationship",
            "match_gender",
            "intention",
            "ethnicity",
            "body_type",
            "education",
            "income" -> {
                // The same scene class serves all eight keys, e.g. "income" gives
                // AccountSelectScene.newInstance("income").
                AccountSelectScene.newInstance(info.uploadKey)
            }

            "occupation" -> {
                AccountOccupationScene()
            }

            "about_me" -> {
                AccountAboutMetScene()
            }

            "new_email" -> {
                AccountEmailScene()
            }

            "tags" -> {
                AccountInterestsScene()
            }

            "photo" -> {
                AccountEditPhotoScene()
            }

            else -> {
                // An unsupported key such as "foo" fails when that page is created, not when the
                // adapter is built.
                throw RuntimeException("Unknown user fill type $info")
            }
        }
    }

}
