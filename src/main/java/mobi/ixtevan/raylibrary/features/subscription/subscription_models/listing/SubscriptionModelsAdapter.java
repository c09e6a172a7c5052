/*
 * Lists subscription models, handing each row to a SubscriptionModelView that is set up with a
 * fixed benefit limit and a selection callback. Picking a row passes the model and that same limit
 * on to the listener. A null model hides its row.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_models.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionModelView;

public class SubscriptionModelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed both to each view's setup and to the listener, so the next screen gets the same limit
     * the list used.
     */
    private final int MAX_BENEFITS = 3;
    private ArrayList<SubscriptionModel> models;
    private LayoutInflater inflater;
    private OnCallbackListener listener;

    public SubscriptionModelsAdapter(Context context, ArrayList<SubscriptionModel> models,
        OnCallbackListener listener) {
        this.models = models;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_subscription_model, parent, false);
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ModelViewHolder viewHolder = (ModelViewHolder)holder;
        // Models is non-null here, because getItemCount returns 0 for a null list and no row is
        // bound then.
        final SubscriptionModel model = models.get(position);
        if (model == null) {
            viewHolder.vSubscriptionModel.setVisibility(View.GONE);
            return;
        }
        // Reset on every bind, since a recycled holder may have been hidden for a null model.
        viewHolder.vSubscriptionModel.setVisibility(View.VISIBLE);
        viewHolder.vSubscriptionModel.setup(model, MAX_BENEFITS, false, subscriptionModel -> {
            if (listener != null) {
                listener.onSubscriptionModelSelected(subscriptionModel, MAX_BENEFITS);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    static class ModelViewHolder extends RecyclerView.ViewHolder {
        private SubscriptionModelView vSubscriptionModel;

        ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            vSubscriptionModel = itemView.findViewById(R.id.vSubscriptionModel);
        }
    }

    /**
     * maxBenefits always carries MAX_BENEFITS from this adapter.
     */
    public interface OnCallbackListener {
        void onSubscriptionModelSelected(SubscriptionModel model, int maxBenefits);
    }
}
