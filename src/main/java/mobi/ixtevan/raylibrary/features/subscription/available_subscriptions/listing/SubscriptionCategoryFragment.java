/*
 * Lists the subscription bundles passed in its arguments, or an empty-state text when there are
 * none. The layout is inflated in onCreateView and then filled in onViewCreated. Tapping a bundle
 * starts SubscriptionModelsActivity with that bundle as an extra.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions.listing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBundle;
import mobi.ixtevan.raylibrary.features.subscription.subscription_models.SubscriptionModelsActivity;

/**
 * One tab of the available subscriptions: the bundles of a category (argument "sub_bundle"); a
 * bundle opens its models.
 */
public class SubscriptionCategoryFragment extends Fragment {
    /**
     * Key of the serializable bundle list in the fragment arguments; the writer must use the same
     * key and a list of the same type.
     */
    public static final String ARG_BUNDLES = "sub_bundle";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscription_category, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<SubscriptionBundle> bundles = null;
        if (getArguments() != null) {
            // Unchecked cast: a value of another type under this key fails when the list is first
            // used as bundles.
            bundles = (ArrayList<SubscriptionBundle>) getArguments().getSerializable(ARG_BUNDLES);
        }
        RecyclerView rvBundles = view.findViewById(R.id.rvBundles);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        // Missing arguments, a missing list and an empty list all end on the empty text, and no
        // adapter is set.
        if (bundles == null || bundles.isEmpty()) {
            rvBundles.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Both visibilities are set explicitly, so the result does not depend on the layout's
        // defaults.
        tvEmpty.setVisibility(View.GONE);
        rvBundles.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Each tap opens a new SubscriptionModelsActivity for the tapped bundle, passed under that
        // activity's ARG_BUNDLE key.
        rvBundles.setAdapter(new SubscriptionsListAdapter(requireContext(), bundles, bundle -> {
            Intent intent = new Intent(requireContext(), SubscriptionModelsActivity.class);
            intent.putExtra(SubscriptionModelsActivity.ARG_BUNDLE, bundle);
            startActivity(intent);
        }));
    }
}
