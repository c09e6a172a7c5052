/*
 * Supplies a two-page pager of booking lists. Each page is a new MyBookingCategoryFragment that
 * receives its page index, 0 or 1, under the "arg_tab_position" argument.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CategoriesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        val fragment = MyBookingCategoryFragment()
        fragment.arguments = Bundle().apply { putInt("arg_tab_position", position) }

        return fragment
    }

    override fun getItemCount(): Int {
        return 2
    }

}
