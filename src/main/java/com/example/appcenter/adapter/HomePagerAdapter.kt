/*
 * Supplies a fragment pager with its pages and tab titles from two parallel lists, which
 * addFragment fills together, so index i of each list describes the same page that getCount,
 * getItem and getPageTitle read by position.
 */
package com.example.appcenter.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomePagerAdapter : FragmentPagerAdapter {

    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private val mFragmentTitleList: MutableList<String> = ArrayList()

    /**
     * The manager must not be null, since the !! throws NullPointerException on null.
     */
    constructor(fm: FragmentManager?) : super(fm!!)

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }
}
