/*
 * Drives the lease screen. onViewStarted loads the lease list from the repository, scoped to a
 * company when the view reports one, and falls back to an API fetch when the stored list is empty.
 * getLease asks the repository to refresh one lease from the API, then subscribes to that lease
 * and turns it into header info, ordered sections of rows and a sign-button state. Two composite
 * containers hold the subscriptions: one for list loading, and one for the API fetch and the
 * single-lease observation. onViewAttached must run first, because the loading and lease paths
 * read the view field it sets.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionViewContent;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLeaseResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

public class LeasePresenterImpl implements LeaseContract.Presenter {
    /**
     * Tags set on clickable section rows; they travel to the view inside ActionViewContent and
     * identify which action a row stands for.
     */
    public static final String ACTION_OPEN_UNIT = "ACTION_OPEN_UNIT" ;
    public static final String ACTION_OPEN_TERMS = "ACTION_OPEN_TERMS" ;
    public static final String ACTION_OPEN_ATTACHMENTS = "ACTION_OPEN_ATTACHMENTS" ;
    public static final String ACTION_OPEN_LEASE_MEMBERS = "ACTION_OPEN_LEASE_MEMBERS" ;
    public static final String ACTION_OPEN_DOCUMENTS = "ACTION_OPEN_DOCUMENTS" ;
    private final Context context;
    private final LeaseManagementRepository leaseRepo;
    /**
     * Holds the list subscriptions made in onViewStarted.
     */
    private final CompositeDisposable disposable;
    /**
     * Holds the fetchAllLeases request and the getLease subscription; getLease clears it, which
     * also drops any pending fetchAllLeases request.
     */
    private final CompositeDisposable leaseDisposables;
    private LeaseContract.View view;

    @Inject
    public LeasePresenterImpl(
            Context context,
            LeaseManagementRepository leaseRepo,
            CompositeDisposable disposable,
            CompositeDisposable leaseDisposables) {
        this.context = context;
        this.leaseRepo = leaseRepo;
        this.disposable = disposable;
        this.leaseDisposables = leaseDisposables;
    }

    @Override
    public void onViewAttached(LeaseContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
        // Loading is shown before the branch; each path then ends in showLoadingComplete, an error
        // message, or a fallback fetch that shows loading again.
        view.showContentLoading();
        int companyId = view.getCompanyId();
        // -1 means no company is selected
        if (companyId != -1){
            disposable.add(leaseRepo.getCompanyLeases(companyId)
                    .subscribe(
                            leases -> {
                                // An empty local result triggers the API fetch instead of showing
                                // an empty list, and loading is not marked complete here.
                                if (leases.isEmpty()){
                                    fetchAllLeases();
                                } else {
                                    view.updateLeaseList(leases);
                                    view.showLoadingComplete();
                                }
                            },
                            error -> view.showErrorMsg(R.string.error_again)
                    ));
        } else {
            // With no company, all stored leases are observed; the handling matches the company
            // branch.
            disposable.add(leaseRepo.getLeases()
                    .subscribe(
                            leases -> {
                                if (leases.isEmpty()){
                                    fetchAllLeases();
                                } else {
                                    view.updateLeaseList(leases);
                                    view.showLoadingComplete();
                                }
                            },
                            error -> view.showErrorMsg(R.string.error_again)
                    ));
        }
    }
    /**
     * Fetches leases from the API for the view's current company id, which may be -1. An empty
     * response shows the no-leases message. A non-empty one is handed to the repository, and
     * nothing is sent to the view from this callback.
     */
    private void fetchAllLeases(){
        view.showContentLoading();
        int companyId = view.getCompanyId();
        leaseDisposables.add(this.leaseRepo.getAllLeasesFromApi(companyId)
                .subscribeWith(new SingleApiWrapper<GetLeaseResponse>(null) {
                    @Override
                    protected void onApiSuccess(GetLeaseResponse leasesResponse) {
                        if (leasesResponse.getLeases().isEmpty()){
                            view.showErrorMsg(R.string.you_have_no_leases);
                        } else {
                            leaseRepo.handleUpdatedLeasesResponse(leasesResponse);
                        }
                    }

                    @Override
                    protected void onApiError() {
                        view.showErrorMsg(R.string.error_again);
                    }
                }));
    }

    @Override
    public void onViewStopped() {
        // Both containers are disposed, which ends every subscription this presenter made.
        disposable.dispose();
        leaseDisposables.dispose();
    }

    @Override
    public void getLease(int leaseId) {
        // The refresh request's return value is not kept; the lease is observed separately below
        // by its id.
        this.leaseRepo.updateLeaseFromApi(leaseId, view.getCompanyId());
        // Clearing drops the previous lease subscription and any pending list fetch, so only one
        // lease is observed at a time.
        leaseDisposables.clear();
        leaseDisposables.add(this.leaseRepo.getLease(leaseId)
                .subscribe(
                        lease -> {
                            // A lease without a lessee shows an error instead of its details.
                            if (lease.getLessee() != null){
                                view.showLoadingComplete();
                                view.setLeaseInfo(lease);
                                view.setLeaseSection(getLeaseSections(lease));
                                // All four conditions must hold: signable, pending, zero
                                // required-but-unapproved documents, and no unpaid down payment or
                                // deposit. Example: a pending, signable lease with one required
                                // document not yet approved gives a count of 1, so the button
                                // stays disabled.
                                view.setSignBtnEnabled(lease.isSignable() && lease.isPending() && getNbOfRemainingDocuments(lease) == 0 && requiredPaymentsArePaid(lease));
                            } else {
                                view.showErrorMsg(R.string.error_again);
                            }
                        },
                        error -> view.showErrorMsg(R.string.error_again)
                ));
    }

    /**
     * Section order depends on status: pending leases lead with contract info and terms, other
     * leases lead with the unit. The lessee section is added only when canViewLeaseDetails holds.
     * A null lease gives an empty list.
     */
    private List<TitleWithActionsViewContent> getLeaseSections(Lease lease) {
        List<TitleWithActionsViewContent> list= new ArrayList<>();
        if (lease != null) {
            if (lease.isPending()){
                list.add(getContractInfoSection(lease));
                list.add(getTermsSection(lease));
                list.add(getUnitInfoSection(lease));
                if (lease.canViewLeaseDetails()){
                    list.add(getLesseeInfoSection(lease));
                }
            } else {
                list.add(getUnitInfoSection(lease));
                if (lease.canViewLeaseDetails()){
                    list.add(getLesseeInfoSection(lease));
                }
                list.add(getContractInfoSection(lease));
                list.add(getTermsSection(lease));
            }
        }
        return list;
    }

    /**
     * Rows, in order: the lessee name only when both first and last name are non-empty, then the
     * signature when present, then annual and total value when present. Start and end dates are
     * always added.
     */
    private TitleWithActionsViewContent getContractInfoSection(Lease lease) {
        final TitleWithActionsViewContent titleWithActionsViewContent = new TitleWithActionsViewContent();
        titleWithActionsViewContent.setTitle(this.context.getString(R.string.contract_info));
        final List<ActionViewContent> actions = new ArrayList<>();
        if (lease.getLessee() != null &&
                !TextUtils.isEmpty(lease.getLessee().getFirstName()) &&
                !TextUtils.isEmpty(lease.getLessee().getLastName())){
            actions.add(new ActionViewContent(this.context.getString(R.string.lessee),
                    lease.getLessee().getFirstName() + " " + lease.getLessee().getLastName()));
        }
        if (!TextUtils.isEmpty(lease.getLesseeSignature())) {
            actions.add(new ActionViewContent(this.context.getString(R.string.signature), lease.getLesseeSignature()));
        }
        // The currency becomes a prefix with a trailing space, or an empty prefix when missing.
        // Example: currency USD and annual value 1200 give USD 1200, and with no currency the text
        // is just 1200.
        String currency = lease.getCurrency();
        if (currency == null || currency.isEmpty()) {
            currency = "";
        } else {
            currency += " ";
        }
        String annualValue = lease.getAnnualValue();
        if (annualValue != null && !annualValue.isEmpty()) {
            actions.add(new ActionViewContent(this.context.getString(R.string.annual_value), currency + annualValue));
        }
        String totalValue = lease.getTotalValue();
        if (totalValue != null && !totalValue.isEmpty()) {
            actions.add(new ActionViewContent(this.context.getString(R.string.total_value), currency + totalValue));
        }
        actions.add(new ActionViewContent(this.context.getString(R.string.start_date), lease.getLeaseStartDate()));
        actions.add(new ActionViewContent(this.context.getString(R.string.end_date), lease.getLeaseEndDate()));

        titleWithActionsViewContent.setActions(actions);
        return titleWithActionsViewContent;
    }

    private TitleWithActionsViewContent getUnitInfoSection(Lease lease) {
        // Without a unit there is no section; otherwise there is one clickable row with the unit
        // name, tagged ACTION_OPEN_UNIT.
        if (lease.getUnit() == null){
            return null;
        }
        final TitleWithActionsViewContent titleWithActionsViewContent = new TitleWithActionsViewContent();
        titleWithActionsViewContent.setTitle(this.context.getString(R.string.unit_info));
        final List<ActionViewContent> actions = new ArrayList<>();
        actions.add(new ActionViewContent(this.context.getString(R.string.unit), lease.getUnit().getName(), true, ACTION_OPEN_UNIT));
        titleWithActionsViewContent.setActions(actions);
        return titleWithActionsViewContent;
    }

    /**
     * Returns null when the lease has neither terms text nor attachments, rather than a section
     * with no rows.
     */
    private TitleWithActionsViewContent getTermsSection(Lease lease) {
        final TitleWithActionsViewContent titleWithActionsViewContent = new TitleWithActionsViewContent();
        titleWithActionsViewContent.setTitle(this.context.getString(R.string.terms_and_conditions));
        final List<ActionViewContent> actions = new ArrayList<>();
        if (!TextUtils.isEmpty(lease.getTermsConditions())){
            actions.add(new ActionViewContent(this.context.getString(R.string.terms_and_conditions), true, ACTION_OPEN_TERMS));
        }
        if (lease.getAttachments() != null && !lease.getAttachments().isEmpty()) {
            actions.add(new ActionViewContent(this.context.getString(R.string.contract_and_other_attachments), true, ACTION_OPEN_ATTACHMENTS));
        }
        if (actions.isEmpty()){
            return null;
        }
        titleWithActionsViewContent.setActions(actions);
        return titleWithActionsViewContent;
    }

    private TitleWithActionsViewContent getLesseeInfoSection(Lease lease) {
        final TitleWithActionsViewContent titleWithActionsViewContent = new TitleWithActionsViewContent();
        titleWithActionsViewContent.setTitle(this.context.getString(R.string.lessee_info));
        final List<ActionViewContent> actions = new ArrayList<>();
        ActionViewContent documentsAction = getDocumentsAction(lease);
        if (documentsAction!=null){
            actions.add(documentsAction);
        }
        // The lease-members row needs no company selected, an active lease and a non-zero invite
        // flag.
        if (view.getCompanyId() == -1 && lease.isActive() && lease.getLesseeCanInvite() != 0) {
            actions.add(new ActionViewContent( this.context.getString(R.string.lease_members), null, true, ACTION_OPEN_LEASE_MEMBERS));
        }
        if (actions.isEmpty()){
            return null;
        }
        titleWithActionsViewContent.setActions(actions);
        return titleWithActionsViewContent;
    }


    /**
     * Returns null when the lease has no documents. Otherwise it builds a clickable documents row.
     * When some required documents are unapproved, the row shows the v1_remaining text formatted
     * with the count, colored with the theme's error color, or the neutral color if that attribute
     * does not resolve. Example: 2 remaining formats the text with 2.
     */
    private ActionViewContent getDocumentsAction(Lease lease){
        if (lease.getLeaseDocuments() == null || lease.getLeaseDocuments().isEmpty()){
            return null;
        }
        int nbOfRemainingDocuments = getNbOfRemainingDocuments(lease);
        ActionViewContent actionViewContent = new ActionViewContent(
                this.context.getString(R.string.documents),
                nbOfRemainingDocuments > 0 ? context.getString(R.string.v1_remaining, nbOfRemainingDocuments) : null,
                true, ACTION_OPEN_DOCUMENTS);
        if ( nbOfRemainingDocuments > 0) {
            actionViewContent.setContentTextColor(MaterialColors.getColor(
                    App.mContext, R.attr.colorError, ContextCompat.getColor(App.mContext, R.color.color_neutral)));
        }
        return actionViewContent;
    }

    @Override
    public int getNbOfRemainingDocuments(Lease lease) {
        int nb = 0;
       if (lease != null && lease.isPending() && lease.getLeaseDocuments() != null) {
           for (LeaseDocument document : lease.getLeaseDocuments()){
               if (document.isRequired() && !document.isApproved()) {
                   nb ++;
               }
           }
       }
       return nb;
    }

    /**
     * A missing down payment or security deposit counts as paid; only one that is present with a
     * status other than 2 returns false. Example: a down payment with status 1 gives false. The
     * lease must be non-null here, unlike in getNbOfRemainingDocuments.
     */
    @Override
    public boolean requiredPaymentsArePaid(Lease lease) {
        // status 2 means the payment has been made
        if (lease.getDownPayment() != null && lease.getDownPayment().getStatus() != 2) {
            return false;
        }
        if (lease.getSecurityDeposit() != null && lease.getSecurityDeposit().getStatus() != 2) {
            return false;
        }
        return true;
    }
}
