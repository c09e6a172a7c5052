/*
 * Shows highlight cards as images in a RecyclerView and sends each tap either to an app feature or
 * to a full highlights screen. Each bind loads the card's image and installs a click listener. A
 * card with a nonzero feature id is looked up in the active domain and either selects its bottom
 * tab or opens the feature. A card with id zero launches HighLightsActivity with every card and
 * the tapped position, and the hosting activity gets the result back.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.ItemHomeHighlightBinding;
import mobi.ixtevan.raylibrary.features.highlights.HighLightsActivity;
import mobi.ixtevan.raylibrary.object.Card;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class HomeHighlightsAdapter extends RecyclerView.Adapter<HomeHighlightsAdapter.ViewHolder> {

    /**
     * Read by position for binding and counting; the caller's list is kept by reference, so later
     * changes to it show only after the adapter is notified.
     */
    private List<Card> cards;
    /**
     * Starts the launched screens and receives the highlights result through
     * startActivityForResult.
     */
    private FragmentActivity activity;

    public HomeHighlightsAdapter(FragmentActivity activity, List<Card> cards) {
        this.activity = activity;
        this.cards = cards;


    }
    public HomeHighlightsAdapter(FragmentActivity activity, List<Card> cards, boolean isFromHomeScreen) {
        this.activity = activity;
        this.cards = cards;
    }

    @NonNull
    @Override
    public HomeHighlightsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemHomeHighlightBinding binding = ItemHomeHighlightBinding.inflate(layoutInflater, parent, false);
        return new HomeHighlightsAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHighlightsAdapter.ViewHolder holder, int position) {
        ItemHomeHighlightBinding binding = holder.binding;
        Card card = cards.get(position);
        ImageHandler.loadImageScaleDown(card.getImageUrl(), R.drawable.place_holder, binding.image);

        binding.getRoot().setOnClickListener(v -> {
            // Zero takes the else branch and opens the highlights viewer; a nonzero id whose
            // feature is missing from the active domain makes the tap do nothing.
            if(card.getFeatureId()!=0){
                Feature feature = DomainManager.getActiveDomain().getFeatureByID(String.valueOf(card.getFeatureId()));
                if (feature != null) {
                    // A feature already on the bottom bar is shown by switching to its tab instead
                    // of going through FeatureActionHelper.
                    if (MainActivity.bottomTabsHandler.hasFeature(feature)) {
                        MainActivity.selectBottomTab(MainActivity.bottomTabsHandler.getFeatureIndex(feature), null);
                    } else {
                        FeatureActionHelper.openFeature(activity, feature);
                    }
                }

            }else {
                Intent intent = new Intent(activity, HighLightsActivity.class);
                // The cards are copied into an ArrayList because putExtra takes it as a
                // Serializable, which List is not; tapping the third card passes position 2, so
                // the viewer starts there.
                intent.putExtra(HighLightsActivity.ARG_CARDS, new ArrayList(cards));
                intent.putExtra(HighLightsActivity.ARG_SELECTED_CARD_POSITION, position);
                // The request code lets the hosting activity tell this result apart in
                // onActivityResult.
                activity.startActivityForResult(intent, HighLightsActivity.HighlightRequestCode);
            }
        });
    }


    @Override
    public int getItemCount() {
        return cards.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemHomeHighlightBinding binding;

        public ViewHolder(ItemHomeHighlightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
