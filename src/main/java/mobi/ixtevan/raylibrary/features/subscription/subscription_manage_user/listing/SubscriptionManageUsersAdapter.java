/*
 * Binds a list of manage-user items into item_manage_user rows, hiding a row when its item is
 * null, or has no user and is not marked as not assigned. A shown row fills the image, name, email
 * and benefits views by the subscription model type, then writes the comma-joined benefit titles.
 * It also wires two callbacks: the edit text always calls onEditSelected, while a tap on the whole
 * row calls onUserSelected only when the item has benefits. Because holders are recycled, every
 * bind resets visibility and click listeners for the item it shows.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBenefit;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing.item.SubscriptionManageUserItem;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class SubscriptionManageUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0 and nothing is bound.
     */
    private ArrayList<SubscriptionManageUserItem> manageUserItems;
    private Context context;
    private LayoutInflater inflater;
    private OnCallbackListener listener;
    /**
     * Compared in setUserInfo on every row that gets past the hide checks, so it must be non-null
     * whenever such a row exists.
     */
    private SubscriptionModel.ModelType modelType;


    public SubscriptionManageUsersAdapter(Context context,
        ArrayList<SubscriptionManageUserItem> manageUserItems, SubscriptionModel.ModelType modelType, OnCallbackListener listener) {
        this.context = context;
        this.manageUserItems = manageUserItems;
        this.listener = listener;
        this.modelType = modelType;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_manage_user, parent, false);
        return new SelectedUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectedUserViewHolder viewHolder = (SelectedUserViewHolder)holder;
        // A position past the end of the list falls through to the else branch, which hides the
        // row instead of throwing.
        if (manageUserItems != null && manageUserItems.size() > position) {
            final SubscriptionManageUserItem manageUserItem = manageUserItems.get(position);
            if (manageUserItem == null) {
                viewHolder.llSelectedUser.setVisibility(View.GONE);
                return;
            }
            SubscriptionUser selectedUser = manageUserItem.getUser();
            boolean isNotAssigned = manageUserItem.isNotAssigned();
            // A null user is allowed only for a not-assigned item, which still shows an
            // "unassigned" entry; any other null-user item hides its row.
            if (selectedUser == null && !isNotAssigned) {
                viewHolder.llSelectedUser.setVisibility(View.GONE);
                return;
            }
            // Rows are recycled and the hide paths set llSelectedUser to GONE, so a shown row sets
            // it back to VISIBLE.
            viewHolder.llSelectedUser.setVisibility(View.VISIBLE);
            setUserInfo(viewHolder, selectedUser, manageUserItem.isNotAssigned());
            setSlotBased(viewHolder, manageUserItem);
            // Set on every bind so the lambda captures this position's item, not the one a
            // recycled holder showed before.
            viewHolder.tvEditUser.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onEditSelected(manageUserItem);
                }
            });
        } else {
            viewHolder.llSelectedUser.setVisibility(View.GONE);
        }
    }

    /**
     * Three cases. A not-assigned item under SLOT_BASED shows the placeholder image and the
     * unassigned label, hides the email and shows benefits. Otherwise, a non-null user shows
     * image, name and email, and benefits are hidden only for SHARED. For example, a user under
     * SLOT_BASED with isNotAssigned false takes the second branch and keeps tvBenefits visible.
     */
    private void setUserInfo(SelectedUserViewHolder viewHolder, SubscriptionUser selectedUser, boolean isNotAssigned) {
        if (isNotAssigned && modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)) {
            viewHolder.ivUserImage.setVisibility(View.VISIBLE);
            viewHolder.ivUserImage.setImageDrawable(context.getResources().getDrawable(R.drawable.small_profile_placeholder));
            viewHolder.tvUserEmail.setVisibility(View.GONE);
            viewHolder.tvUserName.setText(context.getString(R.string.unassigned));
            viewHolder.tvBenefits.setVisibility(View.VISIBLE);
        } else {
            if (selectedUser != null) {
                if (modelType.equals(SubscriptionModel.ModelType.SHARED)) {
                    setImage(viewHolder, selectedUser);
                    setName(viewHolder, selectedUser);
                    setEmail(viewHolder, selectedUser);
                    viewHolder.ivUserImage.setVisibility(View.VISIBLE);
                    viewHolder.tvUserEmail.setVisibility(View.VISIBLE);
                    viewHolder.tvBenefits.setVisibility(View.GONE);
                } else {
                    setImage(viewHolder, selectedUser);
                    setName(viewHolder, selectedUser);
                    setEmail(viewHolder, selectedUser);
                    viewHolder.ivUserImage.setVisibility(View.VISIBLE);
                    viewHolder.tvUserEmail.setVisibility(View.VISIBLE);
                    viewHolder.tvBenefits.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * With no benefits this clears the benefits text and the row click, so a recycled holder does
     * not keep the earlier item's values.
     */
    private void setSlotBased(SelectedUserViewHolder viewHolder, SubscriptionManageUserItem manageUserItem) {
        ArrayList<SubscriptionBenefit> selectedBenefits = manageUserItem.getBenefits();
        if (selectedBenefits == null || selectedBenefits.isEmpty()) {
            viewHolder.tvBenefits.setText("");
            viewHolder.llSelectedUser.setOnClickListener(null);
            return;
        }
        setBenefits(viewHolder, selectedBenefits);
        // The row click is attached only after benefits were written, so only items with at least
        // one benefit report onUserSelected.
        viewHolder.llSelectedUser.setOnClickListener(view -> {
            if (listener != null) {
                listener.onUserSelected(manageUserItem);
            }
        });
    }

    /**
     * Joins the titles with ", " by appending every title but the last with a separator, then the
     * last one bare. Titles A, B, C give "A, B, " and then "A, B, C"; a single title skips the
     * loop and gives "A". The list must be non-empty, which setSlotBased checks before calling.
     */
    private void setBenefits(SelectedUserViewHolder viewHolder, ArrayList<SubscriptionBenefit> selectedBenefits) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedBenefits.size() - 1; i++) {
            builder.append(selectedBenefits.get(i).getTitle()).append(", ");
        }
        builder.append(selectedBenefits.get(selectedBenefits.size() - 1).getTitle());
        viewHolder.tvBenefits.setText(builder.toString());
    }

    private void setEmail(SelectedUserViewHolder viewHolder, SubscriptionUser selectedUser) {
        // A null email becomes an empty string, so a recycled row never keeps the previous user's
        // email text.
        String email = selectedUser.getEmail() != null ? selectedUser.getEmail() : "";
        viewHolder.tvUserEmail.setText(email);
    }

    private void setName(SelectedUserViewHolder viewHolder, SubscriptionUser selectedUser) {
        String name = selectedUser.getName() != null ? selectedUser.getName() : "";
        viewHolder.tvUserName.setText(name);
    }

    private void setImage(SelectedUserViewHolder viewHolder, SubscriptionUser selectedUser) {
        // The image loads through ImageHandler, with small_profile_placeholder passed as the
        // fallback drawable.
        ImageHandler.loadImage(selectedUser.getImageUrl(),
            R.drawable.small_profile_placeholder, viewHolder.ivUserImage);
    }

    @Override
    public int getItemCount() {
        return manageUserItems == null ? 0 : manageUserItems.size();
    }


    /**
     * Looks up the six row views once, at creation, so that binding only sets their values.
     */
    static class SelectedUserViewHolder extends RecyclerView.ViewHolder {
        private View llSelectedUser;
        private RoundedImageView ivUserImage;
        private TextView tvUserName;
        private TextView tvUserEmail;
        private TextView tvEditUser;
        private TextView tvBenefits;

        SelectedUserViewHolder(@NonNull View itemView) {
            super(itemView);
            llSelectedUser = itemView.findViewById(R.id.llSelectedUser);
            ivUserImage = itemView.findViewById(R.id.ivUserImage);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvUserEmail = itemView.findViewById(R.id.tvUserEmail);
            tvEditUser = itemView.findViewById(R.id.tvEditUser);
            tvBenefits = itemView.findViewById(R.id.tvBenefits);
        }
    }

    /**
     * The edit action and the row tap report separately, and both pass the bound item itself.
     */
    public interface OnCallbackListener {
        void onUserSelected(SubscriptionManageUserItem item);
        void onEditSelected(SubscriptionManageUserItem item);
    }
}
