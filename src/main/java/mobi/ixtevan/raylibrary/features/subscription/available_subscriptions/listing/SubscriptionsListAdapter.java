/*
 * Binds a list of subscription bundles to large card rows in a RecyclerView. Each row shows the
 * bundle's lowest model price, its title, description and image. Tapping a row passes that bundle
 * to the callback listener. Each ViewHolder keeps its generated binding, so binding a row needs no
 * view lookups.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions.listing;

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
import mobi.ixtevan.raylibrary.features.subscription.common.listing.SubscriptionCategoryBundlesAdapter;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class SubscriptionsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<SubscriptionBundle> arrayBundles;
    private SubscriptionCategoryBundlesAdapter.OnCallbackListener listener;
    private boolean hasMax;

    /**
     * The list is stored as given, not copied, so later changes to it appear only after the
     * adapter is notified.
     */
    public SubscriptionsListAdapter(Context context, ArrayList<SubscriptionBundle> arrayBundles, SubscriptionCategoryBundlesAdapter.OnCallbackListener listener) {
        this.arrayBundles = arrayBundles;
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.hasMax = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The parent is passed only for layout params; attachToParent is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(ItemSubscriptionBundleLargeBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ItemSubscriptionBundleLargeBinding binding = ((ViewHolder) holder).binding;
        SubscriptionBundle bundle = arrayBundles.get(position);

        // A null entry returns before any view is touched, so a recycled row keeps what it showed
        // for its previous item.
        if (bundle == null){
            return;
        }

        // Price
        SubscriptionPrice lowestModelPrice = bundle.getLowestModelPrice();
        // A value of exactly zero shows the localized "free" text in upper case; otherwise
        // currency "usd" with value 4.99 gives "USD 4.99".
        if (lowestModelPrice != null){
            binding.llPrice.setVisibility(View.VISIBLE);
            String currency = lowestModelPrice.getCurrency().toUpperCase();
            String price = lowestModelPrice.getValue() == 0 ?
                    context.getString(R.string.free).toUpperCase() :
                    currency + " " + lowestModelPrice.getValue();
            binding.tvPrice.setText(price);
        }
        else {
            // Hiding the block stops a recycled row from showing the previous bundle's price.
            binding.llPrice.setVisibility(View.GONE);
        }

        // Details
        binding.tvTitle.setText(bundle.getTitle());
        binding.tvDescription.setText(bundle.getDescription());
        ImageHandler.loadImage(bundle.getImageUri(), R.drawable.place_holder,binding.ivImage);

        // Listener
        binding.getRoot().setOnClickListener(view -> {
            if (listener != null) listener.onBundleSelected(bundle);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list.
        if (arrayBundles != null) return arrayBundles.size();
        else return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSubscriptionBundleLargeBinding binding;
        ViewHolder(ItemSubscriptionBundleLargeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
