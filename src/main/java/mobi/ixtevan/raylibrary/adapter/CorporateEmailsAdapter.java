/*
 * Lists a contact's email addresses, with a divider between rows that is hidden under the last
 * one. A row with an address shows it with an icon and opens a mail app on tap. A null or empty
 * address shows the n/a text in a muted color, with no icon and no tap action. The context given
 * is used both to inflate rows and to start the mail intent.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.CorporateEmail;
import mobi.ixtevan.rayui.FFTextView;

public class CorporateEmailsAdapter extends RecyclerView.Adapter<CorporateEmailsAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<CorporateEmail> emails;

    public CorporateEmailsAdapter(Context context, ArrayList<CorporateEmail> emails) {
        this.mContext = context;
        this.emails = emails;
    }

    @NonNull
    @Override
    public CorporateEmailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_corporate_email, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the default, which returns NO_ID because stable ids are not enabled in this
        // adapter.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final CorporateEmailsAdapter.ViewHolder holder, int i) {
        // Retrieve values.
        final String email = emails.get(i).getEmail();

        // Only the last index hides the divider: with three addresses, rows 0 and 1 show it and
        // row 2 does not. Both branches set visibility because rows are recycled.
        if (i >= (emails.size() -1)) {
            holder.seperator.setVisibility(View.GONE);
        } else {
            holder.seperator.setVisibility(View.VISIBLE);
        }

        // Null is checked first so equals is never called on null.
        if (email != null && !email.equals("")) {
            holder.emailTextView.setText(email);
            holder.emailIcon.setVisibility(View.VISIBLE);

            holder.emailField.setOnClickListener((l) -> {
                // ACTION_SENDTO with a mailto URI limits the choice to apps that send mail; if
                // none is installed, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                mContext.startActivity(intent);
            });
        } else {
            // This branch clears the click listener but sets no text color reset, so a recycled
            // row may keep the muted color from an earlier address.
            holder.emailField.setOnClickListener(null);
            holder.emailTextView.setText(R.string.n_a);
            holder.emailTextView.setTextColor(MaterialColors.getColor(holder.emailTextView,  R.attr.colorOnSurfaceVariant));
            // Hidden for a missing address; the other branch sets it visible again for recycled
            // rows.
            holder.emailIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return emails.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout emailField;
        private FFTextView emailTextView;
        private ImageView emailIcon;
        private View seperator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            emailIcon = itemView.findViewById(R.id.imageView_email_icon);
            emailField = itemView.findViewById(R.id.relativeLayout_email);
            seperator = itemView.findViewById(R.id.view_layout_info);
            emailTextView = itemView.findViewById(R.id.textView_email);
        }
    }
}
