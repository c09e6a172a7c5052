/*
 * Shows subscription bundles as large cards in a RecyclerView, each with a title, an image and,
 * when the bundle has a lowest model price, a price tag. The adapter keeps a reference to the list
 * it is given rather than a copy. The four-argument constructor caps the number of shown cards at
 * maxBundles, while the three-argument one shows every bundle. Taps on a card are passed to the
 * OnCallbackListener along with the bundle bound to that card.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBundle;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.databinding.ItemSubscriptionBundleLargeBinding;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class SubscriptionCategoryBundlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Decides in getItemCount whether maxBundles caps the count; only the four-argument
     * constructor sets it to true.
     */
    private boolean hasMax;
    private ArrayList<SubscriptionBundle> arrayBundles;
    /**
     * Only the capped constructor sets this; otherwise it stays 0, which is harmless because
     * hasMax is false.
     */
    private int maxBundles;
    private LayoutInflater inflater;
    private Context context;
    private OnCallbackListener listener;

    public SubscriptionCategoryBundlesAdapter(Context context,
                                              ArrayList<SubscriptionBundle> arrayBundles,
                                              int maxBundles,
                                              OnCallbackListener listener) {

        this.arrayBundles = arrayBundles;
        this.maxBundles = maxBundles;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        hasMax = true;
    }

    public SubscriptionCategoryBundlesAdapter(Context context,
                                              ArrayList<SubscriptionBundle> arrayBundles,
                                              OnCallbackListener listener) {

        this.arrayBundles = arrayBundles;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        hasMax = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds a local inflater from the parent's context instead of using the inflater field.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemSubscriptionBundleLargeBinding binding = ItemSubscriptionBundleLargeBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ItemSubscriptionBundleLargeBinding binding = viewHolder.binding;
        // A null entry returns early and leaves the holder's views as they were.
        SubscriptionBundle bundle = arrayBundles.get(position);

        if (bundle == null)
            return;

        // The price tag is shown only when a lowest model price exists, and is hidden otherwise.
        SubscriptionPrice modelPrice = bundle.getLowestModelPrice();
        if (modelPrice != null) {
            binding.tag.setVisibility(View.VISIBLE);
            String currency = modelPrice.getCurrency().toUpperCase();
            // A currency of "eur" gives the prefix "EUR " followed by the value as string
            // concatenation renders it.
            String price = currency + " " + modelPrice.getValue();

            // A value of exactly 0 replaces the currency text with the upper-cased free string.
            if (modelPrice.getValue() == 0)
                price = context.getString(R.string.free).toUpperCase();

            binding.tvPrice.setText(price);
        } else {
            binding.tag.setVisibility(View.GONE);
        }

        binding.tvTitle.setText(bundle.getTitle());
        ImageHandler.loadImage(bundle.getImageUri(), R.drawable.place_holder, binding.ivImage);

        // The lambda captures the bundle from this bind, so a tap reports the bundle currently
        // shown on the card; a null listener makes taps do nothing.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null)
                listener.onBundleSelected(bundle);
        });
    }

    @Override
    public int getItemCount() {
        // With 10 bundles and maxBundles 4 this returns 4, with 2 bundles it returns 2, and with a
        // null list it returns 0.
        if (hasMax) {
            return arrayBundles != null ? Math.min(arrayBundles.size(), maxBundles) : 0;
        } else {
            return arrayBundles != null ? arrayBundles.size() : 0;
        }
    }

    public interface OnCallbackListener {
        void onBundleSelected(SubscriptionBundle bundle);
    }

    /**
     * Keeps the view binding so that onBindViewHolder can reach the card's views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemSubscriptionBundleLargeBinding binding;

        ViewHolder(ItemSubscriptionBundleLargeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
