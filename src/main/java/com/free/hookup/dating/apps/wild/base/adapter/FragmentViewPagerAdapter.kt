/*
 * Serves a fixed list of fragments to a ViewPager by position.
 */
package com.free.hookup.dating.apps.wild.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentViewPagerAdapter(
    fm: FragmentManager,
    private val mFragments: List<Fragment>,
    private val pagetitles: List<String>? = null
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Without a titles list the base title is used, and a titles list shorter than the
        // fragment list throws at the missing positions.
        return pagetitles?.get(position) ?: super.getPageTitle(position)
    }
}
