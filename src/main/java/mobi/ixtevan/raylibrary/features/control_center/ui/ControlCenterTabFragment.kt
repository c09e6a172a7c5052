/*
 * Lists the active domain's access beacons as rows: once the view is created it requests the
 * domain beacons, and on success it rebuilds the beacons container with one row per beacon, titled
 * by its display name and subtitled by its state, showing the empty text when there are none. The
 * binding lives only between onCreateView and onDestroyView.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base.PetitionListener
import mobi.ixtevan.raylibrary.comm.Petition
import mobi.ixtevan.raylibrary.comm.handlers.DomainBeaconsHandler
import mobi.ixtevan.raylibrary.databinding.FragmentControlCenterBinding
import mobi.ixtevan.raylibrary.databinding.ItemCcBeaconBinding
import mobi.ixtevan.raylibrary.`object`.RayBeacon
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The access tab, shown when a control center feature (doors, access, Wi-Fi...) is enabled: the
 * domain's access beacons (doors, gates) with their state.
 */
class ControlCenterTabFragment : BaseFragment() {

    private var _binding: FragmentControlCenterBinding? = null
    private val binding get() = _binding!!

    /**
     * A back button only when opened on its own (not as a bottom tab).
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.access), RayToolbar.Type.MAIN, activity is FragmentContainerActivity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentControlCenterBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts on every view creation, so returning from the back stack reloads the
        // list.
        Petition.getDomainBeacons(requireContext()).setPetitionListener(object : PetitionListener(requireActivity(), false) {
            override fun onSuccessful(result: Any?, cached: Boolean) {
                // The result may arrive after onDestroyView; the null check keeps showBeacons from
                // touching a released binding, whose getter would throw.
                if (_binding != null) showBeacons((result as DomainBeaconsHandler).beacons)
            }
        }).run()
    }

    private fun showBeacons(beacons: List<RayBeacon>) {
        val container = binding.root.findViewById<LinearLayout>(R.id.beaconsContainer)
        // Cleared first so a repeated load replaces the rows instead of appending to them.
        container.removeAllViews()
        for (beacon in beacons) {
            val row = ItemCcBeaconBinding.inflate(layoutInflater, container, false)
            row.titleText.text = beacon.displayName
            // BEACON_LOCKED and any state not listed below get the locked text.
            row.subtitleText.setText(
                when (beacon.state) {
                    BeaconState.BEACON_UNLOCKING -> R.string.beacon_unlocking
                    BeaconState.BEACON_UNLOCKED -> R.string.beacon_unlocked
                    BeaconState.BEACON_FAILED -> R.string.beacon_failed
                    else -> R.string.beacon_locked
                }
            )
            container.addView(row.root)
        }
        // Example: an empty list leaves the container empty and shows the empty text; two beacons
        // give two rows and hide it.
        binding.emptyText.visibility = if (beacons.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
