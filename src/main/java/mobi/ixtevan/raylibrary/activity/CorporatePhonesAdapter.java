/*
 * Binds a list of corporate phone entries to rows in a RecyclerView. Each row with a callable
 * number shows it with a phone icon, and tapping the row opens the dialer. An empty or null number
 * shows "not available" in the theme's muted color with no icon. A separator line appears under
 * every row except the last.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.CorporatePhones;
import mobi.ixtevan.rayui.FFTextView;

public class CorporatePhonesAdapter extends RecyclerView.Adapter<CorporatePhonesAdapter.ViewHolder> {
    /**
     * Held by reference, so getItemCount and binding follow whatever list the caller passed in.
     */
    private ArrayList<CorporatePhones> phones;
    private Context mContext;

    public CorporatePhonesAdapter(Context context, ArrayList<CorporatePhones> phones) {
        this.mContext = context;
        this.phones = phones;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_corporate_phones, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // This local entry shadows the list field, which is why the list is always reached as
        // this.phones.
        final CorporatePhones phones = this.phones.get(position);

        //separator.if the resource is last or single doesn't show the seperator.
        if (position >= this.phones.size() - 1) {
            // With three entries, size minus one is 2, so positions 0 and 1 keep the separator and
            // position 2 hides it. A single entry never shows one.
            holder.seperator.setVisibility(View.GONE);
        } else {
            holder.seperator.setVisibility(View.VISIBLE);
        }

        String phoneNumber = phones.getCallableNumber();
        // A null or empty number counts as unavailable.
        if (phoneNumber != null && !phoneNumber.equals("")) {
            holder.phoneTextView.setText(phoneNumber);
            holder.phoneIcon.setVisibility(View.VISIBLE);
            holder.phoneField.setOnClickListener(v -> {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // The number is read again when the row is tapped and is used in a "tel:" URI for
                // ACTION_DIAL, which fills in the dialer without placing a call.
                callIntent.setData(Uri.parse("tel:" + phones.getCallableNumber()));
                this.mContext.startActivity(callIntent);
            });
        } else {
            holder.phoneTextView.setText(R.string.not_available);
            // The muted color comes from the theme's colorOnSurfaceVariant attribute as seen from
            // this text view.
            holder.phoneTextView.setTextColor(MaterialColors.getColor(holder.phoneTextView, R.attr.colorOnSurfaceVariant));
            holder.phoneIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.phones.size();
    }

    /**
     * Falls back to the base adapter's default, so no stable ids are provided.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Falls back to the base adapter's default, so every row uses the single view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView phoneIcon;
        private FFTextView phoneTextView;
        private RelativeLayout phoneField;
        private View seperator;

        /**
         * Looks up the row's views by id in the inflated item_corporate_phones layout.
         */
        public ViewHolder(View itemView) {

            super(itemView);
            this.phoneIcon = (ImageView) itemView.findViewById(R.id.imageView_phone_icon);
            this.phoneField = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_phones);
            this.seperator = itemView.findViewById(R.id.view_layout_info);
            this.phoneTextView = (FFTextView) itemView.findViewById(R.id.textView_phone);
        }
    }

}
