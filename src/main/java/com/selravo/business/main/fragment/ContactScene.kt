/*
 * Shows a three-tab contacts page whose top bar opens the sort dialog. initView builds the tab
 * titles and pages once. dataObserver then keeps the first tab's red point in step with the
 * liked-me count. It also handles home-page switch events aimed at the Connections tab by
 * selecting the requested child page and scrolling that page to the top. Both observers address
 * tabs by index, so the tab order set in initView must not change.
 */
package com.selravo.business.main.fragment

import android.os.Bundle
import com.bytedance.scene.ktx.requireFragmentActivity
import com.bytedance.scene.ui.ScenePageAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selravo.BadgeLiveDataManager
import com.selravo.R
import com.selravo.api.enums.MainPage
import com.selravo.business.main.fragment.SortByFragment.Companion.showSortDialogFragment
import com.selravo.business.main.model.ContactDetailsType
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.GroupSceneUI
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.rightText
import com.selravo.common.ext.title
import com.selravo.core.event.SwitchHomePageEvent
import com.selravo.databinding.BusiMainContactFragmentBinding

class ContactScene : BaseScene<BusiMainContactFragmentBinding>(R.layout.busi_main_contact_fragment) {

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            title(R.string.contact_title)
            rightText(R.string.contact_sort) {
                // This only opens the dialog; SortByFragment stores and broadcasts the chosen
                // mode.
                requireFragmentActivity().showSortDialogFragment()
            }
        }
        GroupSceneUI.setupTabLayout(
            binding.mainContactTab,
            binding.mainContactVp, this,
            linkedMapOf(
                (getString(R.string.contact_likes_me) to ContactDetailsScene.newInstance(ContactDetailsType.LIKED_ME)),
                (getString(R.string.contact_i_like) to ContactDetailsScene.newInstance(ContactDetailsType.I_LIKED)),
                (getString(R.string.contact_passed) to ContactDetailsScene.newInstance(ContactDetailsType.PASSED)),
            )
        )
    }

    override fun dataObserver() {
        super.dataObserver()

        BadgeLiveDataManager.newLikedMeCount.observe(this) {
            if (it > 0) {
                // A count of 3 shows a plain red point, not the number; a count of 0 clears it.
                binding.mainContactTab.getTab(0).setRedPoint()
            } else {
                binding.mainContactTab.getTab(0).clearSignCountOrRedPoint()
            }
            // Changes to the tab are not drawn until this is called.
            binding.mainContactTab.notifyDataChanged()
        }
        LiveEventBus.get(SwitchHomePageEvent::class.java).observe(this) {
            // Events for other main tabs are ignored.
            if (it.tabPage == MainPage.Connections.index) {
                binding.mainContactVp.setCurrentItem(it.childPage, false)
                ((binding.mainContactVp.adapter as? ScenePageAdapter)?.getItem(it.childPage) as ContactDetailsScene?)?.smoothScrollToTop()
            }

        }
    }

}
