/*
 * Renders home-screen features as cards with a name and an icon, styled from app-wide
 * configuration, and opens the feature on tap. Each bind sets the text and loads the feature's SVG
 * icon, falling back to the icon from FeaturesHandler. It then applies the configured card
 * background and an optional per-feature tint. Last, it installs a click listener that records the
 * use in preferences before opening the feature through the fragment's activity.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.FeatureConfiguration;
import mobi.ixtevan.raylibrary.databinding.ItemHomeVerticalBinding;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler;

public class HomeVerticalAdapter extends RecyclerView.Adapter<HomeVerticalAdapter.ViewHolder> {
/**
 * Read by position for both binding and counting; held by reference from the caller.
 */
private List<Feature> features;
/**
 * Used only at click time, to get the activity that opens the feature.
 */
private HomeFragment homeFragment;
    public HomeVerticalAdapter(List<Feature> features, HomeFragment homeFragment) {
        this.features = features;
        this.homeFragment = homeFragment;
    }

    @NonNull
    @Override
    public HomeVerticalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemHomeVerticalBinding binding = ItemHomeVerticalBinding.inflate(layoutInflater, parent, false);
        return new HomeVerticalAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeVerticalAdapter.ViewHolder holder, int position) {

        Feature feature = features.get(position);
        ItemHomeVerticalBinding binding = holder.binding;
        binding.textViewCardViewName.setText(feature.getDisplayName());
        binding.imageViewCardView.setGlideSvgImageUrlOrFallback(feature.getSvgIconFilledWithDomainPriority(), FeaturesHandler.getFeatureIcon(feature));
        // Only GRAY and TRANSPARENT change the background; any other value leaves the card's
        // current background as it is.
        switch (AppConfig.homeFeatureCardBackground) {
            case GRAY:
                binding.cardView.setCardBackgroundColor(binding.getRoot().getResources().getColor(R.color.color_neutral_background));
                break;
            case TRANSPARENT:
                binding.cardView.setCardBackgroundColor(ColorStateList.valueOf(Color.TRANSPARENT));
                break;
        }

        if (AppConfig.featuresIconColorConfigurationMap != null) {
            // Tint settings are keyed by the feature's name, not its display name; a feature
            // missing from the map keeps its untinted icon.
            FeatureConfiguration featureConfiguration = AppConfig.featuresIconColorConfigurationMap.get(feature.getName());
            if (featureConfiguration != null) {
                // Color.parseColor throws IllegalArgumentException on a malformed string, such as
                // a hex value without its leading '#'.
                binding.imageViewCardView.setImageTintList(ColorStateList.valueOf(Color.parseColor(featureConfiguration.getColorHex())));
            }
        }

        binding.getRoot().setOnClickListener(view -> {
            // Stores the tapped feature in preferences before navigation starts.
            S.prefs.setUsabilityFeatures(feature);
            FeatureActionHelper.openFeature(homeFragment.getActivity(), feature);
        });
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position, at the cost of inflating a new view for each position
        // shown.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemHomeVerticalBinding binding;

        ViewHolder(ItemHomeVerticalBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
