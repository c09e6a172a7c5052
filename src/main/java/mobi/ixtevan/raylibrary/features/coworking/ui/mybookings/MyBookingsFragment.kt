/*
 * Shows the my-bookings screen. It sets the toolbar, puts a CategoriesPagerAdapter on the
 * ViewPager and links the pager to the tab strip, which labels position 1 as past and every other
 * position as upcoming.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingMyBookingsBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The user's bookings in two tabs, upcoming and past; each tab is a [MyBookingCategoryFragment].
 */
class MyBookingsFragment : Fragment() {

    /**
     * Assigned in onCreateView and read only from onViewCreated onward.
     */
    private lateinit var binding: FragmentCoworkingMyBookingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentCoworkingMyBookingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupHeader(requireActivity(), ToolbarConfig(getString(R.string.my_bookings), RayToolbar.Type.MAIN, true))
        binding.viewPager.adapter = CategoriesPagerAdapter(this)
        // Attached after the adapter is set, because the mediator needs the adapter when attaching
        // and builds one tab per page from it.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 1) R.string.a6_past else R.string.a6_upcoming)
        }.attach()
    }
}
