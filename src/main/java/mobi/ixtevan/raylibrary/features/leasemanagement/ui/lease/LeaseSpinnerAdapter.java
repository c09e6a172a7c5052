/*
 * ArrayAdapter subclass that lets the base class inflate or reuse the row in both spinner states,
 * then overwrites the row's text with the lease's title.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;

/**
 * Lease picker of the lease screen: shows each lease's title, in the closed spinner and in its
 * drop-down alike.
 */
public class LeaseSpinnerAdapter extends ArrayAdapter<LeaseMinimal> {

    public LeaseSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<LeaseMinimal> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // super first binds the item's toString() text. setTitle then replaces it, so getTitle
        // decides what the user reads.
        return setTitle(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return setTitle(super.getDropDownView(position, convertView, parent), position);
    }

    private View setTitle(View view, int position) {
        LeaseMinimal lease = getItem(position);
        // A row whose root is not a TextView, or a null item, keeps the text that super set.
        if (view instanceof TextView && lease != null) {
            ((TextView) view).setText(lease.getTitle());
        }
        return view;
    }
}
