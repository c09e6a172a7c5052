/*
 * Lists addresses in a RecyclerView, with one marked as selected. Binding fills each row and wires
 * its taps. A tap on the row or its radio button runs selectAddress, which marks only that
 * address, passes it to S.prefs.setCurrentAddress, redraws every row and calls the listener. The
 * edit icon appears only on editable addresses and sends the address's fields to
 * AddressInfoActivity. The list belongs to the caller and is changed in place.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.AddressInfoActivity;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The user's addresses: tapping one makes it the current address (kept in prefs) and tells the
 * listener; the edit button opens the address form for result (REQUEST_EDIT_ADDRESS).
 */
public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.ViewHolder> {

    /**
     * The host activity matches this code in onActivityResult; it is used only when the context is
     * an Activity.
     */
    public static final int REQUEST_EDIT_ADDRESS = 2001;

    public interface OnAddressSelectedListener {
        void onAddressSelected();
    }

    private final Context mContext;
    private final ArrayList<Address> addresses;
    private OnAddressSelectedListener onAddressSelectedListener;

    public AddressesAdapter(Context context, ArrayList<Address> addresses) {
        this.mContext = context;
        this.addresses = addresses;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Address address = addresses.get(position);
        // Falls back to the address type when the name is empty, and hides the name line when both
        // are empty; for example, name "" with type "Home" shows "Home".
        String name = !TextUtils.isEmpty(address.getName()) ? address.getName() : address.getType();
        holder.nameTextView.setText(name);
        holder.nameTextView.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        holder.detailsTextView.setText(address.getAddressDetails());
        holder.selectedButton.setChecked(address.isSelected());
        holder.editImageView.setVisibility(address.isEditable() ? View.VISIBLE : View.GONE);

        // The position is read at click time rather than captured now, so a row that moved since
        // binding still selects the right address.
        holder.itemView.setOnClickListener(v -> selectAddress(holder.getBindingAdapterPosition()));
        holder.selectedButton.setOnClickListener(v -> selectAddress(holder.getBindingAdapterPosition()));
        // Captures the bound Address itself, so the form opens with the data this row was bound
        // to.
        holder.editImageView.setOnClickListener(v -> openEdit(address));
    }

    private void selectAddress(int position) {
        // getBindingAdapterPosition gives NO_POSITION (-1) for a row no longer in the adapter, so
        // such taps are ignored.
        if (position < 0 || position >= addresses.size()) {
            return;
        }
        // Clears every other flag so exactly one address ends up selected; tapping row 2 of 4
        // leaves only index 2 true.
        for (int i = 0; i < addresses.size(); i++) {
            addresses.get(i).setSelected(i == position);
        }
        S.prefs.setCurrentAddress(addresses.get(position));
        // A full refresh is needed because the previously checked radio button can be on any row.
        notifyDataSetChanged();
        if (onAddressSelectedListener != null) {
            onAddressSelectedListener.onAddressSelected();
        }
    }

    private void openEdit(Address address) {
        Intent intent = new Intent(mContext, AddressInfoActivity.class);
        intent.putExtra("is_edit", true);
        // Each field goes as its own extra, along with is_edit set to true; the more_information
        // key carries getMoreInstructions.
        intent.putExtra("id", address.getId());
        intent.putExtra("name", address.getName());
        intent.putExtra("building", address.getBuilding());
        intent.putExtra("floor", address.getFloor());
        intent.putExtra("more_information", address.getMoreInstructions());
        intent.putExtra("country", address.getCountry());
        intent.putExtra("region", address.getRegion());
        intent.putExtra("city", address.getCity());
        intent.putExtra("street", address.getStreet());
        intent.putExtra("longitude", address.getLongitude());
        intent.putExtra("latitude", address.getLatitude());
        // Only an Activity can start another for a result. From any other context the new-task
        // flag is required to start an activity, and no result comes back.
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and selectAddress is never reached with
        // it.
        return addresses == null ? 0 : addresses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton selectedButton;
        private final TextView nameTextView;
        private final TextView detailsTextView;
        private final ImageView editImageView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectedButton = itemView.findViewById(R.id.radioButton_address_selected);
            nameTextView = itemView.findViewById(R.id.textView_address_name);
            detailsTextView = itemView.findViewById(R.id.textView_address_details);
            editImageView = itemView.findViewById(R.id.imageView_edit_address);
        }
    }
}
