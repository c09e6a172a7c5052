/*
 * Lists a contact's tags, with a divider after every row except the last. Tapping a named tag asks
 * the owning CorporateContactActivity to search by that tag. A null or empty name shows n/a in a
 * muted color and does nothing on tap.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CorporateContactActivity;
import mobi.ixtevan.raylibrary.object.CorporateTag;
import mobi.ixtevan.rayui.FFTextView;

public class CorporateTagsAdapter extends RecyclerView.Adapter<CorporateTagsAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<CorporateTag> tags;
    private CorporateContactActivity corporateContactActivity;

    /**
     * parent receives the tag taps and context inflates the rows; the two are kept as separate
     * references.
     */
    public CorporateTagsAdapter(CorporateContactActivity parent, Context context, ArrayList<CorporateTag> tags) {
        this.mContext = context;
        this.corporateContactActivity = parent;
        this.tags = tags;
    }

    @NonNull
    @Override
    public CorporateTagsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_corporate_tags, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final CorporateTagsAdapter.ViewHolder holder, int i) {
        // Retrieve values.
        final String name = tags.get(i).getName();

        // Only the last index hides the divider: with two tags, only row 1 hides it. Both branches
        // run so recycled rows are reset.
        if (i >= (tags.size() -1)) {
            holder.seperator.setVisibility(View.GONE);
        } else {
            holder.seperator.setVisibility(View.VISIBLE);
        }

        if (name != null && !name.equals("")) {
            holder.tagTextView.setText(name);

            // The tag name is captured at bind time, so the search uses the text shown in this
            // row.
            holder.tagField.setOnClickListener((l) -> {
                corporateContactActivity.searchByTag(name);
            });
        } else {
            holder.tagTextView.setText(R.string.n_a);
            // Clearing the listener stops a recycled row from still searching for a previous tag.
            holder.tagField.setOnClickListener(null);
            holder.tagTextView.setTextColor(MaterialColors.getColor(holder.tagTextView,  R.attr.colorOnSurfaceVariant));
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout tagField;
        private FFTextView tagTextView;
        private View seperator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tagField = itemView.findViewById(R.id.relativeLayout_tags);
            seperator = itemView.findViewById(R.id.view_layout_info);
            tagTextView = itemView.findViewById(R.id.textView_tag);
        }
    }
}
