/*
 * Shows corporate contacts as rows of full name, position, company name and a profile image with a
 * placeholder. A row tap is forwarded to the Callback given at construction. The list passed in is
 * used directly, so the caller owns it and must notify the adapter of any changes.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.CorporateContact;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

public class CorporateContactsAdapter extends RecyclerView.Adapter<CorporateContactsAdapter.ViewHolder> {

    private ArrayList<CorporateContact> corporateContacts;
    private Callback callback;

    /**
     * callback may be null, in which case no row gets a click listener.
     */
    public CorporateContactsAdapter(final Callback callback, ArrayList<CorporateContact> corporateContacts) {
        this.callback = callback;
        this.corporateContacts = corporateContacts;
    }

    @NonNull
    @Override
    public CorporateContactsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corporate_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final CorporateContactsAdapter.ViewHolder holder, int i) {
        // Retrieve values.
        final CorporateContact contact = corporateContacts.get(i);
        // First and last names are joined by one space; String.format prints a null part as the
        // word null.
        holder.nameTextView.setText(String.format("%s %s", contact.getFirstName(), contact.getLastName()));
        holder.positionTextView.setText(contact.getPosition());
        // Each contact needs a non-null company, or this line throws NullPointerException.
        holder.companyTextView.setText(contact.getCompany().getName());
        // The image is loaded from the contact's URL, with the small profile placeholder passed
        // alongside it.
        holder.contactImage.setImageUrl(contact.getImageUrl(), R.drawable.small_profile_placeholder);

        // The check runs on every bind, but callback is fixed, so either every row has the
        // listener or none does.
        if(callback != null) {
            holder.corporateContactLayout.setOnClickListener((l) -> callback.onContactClicked(contact));
        }
    }

    @Override
    public int getItemCount() {
        return corporateContacts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout corporateContactLayout;
        public RoundedImageView contactImage;
        private FFTextView nameTextView;
        private FFTextView companyTextView;
        private FFTextView positionTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            corporateContactLayout = itemView.findViewById(R.id.relativeLayout_corporate_contact);
            contactImage = itemView.findViewById(R.id.contactImage);
            nameTextView = itemView.findViewById(R.id.textView_name);
            positionTextView = itemView.findViewById(R.id.textView_position);
            companyTextView = itemView.findViewById(R.id.textView_company);
        }
    }

    /**
     * Receives the contact that was bound to the tapped row, captured when that row was bound.
     */
    public interface Callback {
        void onContactClicked(CorporateContact contact);
    }
}
