/*
 * Shows a Google map in a fragment view that is inflated in onCreateView and wired up in
 * onViewCreated. The MapView needs each host lifecycle call passed on to it, from onCreate through
 * onDestroy, so the overrides below forward every one. The map arrives asynchronously and stays
 * null until then. In interactive mode the confirm button reads the camera centre, hands it to the
 * listener and then leaves the screen. Display mode hides the pin and button, turns off gestures
 * and marks the given place.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentSelectLocationMapBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * A map to pick a place (INTERACTIVE: the place under the centre pin is confirmed with the button)
 * or to show one (DISPLAY). The picked place goes to the listener; closeOnSelection then closes
 * the screen.
 */
class SelectLocationGoogleMapFragment @JvmOverloads constructor(
    private val mode: MapsMode = MapsMode.INTERACTIVE,
    private val listener: LocationListener? = null,
    private val closeOnSelection: Boolean = true,
    private val initialLocation: LatLng? = null
) : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; the lifecycle forwards use ?. so calls
     * outside that span do nothing.
     */
    private var _binding: FragmentSelectLocationMapBinding? = null
    private var map: GoogleMap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSelectLocationMapBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.toolbar.setupHeader(
            requireActivity(),
            ToolbarConfig(getString(R.string.a4_select_location), RayToolbar.Type.SUB, true)
        )
        val interactive = mode == MapsMode.INTERACTIVE
        binding.centerPin.visibility = if (interactive) View.VISIBLE else View.GONE
        binding.confirmButton.visibility = if (interactive) View.VISIBLE else View.GONE
        binding.confirmButton.setOnClickListener { confirm() }

        // The MapView must get onCreate before getMapAsync, and the saved state lets it restore
        // its own state.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { googleMap ->
            map = googleMap
            googleMap.uiSettings.isZoomControlsEnabled = true
            googleMap.uiSettings.setAllGesturesEnabled(interactive)
            // Without an initial location the camera stays at the map's default position and no
            // marker is placed. The marker appears only in display mode, because interactive mode
            // uses the fixed centre pin.
            initialLocation?.let {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
                if (!interactive) googleMap.addMarker(MarkerOptions().position(it))
            }
        }
    }

    private fun confirm() {
        // The camera target is the point under the centre pin. Before the map is ready this falls
        // back to initialLocation, which may be null, so the listener can receive null.
        val target = map?.cameraPosition?.target ?: initialLocation
        listener?.onLocationSelected?.invoke(target, null)
        // If the back stack has entries, the top one is popped. With none, the activity is
        // finished, so a fragment hosted alone closes its whole screen.
        if (closeOnSelection) {
            activity?.let {
                if (it.supportFragmentManager.backStackEntryCount > 0) {
                    it.supportFragmentManager.popBackStack()
                } else {
                    it.finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        _binding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        _binding?.mapView?.onResume()
    }

    /**
     * Pause and stop reach the MapView before super, mirroring start and resume, which forward
     * after super.
     */
    override fun onPause() {
        _binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        _binding?.mapView?.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        _binding?.mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        // Destroys the MapView together with the view and drops both references, so a confirm that
        // comes later finds map null and uses initialLocation.
        _binding?.mapView?.onDestroy()
        _binding = null
        map = null
        super.onDestroyView()
    }
}
