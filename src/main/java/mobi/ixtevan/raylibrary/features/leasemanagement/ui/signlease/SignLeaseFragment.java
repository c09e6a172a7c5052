/*
 * Reads the Lease passed through newInstance and fills in the title, the lessee line and the HTML
 * terms. On Sign it checks the terms checkbox, then passes the lease id and the raw signature text
 * to the injected presenter. The presenter is attached in onAttach, started at the end of
 * onViewCreated and stopped in onDestroyView. It replies through setLoading, onLeaseSigned (a
 * toast, then onBackPressed) and showError.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.FragmentSignLeaseBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Signing of a pending lease: shows the lease and its terms, and signs it with the name the lessee
 * types once they confirm they read the terms.
 */
@AndroidEntryPoint
public class SignLeaseFragment extends Hilt_SignLeaseFragment implements SignLeaseContract.View {

    /**
     * Key shared by newInstance and onCreate; Lease has to be Parcelable to travel in the
     * arguments bundle.
     */
    private static final String ARG_LEASE = "ARG_LEASE";

    @Inject
    SignLeaseContract.Presenter presenter;

    private FragmentSignLeaseBinding binding;
    /**
     * Null when the arguments are missing; onViewCreated then returns early, so no field is
     * filled, no click listener is set and the presenter is not started.
     */
    private Lease lease;

    public static SignLeaseFragment newInstance(Lease lease) {
        SignLeaseFragment fragment = new SignLeaseFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LEASE, lease);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lease = getArguments().getParcelable(ARG_LEASE);
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.a7_sign_lease), RayToolbar.Type.MAIN, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSignLeaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (lease == null) return;

        binding.leaseTitle.setText(lease.getTitle());
        if (lease.getLessee() != null) {
            // Joins the lessee label, a colon, the first name and the last name with spaces; it is
            // skipped when the lease has no lessee, leaving the layout's default text.
            binding.lesseeName.setText(getString(R.string.lessee) + ": "
                    + lease.getLessee().getFirstName() + " " + lease.getLessee().getLastName());
        }
        // TextUtils.isEmpty covers null as well as empty, and either one hides the terms view.
        if (TextUtils.isEmpty(lease.getTermsConditions())) {
            binding.leaseTerms.setVisibility(View.GONE);
        } else {
            // Compact mode puts single line breaks between block elements of the HTML terms.
            binding.leaseTerms.setText(HtmlCompat.fromHtml(lease.getTermsConditions(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        }

        binding.btnSign.setOnClickListener(v -> {
            // The checkbox is checked here in the view, so an unchecked box never reaches the
            // presenter; the signature is sent untrimmed because the presenter does its own blank
            // check and trim.
            if (!binding.termsCheckbox.isChecked()) {
                DialogUtils.showMessage(requireContext(), R.string.please_accept_terms_and_conditions);
                return;
            }
            presenter.signLease(lease.getId(), binding.signatureInput.getText().toString());
        });
        presenter.onViewStarted();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, setLoading returns early, so a response that arrives later does not touch
        // the destroyed view.
        binding = null;
        presenter.onViewStopped();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (binding == null) return;
        binding.loader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // Disabled while a request runs, so a second tap cannot send a duplicate signature.
        binding.btnSign.setEnabled(!isLoading);
    }

    @Override
    public void onLeaseSigned(Lease lease) {
        // The toast belongs to the context rather than this view, so it stays on screen after
        // onBackPressed.
        Toast.makeText(requireContext(), R.string.a7_lease_signed, Toast.LENGTH_LONG).show();
        onBackPressed();
    }

    @Override
    public void showError(int errorMessage) {
        DialogUtils.showMessage(requireContext(), errorMessage);
    }
}
