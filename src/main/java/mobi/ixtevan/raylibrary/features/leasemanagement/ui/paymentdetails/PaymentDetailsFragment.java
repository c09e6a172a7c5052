/*
 * Shows a lease invoice's due details, remaining balance and payments. The invoice either arrives
 * in the arguments or is loaded by the injected presenter using an id. The presenter is attached
 * in onAttach and stopped in onDestroyView. It reports back through setContentLoading, setError,
 * setLoadingComplete and setInvoice, which switch between the loader, error and content views and
 * fill in the sections. Tapping the proof-of-payment action replaces this screen with
 * UploadInvoiceDocumentsFragment for the current invoice.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.BaseFragment;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionViewCallback;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionViewContent;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.databinding.FragmentPaymentDetailsBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment;
import mobi.ixtevan.raylibrary.utils.StatusUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class PaymentDetailsFragment extends Hilt_PaymentDetailsFragment implements PaymentDetailsContract.View, ActionViewCallback {

    private static final String ARG_INVOICE = "ARG_INVOICE";
    private static final String ARG_INVOICE_ID = "ARG_INVOICE_ID";
    private FragmentPaymentDetailsBinding binding;
    @Inject
    PaymentDetailsContract.Presenter presenter;
    /**
     * Action id given to the proof-of-payment row in setInvoice and matched in onActionClicked;
     * both places must use this same constant.
     */
    private static final String ACTION_ADD_PROOF_OF_PAYMENT = "ACTION_ADD_PROOF_OF_PAYMENT";

    /**
     * Set from the arguments or by setInvoice, and it is what onActionClicked forwards to the
     * upload screen.
     */
    private Invoice invoice;

    /**
     * Stays 0 when the fragment was built with an Invoice, because getInt falls back to 0 for a
     * missing key; it is read only when invoice is null.
     */
    private int invoiceId;

    private boolean isLandlord;

    public PaymentDetailsFragment() {
    }

    /**
     * When invoice is null no arguments are set, so onCreate leaves invoice null, invoiceId 0 and
     * isLandlord false, and onViewCreated then asks the presenter for invoice 0 through
     * getInvoice.
     */
    public static PaymentDetailsFragment newInstance(Invoice invoice) {
        PaymentDetailsFragment fragment = new PaymentDetailsFragment();
        if (invoice != null) {
            Bundle args = new Bundle();
            args.putParcelable(ARG_INVOICE, invoice);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Stores the id and the role so that onViewCreated can choose which presenter call loads the
     * invoice.
     */
    public static PaymentDetailsFragment newInstance(int invoiceId, boolean isLandlord) {
        PaymentDetailsFragment fragment = new PaymentDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INVOICE_ID, invoiceId);
        // This literal key must match the one read in onCreate.
        args.putBoolean("arg_is_landlord", isLandlord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getParcelable yields null when the fragment was created by id, and onViewCreated
            // uses that null to tell the two construction paths apart.
            invoice = getArguments().getParcelable(ARG_INVOICE);
            invoiceId = getArguments().getInt(ARG_INVOICE_ID);
            isLandlord = getArguments().getBoolean("arg_is_landlord");
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.payment_details), RayToolbar.Type.MAIN, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A passed-in invoice is shown at once with no request; otherwise the landlord flag
        // chooses between getLandlordInvoice and getInvoice for the stored id.
        if (invoice != null) {
            setInvoice(invoice);
        } else {
            if (isLandlord) {
                presenter.getLandlordInvoice(invoiceId);
            } else {
                presenter.getInvoice(invoiceId);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching here means the presenter already holds the view when onViewCreated makes its
        // first request.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Tells the presenter the views are gone, pairing with the onViewAttached call in
        // onAttach.
        presenter.onViewStopped();
    }

    @Override
    public void onActionClicked(String actionId) {
        // Only the proof-of-payment action is handled; any other id is ignored.
        if (ACTION_ADD_PROOF_OF_PAYMENT.equals(actionId)) {
            replaceFragment(UploadInvoiceDocumentsFragment.newInstance(invoice));
        }
    }

    /**
     * Each of the three state methods shows exactly one of loader, errorText and content and hides
     * the other two.
     */
    @Override
    public void setContentLoading() {
        binding.loader.setVisibility(View.VISIBLE);
        binding.errorText.setVisibility(View.GONE);
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public void setError(int error) {
        binding.loader.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        // error is a string resource id, so setText(int) looks the text up in resources.
        binding.errorText.setText(error);
    }

    @Override
    public void setLoadingComplete() {
        binding.loader.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void setInvoice(Invoice invoice) {
        // Kept so that a later proof-of-payment tap uploads for the invoice now on screen.
        this.invoice = invoice;
        TitleWithActionsViewContent content = new TitleWithActionsViewContent();
        content.setTitle(getString(R.string.due_details));
        List<ActionViewContent> dueDetails = new ArrayList<>();
        dueDetails.add(new ActionViewContent(getString(R.string.type), invoice.getInvoiceTypeAsText(requireContext())));
        // At most one date row is added, from the first status check whose date is non-empty; for
        // example an unpaid invoice with an empty due date gets no date row at all.
        if (invoice.isPaid() && !TextUtils.isEmpty(invoice.getSettledOn())) {
            dueDetails.add(new ActionViewContent(getString(R.string.settled_on), StringDateConverter.formatDateFromApi(invoice.getSettledOn())));
        } else if (invoice.isUnpaid() && !TextUtils.isEmpty(invoice.getDueOn())) {
            dueDetails.add(new ActionViewContent(getString(R.string.due_on), StringDateConverter.formatDateFromApi(invoice.getDueOn())));
        } else if (invoice.isCanceled() && !TextUtils.isEmpty(invoice.getCanceledOn())) {
            dueDetails.add(new ActionViewContent(getString(R.string.canceled_on), StringDateConverter.formatDateFromApi(invoice.getCanceledOn())));
        }
        // Currency and total are joined by plain string concatenation with a space and no number
        // formatting.
        dueDetails.add(new ActionViewContent(getString(R.string.amount), invoice.getCurrency() + " " + invoice.getTotalAmount()));
        ActionViewContent status = new ActionViewContent(getString(R.string.status), invoice.getStatusAsText(requireContext()));
        // 2 = paid, 3 = canceled, anything else is shown as pending
        switch (invoice.getStatus()) {
            case 2:
                status.setContentTextColor(StatusUtils.getColor(StatusUtils.Color.PAID));
                break;
            case 3:
                status.setContentTextColor(StatusUtils.getColor(StatusUtils.Color.CANCELED));
                break;
            default:
                status.setContentTextColor(StatusUtils.getColor(StatusUtils.Color.PENDING));
                break;
        }
        dueDetails.add(status);
        content.setActions(dueDetails);
        binding.dueDetails.setContent(content);

        double remainingAmount = invoice.getRemainingAmount();
        // A remaining amount of -25.0 is clamped to 0.0, so it prints as the currency followed by
        // 0.0 and takes the PAID colour.
        if (remainingAmount < 0) remainingAmount = 0;
        ActionViewContent remaining = new ActionViewContent(getString(R.string.remaining).toUpperCase(),
                invoice.getCurrency()+" "+remainingAmount);
        // The exact comparison holds for negatives because the clamp above sets them to exactly 0;
        // a small positive remainder such as 0.01 still shows in the pending colour.
        if(remainingAmount == 0)
            remaining.setContentTextColor(StatusUtils.getColor(StatusUtils.Color.PAID));
        else
            remaining.setContentTextColor(StatusUtils.getColor(StatusUtils.Color.PENDING));
        binding.remainingContainer.setContent(remaining);

        TitleWithActionsViewContent paymentContent = new TitleWithActionsViewContent();
        paymentContent.setTitle(getString(R.string.payments));
        List<ActionViewContent> paymentDetails = new ArrayList<>();
        // This row is added whatever the invoice status; its id is what onActionClicked receives
        // when the row's action is used.
        paymentDetails.add(new ActionViewContent(getString(R.string.proof_of_payment),
                getString(R.string.add), true, ACTION_ADD_PROOF_OF_PAYMENT));
        paymentContent.setActions(paymentDetails);
        // Passing this registers the fragment as the ActionViewCallback for the payments section.
        binding.paymentDetails.setContent(paymentContent, this);
        // A null or empty payments list shows the noPayments message in place of the list.
        if (invoice.getPayments() == null || invoice.getPayments().isEmpty()) {

            binding.paymentsRecycler.setVisibility(View.GONE);
            binding.noPayments.setVisibility(View.VISIBLE);

        } else {

            // A new adapter, layout manager and divider are created each time setInvoice runs with
            // payments.
            PaymentDetailsAdapter adapter = new PaymentDetailsAdapter();
            binding.paymentsRecycler.setAdapter(adapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            binding.paymentsRecycler.setLayoutManager(layoutManager);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(),
                    layoutManager.getOrientation());
            binding.paymentsRecycler.addItemDecoration(dividerItemDecoration);

            // Turning off nested scrolling means the list does not run its own nested scroll
            // inside the enclosing layout.
            binding.paymentsRecycler.setNestedScrollingEnabled(false);

            binding.noPayments.setVisibility(View.GONE);

            adapter.setList(invoice.getPayments());
        }
    }
}
