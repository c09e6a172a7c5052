/*
 * Binds a list of payments to RecyclerView rows showing each amount with its currency, the payment
 * method and the date paid. The holder finds the three views once, and onBindViewHolder fills them
 * per position. It hides the method when it is empty and leaves the date blank when none is set.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.Payment;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The payments made towards a due: amount, how it was paid and when.
 */
public class PartialPaymentAdapter extends RecyclerView.Adapter<PartialPaymentAdapter.ViewHolder> {

    private final ArrayList<Payment> payments;

    public PartialPaymentAdapter(ArrayList<Payment> payments) {
        this.payments = payments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partial_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Payment payment = payments.get(position);
        // Currency comes first, then a space, then the amount, e.g. currency "USD" and amount 50
        // give "USD 50".
        holder.amount.setText(String.format("%s %s", payment.getCurrency(), payment.getAmount()));
        holder.method.setText(payment.getPaymentMethod());
        // The visibility is set on every bind, so a recycled row shows the method again when the
        // next payment has one.
        holder.method.setVisibility(TextUtils.isEmpty(payment.getPaymentMethod()) ? View.GONE : View.VISIBLE);
        // A paid-on value of zero or less counts as not set and gives an empty date. Otherwise the
        // seconds are converted to milliseconds for formatting. The text is always replaced, so a
        // recycled row never keeps an older date.
        holder.date.setText(payment.getPaidOn() > 0
                ? S.utils.getFormattedTimeString(payment.getPaidOn() * 1000L, "dd MMM, yyyy")
                : "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return payments == null ? 0 : payments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView amount;
        private final TextView method;
        private final TextView date;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.textView_payment_amount);
            method = itemView.findViewById(R.id.textView_payment_method);
            date = itemView.findViewById(R.id.textView_payment_date);
        }
    }
}
