/*
 * Shows the details of one due and offers to pay it. postGUI picks the source: an id extra
 * triggers a server fetch through getDue, and otherwise a serialized Dues is read from the intent.
 * Both paths end in setupDue, which stores the due, copies its payments, runs the status, button
 * and payment-list checks in a fixed order, then fills the text fields. setupDue uses the views
 * bound in GUI, so it only works after GUI has run. The payment button finishes this screen and
 * hands the due to either the partial-payment or the payment-method activity.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.PartialPaymentAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.SingleDueHandler;
import mobi.ixtevan.raylibrary.object.Dues;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.Payment;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class DuesDetailsActivity extends RayBaseActivity {

    /**
     * Key for the int extra holding the due id; openDue writes it and postGUI reads it back.
     */
    private static String ARG_DUE_ID = "ARG_DUE_ID";

    private FFTextView statusTextView;
    private FFTextView titleTextView;
    private FFTextView descriptionTextView;
    private FFTextView issuedOnTextView;
    private FFTextView issuedOnTextField;
    private FFTextView dueOnTextView;
    private FFTextView dueOnTextField;
    private FFTextView totalAmountTextView;
    private ConstraintLayout reasonForCancelLayout;
    private FFTextView reasonForCancelValueTextView;
    private RecyclerView partiallyPaymentRecyclerView;
    private FFTextView remainingAmountTextField;
    private LinearLayout paymentLayout;
    private FFButton paymentButton;
    private LinearLayoutManager linearLayoutManager;

    private Dues currentDue;
    /**
     * Shared with the PartialPaymentAdapter created in setPaymentAdapter, which receives this same
     * list instance.
     */
    private ArrayList<Payment> payments = new ArrayList<>();

    public static void openDue(Context context, int id) {

        // A null context returns quietly, so callers need no check of their own.
        if (context == null) return;

        Intent dueDetailsIntent = new Intent(context, DuesDetailsActivity.class);
        dueDetailsIntent.putExtra(ARG_DUE_ID, id);
        context.startActivity(dueDetailsIntent);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("dues"), RayToolbar.Type.SUB, true);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        statusTextView = (FFTextView) findViewById(R.id.textView_status);
        titleTextView = (FFTextView) findViewById(R.id.textView_title);
        descriptionTextView = (FFTextView) findViewById(R.id.textView_description);
        issuedOnTextView = (FFTextView) findViewById(R.id.textView_issued_on_value);
        issuedOnTextField = (FFTextView) findViewById(R.id.textView_issued_on);
        dueOnTextView = (FFTextView) findViewById(R.id.textView_due_on_value);
        dueOnTextField = (FFTextView) findViewById(R.id.textView_due_on);
        totalAmountTextView = (FFTextView) findViewById(R.id.textField_total_amount);
        reasonForCancelLayout = (ConstraintLayout) findViewById(R.id.layout_reason_for_cancel);
        reasonForCancelValueTextView = (FFTextView) findViewById(R.id.textField_reason_for_cancel_value);
        partiallyPaymentRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_partially_payment);
        remainingAmountTextField = (FFTextView) findViewById(R.id.textField_remaining_amount);
        paymentLayout = (LinearLayout) findViewById(R.id.layout_payment);
        paymentButton = (FFButton) findViewById(R.id.button_payment);
        linearLayoutManager = new LinearLayoutManager(mContext);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // With an id extra the due is fetched, and -1 is used if the stored value cannot be read;
        // without one, the caller must have put a serialized Dues under "due".
        if (getIntent().hasExtra(ARG_DUE_ID)) {
            getDue(getIntent().getIntExtra(ARG_DUE_ID, -1));
        } else {
            setupDue((Dues) getIntent().getSerializableExtra("due"));
        }
    }

    private void setupDue(Dues due) {

        currentDue = due;
        // addAll appends without clearing, so the list holds exactly one due's payments only if
        // setupDue runs once.
        payments.addAll(due.getPayments());

        // checkStatus must run before checkCanceledLayout, because the canceled label and colour
        // overwrite the paid, overdue or upcoming ones.
        checkIsPartial();
        checkStatus();
        checkCanceledLayout();
        setPaymentAdapter();
        setToolbar();

        titleTextView.setText(currentDue.getTitle());
        descriptionTextView.setText(currentDue.getDescription());

        // server timestamps are in seconds
        if (currentDue.getIssuedOn() != 0) {
            // The seconds value becomes a Long before the multiplication, so for example
            // 1700000000 s becomes 1700000000000 ms; an int product would overflow past
            // 2147483647.
            String timestamp = Integer.toString(currentDue.getIssuedOn());
            Long timestampFromServer = Long.parseLong(timestamp) * 1000;
            issuedOnTextView.setText(S.utils.getDate(timestampFromServer + ""));
        } else {
            issuedOnTextView.setVisibility(View.GONE);
            issuedOnTextField.setVisibility(View.GONE);
        }

        // Unlike the issued date, which is hidden only when it is exactly 0, any due date that is
        // not positive hides both the label and the value.
        if (currentDue.getDueDate() > 0) {
            String timestamp = Integer.toString(currentDue.getDueDate());
            Long timestampFromServer = Long.parseLong(timestamp) * 1000;
            dueOnTextView.setText(S.utils.getDate(timestampFromServer + ""));
        } else {
            dueOnTextView.setVisibility(View.GONE);
            dueOnTextField.setVisibility(View.GONE);
        }

        // The amount arrives as a string, and Double.parseDouble throws on non-numeric text; the
        // output is the currency, a space, then the formatted amount.
        totalAmountTextView.setText(String.format("%s %s", currentDue.getPaymentCurrency(), S.prefs.getFormatterPrice(currentDue.getPaymentCurrency(),Double.parseDouble(currentDue.getPaymentAmount()))));
    }

    /**
     * The button is shown only for an unsettled due whose isAllowPayment() equals 1. Partial dues
     * go to PartialPaymentActivity with the whole Dues object. Other dues go to
     * DuesPaymentMethodActivity with the amount, currency and id as separate extras. Both
     * listeners finish this screen after starting the next one.
     */
    private void checkIsPartial() {

        if (!currentDue.isSettled()) {
            if (currentDue.isAllowPayment() == 1) {
                if (currentDue.isAllowPartial()) {
                    paymentButton.setText(R.string.verb__continue);
                    paymentButton.setOnClickListener(view -> {
                        Intent partialPaymentIntent = new Intent(mContext, PartialPaymentActivity.class);
                        partialPaymentIntent.putExtra("due", currentDue);
                        startActivity(partialPaymentIntent);
                        finish();
                    });
                } else {
                    paymentButton.setText(R.string.select_payment_method);
                    paymentButton.setOnClickListener(view -> {
                        Intent intent = new Intent(mContext, DuesPaymentMethodActivity.class);
                        // DuesPaymentMethodActivity reads AMOUNT_DUE as a string and parses it
                        // with a locale-aware NumberFormat.
                        intent.putExtra("AMOUNT_DUE", currentDue.getPaymentAmount()) ;
                        intent.putExtra("CURRENCY", currentDue.getPaymentCurrency()) ;
                        intent.putExtra("DUE_ID", currentDue.getId()) ;
                        startActivity(intent);
                        finish();
                    });
                }
                paymentButton.setVisibility(View.VISIBLE);
            } else {
                paymentButton.setVisibility(View.GONE);
            }

        } else {
            paymentButton.setVisibility(View.GONE);
        }
    }

    /**
     * The payment history and remaining amount appear only once something has been paid, meaning
     * the due is partially or fully settled; otherwise the whole payment section is hidden. The
     * remaining amount is formatted the same way as the total.
     */
    private void setPaymentAdapter() {

        if (currentDue.isPartiallySettled() || currentDue.isSettled()) {
            partiallyPaymentRecyclerView.setLayoutManager(linearLayoutManager);
            PartialPaymentAdapter partialPaymentAdapter = new PartialPaymentAdapter(payments);
            partiallyPaymentRecyclerView.setAdapter(partialPaymentAdapter);

            remainingAmountTextField.setText(String.format("%s %s", currentDue.getPaymentCurrency(), S.prefs.getFormatterPrice(currentDue.getPaymentCurrency(),currentDue.getRemainingAmount().doubleValue())));
        }
        else
            paymentLayout.setVisibility(View.GONE);

    }

    private void checkStatus() {

        // Settled takes priority, and the early return keeps the overdue check from replacing the
        // paid label.
        if (currentDue.isSettled()) {
            statusTextView.setText(R.string.paid);
            statusTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_success));
            return;
        }

        if (currentDue.isOverDue()) {
            statusTextView.setText(R.string.overdue);
            statusTextView.setBackgroundColor(MaterialColors.getColor(statusTextView, R.attr.colorError));
        } else {
            statusTextView.setText(R.string.upcoming);
            statusTextView.setBackgroundColor(MaterialColors.getColor(statusTextView, R.attr.colorPrimary));
        }
    }

    private void checkCanceledLayout() {

        // Only this branch changes the reason layout's visibility, so for a due that is not
        // canceled it keeps the visibility set in the layout file.
        if (currentDue.isCanceled()) {
            reasonForCancelLayout.setVisibility(View.VISIBLE);
            reasonForCancelValueTextView.setText(currentDue.getCancellationReason());
            statusTextView.setText(R.string.canceled);
            statusTextView.setBackgroundColor(MaterialColors.getColor(statusTextView, R.attr.colorSurface));
        }
    }

    private void setToolbar() {
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_due_details;
    }

    /**
     * Requests the due for the active domain. A successful response that carries no due is routed
     * to onFailed. onFailed keeps the base listener's handling and then closes this screen, so
     * nothing is left half filled.
     */
    private void getDue(int id) {

        Petition
                .getSingleDue(
                        mContext,
                        DomainManager.getActiveDomainId(),
                        id)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object result, boolean isCache) {
                        Dues due = ((SingleDueHandler) result).getDue();
                        if (due != null) {
                            setupDue(due);
                        } else {
                            onFailed();
                        }
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        DuesDetailsActivity.this.finish();
                    }
                }).run();
    }
}
