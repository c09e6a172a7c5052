/*
 * Renders the presenter's subscription list in a RecyclerView without keeping its own copy: the
 * item count and each item are read from MySubscriptionsContract.Presenter on every call. Rows of
 * view type 0 show a subscription's titles, next billing or expiry date, state label and
 * invalid-payment warning, while rows of view type 1 inflate a loader layout and bind nothing. The
 * isArchived flag, fixed at construction, changes the date label and colour and hides the state
 * label. Tapping a subscription row passes its SubscriptionDetails to the OnCallbackListener.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsContract;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items.MySubscriptionDetailItem;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items.MySubscriptionListItem;
import mobi.ixtevan.raylibrary.utils.StatusUtils;
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter;

public class MySubscriptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Switches the date text to the expired wording in the danger colour and hides the state label
     * in every row.
     */
    private boolean isArchived;
    private LayoutInflater inflater;
    /**
     * Used only to resolve strings in getString.
     */
    private Context context;
    private MySubscriptionsContract.Presenter presenter;
    private OnCallbackListener listener;

    /**
     * Constructor.
     *
     * @param isArchived If the subscriptions listed are archived ones or not.
     */
    public MySubscriptionsAdapter(Context context,
                                  MySubscriptionsContract.Presenter presenter,
                                  boolean isArchived,
                                  OnCallbackListener listener) {

        this.context = context;
        this.presenter = presenter;
        this.listener = listener;
        this.isArchived = isArchived;
        inflater = LayoutInflater.from(context);
    }

    private MySubscriptionListItem getItemAt(int position) {
        return presenter.getListItemAtPosition(position);
    }

    @Override
    public int getItemViewType(int position) {
        // A position with no item maps to view type 0, and the bind step then hides that row.
        MySubscriptionListItem item = getItemAt(position);

        if (item != null) {
            return item.getType();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;

        // default sits before case 0 and falls through into it, so any view type other than 1 gets
        // the subscription layout.
        switch (viewType) {
            // Subscription item
            default:
            case 0: {
                view = inflater.inflate(R.layout.item_my_subscription, viewGroup, false);
                return new SubscriptionViewHolder(view);
            }

            // Loader item
            case 1: {
                view = inflater.inflate(R.layout.item_loader, viewGroup, false);
                return new LoadingViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Switches on the holder's view type, which came from getItemViewType for this position;
        // type 1 rows need no binding.
        switch (viewHolder.getItemViewType()) {
            case 0: {
                SubscriptionViewHolder holder = (SubscriptionViewHolder) viewHolder;
                // Type 0 entries are cast to MySubscriptionDetailItem, and a null entry passes the
                // cast and is handled just below.
                MySubscriptionDetailItem item = (MySubscriptionDetailItem) getItemAt(position);

                // The whole row is hidden when either the item or its details are missing.
                if (item == null) {
                    holder.vMySubscription.setVisibility(View.GONE);
                    return;
                }

                SubscriptionDetails subscriptionDetails = item.getDetails();

                if (subscriptionDetails == null) {
                    holder.vMySubscription.setVisibility(View.GONE);
                    return;
                }

                // Visibility is set back to visible because a recycled holder may come from a row
                // hidden above.
                holder.vMySubscription.setVisibility(View.VISIBLE);

                fillTitles(holder,
                        subscriptionDetails.getBundleTitle(),
                        subscriptionDetails.getCategory(),
                        subscriptionDetails.getModelTitle());

                // Read once and shared by the date and state steps, because both change their
                // wording based on it.
                boolean isAutoRenewable = subscriptionDetails.isAutoRenewable();

                fillDateField(holder,
                        subscriptionDetails.getNextBillingDateTimestamp(),
                        isAutoRenewable);

                fillSubscriptionState(holder,
                        subscriptionDetails.getSubscriptionState(),
                        isAutoRenewable);

                warnPaymentMethod(holder,
                        subscriptionDetails.isInvalidPaymentMethod());

                // The lambda captures the details from this bind, so a tap reports the
                // subscription currently shown in the row.
                holder.vMySubscription.setOnClickListener(v -> {
                    if (listener != null)
                        listener.onSubscriptionSelected(subscriptionDetails);
                });
                break;
            }

            case 1: {
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return presenter.getListItemsCount();
    }

    /**
     * Fill the titles (category, bundle, model).
     *
     * @param holder        ViewHolder with all the view references.
     * @param bundleTitle   Title of the bundle associated with the subscription.
     * @param category      Category associated with the bundle.
     * @param modelTitle    Title of the model associated with the subscription.
     */
    private void fillTitles(SubscriptionViewHolder holder, String bundleTitle, SubscriptionCategory category, String modelTitle) {
        // Each title is hidden on its own when it is null; the category title needs both the
        // category object and its name to be present.
        if (bundleTitle != null) {
            holder.tvBundleTitle.setVisibility(View.VISIBLE);
            holder.tvBundleTitle.setText(bundleTitle);
        } else {
            holder.tvBundleTitle.setVisibility(View.GONE);
        }

        if (category != null) {
            String categoryTitle = category.getName();
            if (categoryTitle != null) {
                holder.tvCategoryTitle.setVisibility(View.VISIBLE);
                holder.tvCategoryTitle.setText(categoryTitle);
            } else {
                holder.tvCategoryTitle.setVisibility(View.GONE);
            }
        } else {
            holder.tvCategoryTitle.setVisibility(View.GONE);
        }

        if (modelTitle != null) {
            holder.tvModelTitle.setVisibility(View.VISIBLE);
            holder.tvModelTitle.setText(modelTitle);
        } else {
            holder.tvModelTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Handle a warning if the payment method is invalid.
     *
     * @param holder                ViewHolder with all the view references.
     * @param isInvalidPayment      If there is a problem with the payment method.
     */
    private void warnPaymentMethod(SubscriptionViewHolder holder, boolean isInvalidPayment) {
        if (isInvalidPayment) {
            holder.tvInvalid.setVisibility(View.VISIBLE);
        } else {
            holder.tvInvalid.setVisibility(View.GONE);
        }
    }

    /**
     * Fill the date field. Whether if it's "Renews on" or "Expires on".
     *
     * @param holder          ViewHolder with all the view references.
     * @param endCycle        Date of the end of the current cycle.
     * @param isAutoRenewable If the subscription is set to renew at the end of the cycle.
     */
    private void fillDateField(SubscriptionViewHolder holder, long endCycle, boolean isAutoRenewable) {
        // A timestamp of 0 counts as no date, and both the label and the date are hidden.
        if (endCycle != 0) {

            holder.tvEndCycle.setVisibility(View.VISIBLE);
            holder.tvEndCycleDate.setVisibility(View.VISIBLE);

            // The millisecond timestamp is turned into display text by StringDateConverter.
            String endCycleDate = StringDateConverter.getDateFromMillis(endCycle);
            String infoText;

            // Archived and non-renewing subscriptions show the date in the danger colour; renewing
            // ones use the on-surface colour.
            if (isArchived) {
                infoText = getString(R.string.expired_on) + ":";
                holder.tvEndCycleDate.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.DANGER));
            } else {
                // For example, a current auto-renewing subscription shows the renews_on string
                // plus ":" in colorOnSurface, while a non-renewing one shows expires_on plus ":"
                // in the danger colour.
                if (isAutoRenewable) {
                    infoText = getString(R.string.renews_on) + ":";
                    holder.tvEndCycleDate.setTextColor(MaterialColors.getColor(holder.tvEndCycleDate, R.attr.colorOnSurface));
                } else {
                    infoText = getString(R.string.expires_on) + ":";
                    holder.tvEndCycleDate.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.DANGER));
                }
            }

            // The label is set after the branches so each of the three cases only has to choose
            // its text.
            holder.tvEndCycle.setText(infoText);
            holder.tvEndCycleDate.setText(endCycleDate);
        } else {
            holder.tvEndCycle.setVisibility(View.GONE);
            holder.tvEndCycleDate.setVisibility(View.GONE);
        }
    }

    /**
     * Fill the subscription's state. Whether if it's active, pending, failed, etc.
     *
     * @param holder          ViewHolder with all the view references.
     * @param state           State of the subscription.
     * @param isAutoRenewable If the subscription is set to renew or not.
     */
    private void fillSubscriptionState(SubscriptionViewHolder holder, SubscriptionDetails.SubscriptionState state, boolean isAutoRenewable) {
        // Archived rows hide the state label before the switch runs.
        if (isArchived) {
            holder.tvState.setVisibility(View.GONE);
            return;
        }

        holder.tvState.setVisibility(View.VISIBLE);

        // POSTED maps to pending payment in the pending colour, SUBSCRIBED maps to subscribed or
        // active in the success colour depending on auto-renewal, and UNSUBSCRIBED and FAILED use
        // the danger colour; any other state leaves the text and colour unchanged.
        switch (state) {
            case POSTED: {
                holder.tvState.setText(R.string.pending_payment);
                holder.tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.PENDING));
                break;
            }

            case SUBSCRIBED: {
                if (isAutoRenewable) {
                    holder.tvState.setText(R.string.subscribed);
                } else {
                    holder.tvState.setText(R.string.active);
                }

                holder.tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.SUCCESS));
                break;
            }

            case UNSUBSCRIBED: {
                holder.tvState.setText(R.string.unsubscribed);
                holder.tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.DANGER));
                break;
            }

            case FAILED: {
                holder.tvState.setText(R.string.failed);
                holder.tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.DANGER));
                break;
            }

            default: {
                break;
            }
        }
    }

    /**
     * Resolves the string through the resources of the context given to the constructor.
     */
    private String getString(@StringRes int id) {
        return context.getResources().getString(id);
    }

    /**
     * Implemented by the screen to react when a subscription row is tapped.
     */
    public interface OnCallbackListener {
        void onSubscriptionSelected(SubscriptionDetails subscriptionDetails);
    }

    /**
     * Looks up its view references once in the constructor, so binds do not search the layout
     * again.
     */
    static class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCategoryTitle;
        private View vMySubscription;
        private TextView tvState;
        private TextView tvInvalid;
        private TextView tvBundleTitle;
        private TextView tvModelTitle;
        private TextView tvEndCycle;
        private TextView tvEndCycleDate;

        SubscriptionViewHolder(View v) {
            super(v);

            tvCategoryTitle = v.findViewById(R.id.tvCategoryTitle);
            vMySubscription = v.findViewById(R.id.vMySubscription);
            tvState = v.findViewById(R.id.tvState);
            tvInvalid = v.findViewById(R.id.tvInvalid);
            tvBundleTitle = v.findViewById(R.id.tvBundleTitle);
            tvModelTitle = v.findViewById(R.id.tvModelTitle);
            tvEndCycle = v.findViewById(R.id.tvEndCycle);
            tvEndCycleDate = v.findViewById(R.id.tvEndCycleDate);
        }

    }

    /**
     * Has no fields, because loader rows show only their inflated layout.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View v) {
            super(v);
        }

    }

}
