/*
 * Shows one lease picked from a spinner and the actions for it. After the view is built the
 * presenter is started, and the list arrives through updateLeaseList. Each selection asks the
 * presenter for the full lease, which is applied through setLeaseInfo and setLeaseSection. Those
 * fill a status badge, a column of section views whose taps return through onActionClicked, a
 * short invoices list and a sign section. The show* callbacks switch between loader, error text
 * and content, and navigation either replaces the fragment inside a BaseActivity or opens a
 * container activity.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.BaseActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.common.ui.DisplayAttachmentsFragment;
import mobi.ixtevan.raylibrary.common.ui.DisplayHtmlTextFragment;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionViewCallback;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsView;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.databinding.FragmentSingleLeaseBinding;
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoiceListener;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesAdapter;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UNIT_MODE;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsFragment;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class LeaseFragment extends Hilt_LeaseFragment
        implements LeaseContract.View, ActionViewCallback {

    @Inject
    LeaseContract.Presenter presenter;

    private FragmentSingleLeaseBinding binding;
    private Lease lease;
    private LeaseSpinnerAdapter leaseAdapter;
    /**
     * Id from ARG_LEASE_ID that updateLeaseList selects after each list update; -1 means none. It
     * is never reset, so a later list update selects it again.
     */
    private int leaseIdToPreSelect = -1;

    /**
     * Stays -1 unless the fragment came from newCompanyLeaseInstance; the presenter reads it
     * through getCompanyId.
     */
    private int companyId = -1;

    /**
     * For leaseId -1 no arguments are attached, so onCreate keeps both ids at -1.
     */
    public static LeaseFragment newInstance(int leaseId) {
        LeaseFragment fragment = new LeaseFragment();
        if (leaseId != -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("ARG_LEASE_ID", leaseId);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * For companyId -1 no arguments are attached, so companyId stays -1.
     */
    public static LeaseFragment newCompanyLeaseInstance(int companyId) {
        LeaseFragment fragment = new LeaseFragment();
        if (companyId != -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("arg_company_id", companyId);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt without a default returns 0 when the key is absent, as for a company
            // instance, so the pre-select id then becomes 0, not -1.
            leaseIdToPreSelect = getArguments().getInt("ARG_LEASE_ID");
            companyId = getArguments().getInt("arg_company_id", -1);
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.lease_management), RayToolbar.Type.MAIN, true);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSingleLeaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public int getCompanyId() {
        return companyId;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter starts empty and is created before presenter.onViewStarted, so a list given
        // to updateLeaseList always has an adapter to fill.
        leaseAdapter = new LeaseSpinnerAdapter(requireContext(), android.R.layout.simple_spinner_item, new ArrayList<>());
        leaseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.leaseSpinner.setAdapter(leaseAdapter);

        presenter.onViewStarted();

        // Every selection, including one made by setSelection in updateLeaseList, shows the
        // loader, requests the full lease by id and saves that id under LAST_SELECTED_LEASE_ID.
        binding.leaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LeaseMinimal lease = leaseAdapter.getItem(position);
                if (lease != null) {
                    showLeaseLoading();
                    presenter.getLease(lease.getId());
                    SharedPreferencesHelper.put("LAST_SELECTED_LEASE_ID", lease.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // super.onAttach runs first because that is where the Hilt base class sets presenter.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every set* and show* method uses binding, so none of them may run after this line.
        binding = null;
        presenter.onViewStopped();
    }

    @Override
    public void updateLeaseList(List<LeaseMinimal> leaseList) {
        // The adapter is cleared first, so the new list replaces the old one. For example, ids [4,
        // 9, 12] with a pre-select id of 9 select position 1, which fires the listener and loads
        // lease 9; when nothing matches, no selection is made here.
        leaseAdapter.clear();
        leaseAdapter.addAll(leaseList);
        leaseAdapter.notifyDataSetChanged();

        // check if there is a lease id to pre-select
        if (leaseIdToPreSelect != -1) {
            // find lease index by id
            for (int i = 0; i < leaseList.size(); i++) {
                if (leaseList.get(i).getId() == leaseIdToPreSelect) {
                    // set selected lease to the spinner
                    binding.leaseSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public void setLeaseInfo(@Nullable Lease lease) {
        // A null lease leaves the previous lease and all views unchanged.
        if (lease == null) return;

        // Stored before toggleSignSectionVisibility and setupLeaseInvoicesRecycler because both
        // read this field.
        this.lease = lease;
        binding.sectionsContainer.setVisibility(View.VISIBLE);

        binding.statusBadge.setText(lease.getStatusText(requireContext()));
        binding.statusBadge.setColor(ContextCompat.getColor(getContext(), lease.getStatusColor()));
        binding.statusBadge.setVisibility(View.VISIBLE);

        // The sign section appears only for a pending lease that also passes
        // isSigningLeaseEnabled.
        toggleSignSectionVisibility(lease.isPending());

        setupLeaseInvoicesRecycler();
    }

    @Override
    public void setLeaseSection(@Nullable List<TitleWithActionsViewContent> leaseSection) {
        // A null or empty list keeps the existing section views instead of clearing them.
        if (leaseSection == null || leaseSection.isEmpty()) return;

        binding.sectionsContainer.removeAllViews();
        // One LayoutParams object is shared by all section views, each with an 8dp top margin
        // converted to pixels.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, S.utils.dipToPixels(requireContext(), 8.0F), 0, 0);
        for (TitleWithActionsViewContent content : leaseSection) {
            if (content == null) continue;
            TitleWithActionsView view = new TitleWithActionsView(requireContext());
            // Passing this as the callback routes taps back to onActionClicked with an action id.
            view.setContent(content, this);
            view.setLayoutParams(layoutParams);
            binding.sectionsContainer.addView(view);
        }
    }

    private void setupLeaseInvoicesRecycler() {
        // If the lease does not allow viewing details, the whole invoices area is hidden.
        if (lease.canViewLeaseDetails()) {
            binding.invoicesLayout.setVisibility(View.VISIBLE);
            // Holds at most two invoices, the down payment and then the security deposit, each
            // only when present. A deposit alone gives one row; neither hides the recycler.
            List<InvoiceNew> invoices = new ArrayList<>();
            if (lease.getDownPayment() != null)
                invoices.add(lease.getDownPayment());
            if (lease.getSecurityDeposit() != null)
                invoices.add(lease.getSecurityDeposit());

            if (invoices.isEmpty()) {
                binding.invoicesRecycler.setVisibility(View.GONE);
            } else {
                binding.invoicesRecycler.setVisibility(View.VISIBLE);
                InvoicesAdapter invoicesAdapter = new InvoicesAdapter(new InvoiceListener(in -> {
                    // A tapped invoice opens its details in a container activity by id, with -1 as
                    // the second argument.
                    FragmentContainerActivity.openFragment(requireContext(), InvoiceDetailsFragment.newInstance(in.getId(), -1));
                    return null;
                }, () -> null), false);

                binding.invoicesRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.invoicesRecycler.setHasFixedSize(true);
                binding.invoicesRecycler.setNestedScrollingEnabled(false);
                binding.invoicesRecycler.setClipToPadding(false);
                binding.invoicesRecycler.setAdapter(invoicesAdapter);

                invoicesAdapter.addHeaderAndSubmitList(invoices);
            }

            // The payment schedule link is set even when the recycler is hidden, and it opens
            // LeaseInvoicesFragment for the current lease.
            binding.paymentScheduleLayout.setOnClickListener(v -> navigateToFragment(LeaseInvoicesFragment.newInstance(lease)));
        } else {
            binding.invoicesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContentLoading() {
        // Hides the whole content area, unlike showLeaseLoading, which keeps the spinner visible.
        binding.loader.setVisibility(View.VISIBLE);
        binding.errorTextView.setVisibility(View.GONE);
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingComplete() {
        binding.loader.setVisibility(View.GONE);
        binding.errorTextView.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMsg(int errorMessage) {
        // errorMessage is a string resource id. The lease-specific views are hidden, while the
        // content area keeps its current visibility.
        binding.loader.setVisibility(View.GONE);
        binding.errorTextView.setVisibility(View.VISIBLE);
        binding.errorTextView.setText(errorMessage);
        binding.sectionsContainer.setVisibility(View.GONE);
        binding.statusBadge.setVisibility(View.GONE);
        toggleSignSectionVisibility(false);
    }

    @Override
    public void showLeaseLoading() {
        // Used while switching leases: it hides only the lease-specific parts, so the spinner
        // stays usable.
        binding.loader.setVisibility(View.VISIBLE);
        binding.errorTextView.setVisibility(View.GONE);
        binding.sectionsContainer.setVisibility(View.GONE);
        binding.statusBadge.setVisibility(View.GONE);
        toggleSignSectionVisibility(false);
    }
    
    @Override
    public void setSignBtnEnabled(boolean isEnabled) {
        binding.btnSign.setEnabled(isEnabled);
    }

    @Override
    public void onActionClicked(String actionId) {
        // Actions are ignored until a lease has been loaded, and an unknown id matches no case and
        // does nothing.
        if (lease == null) return;
        switch (actionId) {
            case "ACTION_OPEN_LEASE_MEMBERS":
                navigateToFragment(LeaseMembersFragment.newInstance(lease));
                break;
            case "ACTION_OPEN_DOCUMENTS":
                navigateToFragment(UploadDocumentsFragment.newInstance(lease));
                break;
            case "ACTION_OPEN_ATTACHMENTS":
                navigateToFragment(DisplayAttachmentsFragment.newInstance(getString(R.string.contract_and_other_attachments), lease.getAttachments()));
                break;
            case "ACTION_OPEN_TERMS":
                navigateToFragment(DisplayHtmlTextFragment.newInstance(getString(R.string.terms_and_conditions), lease.getTermsConditions()));
                break;
            case "ACTION_OPEN_UNIT":
                // The unit action does nothing when the lease has no unit.
                if (lease.getUnit() != null)
                    navigateToFragment(UnitBuildingFragment.newInstance(lease.getUnit(), UNIT_MODE.LEASE));
                break;
        }
    }

    public void navigateToFragment(Fragment fragment) {
        // Inside a BaseActivity the fragment is swapped in place; any other host gets a new
        // container activity.
        if (getActivity() instanceof BaseActivity) {
            replaceFragment(fragment);
        } else {
            FragmentContainerActivity.openFragment(requireContext(), fragment);
        }
    }

    private void toggleSignSectionVisibility(boolean shouldShow) {
        if (isSigningLeaseEnabled() && shouldShow) {
            binding.signSection.setVisibility(View.VISIBLE);
            // The listener is set each time the section is shown, and it reads the lease field
            // when tapped, so it opens the lease current at tap time.
            binding.btnSign.setOnClickListener(v -> navigateToFragment(SignLeaseFragment.newInstance(lease)));
        } else {
            binding.signSection.setVisibility(View.GONE);
        }
    }

    private boolean isSigningLeaseEnabled() {
        // Signing needs three things: the app-wide disable flag off, a loaded lease, and
        // lease.isSignable().
        if (!AppConfig.disableSigningLeases && lease != null) {
            return lease.isSignable();
        }
        return false;
    }
}
