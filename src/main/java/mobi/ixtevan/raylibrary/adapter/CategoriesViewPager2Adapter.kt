/*
 * Serves caller-added fragments to a ViewPager2 in insertion order; the page count is the list
 * size, and clear empties the list.
 */
package mobi.ixtevan.raylibrary.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CategoriesViewPager2Adapter : FragmentStateAdapter {
    private val mFragmentList = mutableListOf<Fragment>()

    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    fun addFrag(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

    /**
     * Position must be below the list size, or the list lookup throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = mFragmentList[position]

    override fun getItemCount(): Int  = mFragmentList.size

    fun clear(){
        mFragmentList.clear()
    }

}
