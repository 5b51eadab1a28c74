/*
 * Builds the pages of a profile-improvement pager from a list of ImprovePage entries and lets the
 * host pass Next and Previous taps to the page at a given position. getItem picks a fragment class
 * from each page's fieldKey. instantiateItem and destroyItem keep a position-to-fragment map in
 * step with what the pager holds, and the two intercept methods read that map. A tap is
 * intercepted only when a fragment is held at that position and its own handler returns true.
 */
package com.free.hookup.dating.apps.wild.business.profile.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.free.hookup.dating.apps.wild.business.profile.fragment.ImproveProfileAboutMeFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.ImproveProfileBirthdayFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.ImproveProfileFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.ImproveProfileHeightFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.ImproveProfileInputFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.ImproveProfileSelectFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.ImproveProfileTagsFragment
import com.free.hookup.dating.apps.wild.business.profile.model.ImprovePage

class PerfectPagerAdapter(
    private val pages:List<ImprovePage>,
    private val fm:FragmentManager
):FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Holds only the fragments the pager currently has, keyed by position; entries are added in
     * instantiateItem and removed in destroyItem.
     */
    private val activeFragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class may hand back an existing or state-restored fragment without calling
        // getItem, so the map is filled here, where both cases pass.
        val item = super.instantiateItem(container, position) as Fragment
        activeFragments.put(position, item)
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // With the entry gone, intercept calls for this position return false instead of reaching
        // a fragment being torn down.
        activeFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getItem(position: Int): Fragment {
        val page = pages[position]
        // The select and input fragments receive the key, so one class serves several fields; for
        // example, "gender" and "intention" both yield ImproveProfileSelectFragment. A null or
        // unlisted key throws, so pages must carry only the keys below.
        return when(page.fieldKey){
            "gender"->ImproveProfileSelectFragment.newInstance(page.fieldKey!!)
            "referred_code"->ImproveProfileInputFragment.newInstance(page.fieldKey!!)
            "username"->ImproveProfileInputFragment.newInstance(page.fieldKey!!)
            "email"->ImproveProfileInputFragment.newInstance(page.fieldKey!!)
            "match_gender"->ImproveProfileSelectFragment.newInstance(page.fieldKey!!)
            "intention"->ImproveProfileSelectFragment.newInstance(page.fieldKey!!)
            "birthday"->ImproveProfileBirthdayFragment()
            "height"->ImproveProfileHeightFragment()
            "body_type"->ImproveProfileSelectFragment.newInstance(page.fieldKey!!)
            "ethnicity"->ImproveProfileSelectFragment.newInstance(page.fieldKey!!)
            "tags"->ImproveProfileTagsFragment()
            "about_me"->ImproveProfileAboutMeFragment()
            "body_type"->ImproveProfileSelectFragment.newInstance(page.fieldKey!!)
            else -> throw RuntimeException("Unsupported perfect type, please check the code${page.fieldKey}")
        }
    }

    override fun getCount(): Int  = pages.size
    /**
     * 拦截Next按钮点击拦截
     */
    fun clickNextButtonIntercept(position: Int):Boolean{
        // Finds the fragment the pager currently holds at this position. It must implement
        // ImproveProfileFragment or the cast throws. No fragment at that position means the tap is
        // not intercepted.
        val fragment = activeFragments.get(position)
        return if(fragment!=null ){
            (fragment as ImproveProfileFragment).clickNextButtonIntercept()
        }else{
            false
        }
    }
    /**
     * 拦截Previous按钮点击拦截
     */
    fun clickPreviousButtonIntercept(position: Int):Boolean{
        val fragment = activeFragments.get(position)
        // As with Next, a missing fragment gives false, and a present one must be an
        // ImproveProfileFragment.
        return if(fragment!=null ){
            (fragment as ImproveProfileFragment).clickPreviousButtonIntercept()
        }else{
            false
        }
    }
}
