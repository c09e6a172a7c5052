/*
 * Shows a screen with two buttons that open MySubmissionsActivity for features of the active
 * domain, one for viewing requests and one for bookings. The view binding is created in
 * onCreateView, used to set click listeners in onViewCreated, and cleared in onDestroyView. It is
 * valid only between those callbacks.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.myrequests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.BaseFragment;
import mobi.ixtevan.raylibrary.databinding.FragmentMarketplaceRequestsBinding;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class MarketplaceRequestsFragment extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span gives a
     * null reference.
     */
    private FragmentMarketplaceRequestsBinding binding;

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.my_requests), RayToolbar.Type.MAIN, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMarketplaceRequestsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnMyViewingRequests.setOnClickListener(view1 -> {
            // The feature is looked up by name from DomainManager when the button is clicked, so
            // it comes from the domain active at click time rather than at view creation. The
            // empty string, false and -1 are passed as fixed values.
            MySubmissionsActivity.Companion.openMySubmissionsActivity(requireContext(), DomainManager.getActiveDomain().getFeatureByName("viewing_requests"),
                    "", false, -1);
        });

        binding.btnMyBookings.setOnClickListener(view1 -> {
            MySubmissionsActivity.Companion.openMySubmissionsActivity(requireContext(),DomainManager.getActiveDomain().getFeatureByName("booking_requests"),
                    "", false, -1);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // stays alive.
        binding = null;
    }
}
