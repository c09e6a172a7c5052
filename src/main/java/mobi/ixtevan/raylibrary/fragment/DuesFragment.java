/*
 * Shows a list of dues taken from the fragment arguments, with an optional subtitle above it and
 * an empty-state label when no due survives filtering. GUI looks up the three views, then postGUI
 * reads the "subtitle" and "dues" arguments, keeps only Dues objects and hands that list to
 * DuesAdapter. The adapter binds each due's title, amount, due date and status. A tap on a row
 * starts DuesDetailsActivity with the due under the "due" extra. The fragment returns no toolbar
 * configuration of its own.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DuesDetailsActivity;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.object.Dues;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

/**
 * One tab of the dues screen: the dues of one category ("dues" argument) under the category's
 * subtitle. A row opens the due's details.
 */
public class DuesFragment extends RayBaseFragment {

    /**
     * Final and shared by reference with the adapter, so it is only cleared and refilled, never
     * replaced.
     */
    private final ArrayList<Dues> dues = new ArrayList<>();
    private RecyclerView duesRecyclerView;
    private FFTextView labelTextView;
    private FFTextView subtitleTextView;

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_category_items;
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        duesRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_items);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
        subtitleTextView = (FFTextView) findViewById(R.id.textView_subtitle);
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        Bundle arguments = getArguments();
        // Cleared first so that running postGUI again does not append the same dues a second time.
        dues.clear();
        String subtitle = null;
        if (arguments != null) {
            subtitle = arguments.getString("subtitle");
            // The category items are typed as the common base, so only dues are kept.
            Serializable items = arguments.getSerializable("dues");
            // A missing argument or a value that is not an ArrayList leaves the list empty, so the
            // empty label is shown.
            if (items instanceof ArrayList) {
                for (Object item : (ArrayList<?>) items) {
                    if (item instanceof Dues)
                        dues.add((Dues) item);
                }
            }
        }
        subtitleTextView.setText(subtitle);
        // A null or empty subtitle hides the view entirely instead of leaving a blank line above
        // the list.
        subtitleTextView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);

        duesRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        duesRecyclerView.setAdapter(new DuesAdapter(requireContext(), dues));
        // The label appears only when no Dues object survived the filtering, for example when
        // every argument item was of another type.
        labelTextView.setVisibility(dues.isEmpty() ? View.VISIBLE : View.GONE);
        labelTextView.setText(R.string.no_items_available);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Shown inside the dues screen's pager, which owns the toolbar.
        return null;
    }

    /**
     * Holds the fragment's list directly. The list is filled before this adapter is created, and
     * nothing here calls notify, so later edits to the list would not redraw rows.
     */
    static class DuesAdapter extends RecyclerView.Adapter<DuesAdapter.ViewHolder> {
        private final Context context;
        private final ArrayList<Dues> dues;

        DuesAdapter(Context context, ArrayList<Dues> dues) {
            this.context = context;
            this.dues = dues;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_due, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Dues due = dues.get(position);
            holder.titleTextView.setText(due.getTitle());

            String currency = due.getPaymentCurrency();
            // Starts at 0 so that an amount that is null or not a number shows as zero; for
            // example "12.5" parses to 12.5, while "abc" throws and the exception is ignored.
            double amount = 0;
            try {
                amount = Double.parseDouble(due.getPaymentAmount());
            } catch (Exception ignored) {
            }
            // a part-paid due shows what is left of it, the remaining amount the total due adds up
            if (due.isPartiallySettled() && due.getRemainingAmount() != null) amount = due.getRemainingAmount();
            // The currency code is printed first, followed by the text that
            // S.prefs.getFormatterPrice returns for that currency and amount.
            holder.amountTextView.setText(String.format("%s %s", currency, S.prefs.getFormatterPrice(currency, amount)));

            // Due dates are epoch seconds; 0 means none.
            if (due.getDueDate() > 0) {
                holder.dateTextView.setVisibility(View.VISIBLE);
                // The seconds are cast to long before being multiplied by 1000, so the
                // milliseconds are computed in long arithmetic; for example, a value of 90 becomes
                // 90000.
                holder.dateTextView.setText(context.getString(R.string.due_on) + " "
                        + S.utils.getDate(((long) due.getDueDate()) * 1000L));
            } else {
                holder.dateTextView.setVisibility(View.GONE);
            }

            // Same order as the details screen: canceled, then paid, then overdue or upcoming.
            if (due.isCanceled()) {
                holder.statusTextView.setText(R.string.canceled);
                holder.statusTextView.setTextColor(MaterialColors.getColor(holder.statusTextView, R.attr.colorOnSurfaceVariant));
            } else if (due.isSettled()) {
                holder.statusTextView.setText(R.string.paid);
                holder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.color_success));
            } else if (due.isOverDue()) {
                holder.statusTextView.setText(R.string.overdue);
                holder.statusTextView.setTextColor(MaterialColors.getColor(holder.statusTextView, R.attr.colorError));
            } else {
                holder.statusTextView.setText(R.string.upcoming);
                holder.statusTextView.setTextColor(MaterialColors.getColor(holder.statusTextView, R.attr.colorPrimary));
            }

            // The lambda captures this row's due, so a recycled holder gets a new listener on each
            // bind and never opens the due of the row it showed before.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, DuesDetailsActivity.class);
                intent.putExtra("due", due);
                context.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return dues.size();
        }

        /**
         * Looks up the four row views once when the holder is created, so binding does not search
         * the layout again.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final FFTextView titleTextView;
            final FFTextView amountTextView;
            final FFTextView dateTextView;
            final FFTextView statusTextView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                titleTextView = itemView.findViewById(R.id.textView_title);
                amountTextView = itemView.findViewById(R.id.textView_amount);
                dateTextView = itemView.findViewById(R.id.textView_date);
                statusTextView = itemView.findViewById(R.id.textView_status);
            }
        }
    }
}
