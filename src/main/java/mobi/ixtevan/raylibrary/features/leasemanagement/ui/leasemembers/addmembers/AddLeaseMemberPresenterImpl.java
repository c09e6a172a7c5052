/*
 * Checks an invitation form and, if it is complete, sends it through the repository and reports
 * the result to the attached view. onViewAttached must run before addMember because addMember uses
 * view at once. Every request is kept in the CompositeDisposable, so onViewStopped can cancel it.
 * On success the returned member also goes to the shared view model before the view is told the
 * member was added.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

import android.text.TextUtils;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementViewModel;

/**
 * Invites a member to a lease; the new member goes into the shared members list, so the members
 * screen shows it when the user returns to it.
 */
public class AddLeaseMemberPresenterImpl implements AddLeaseMemberContract.Presenter {
    private final LeaseManagementRepository leaseRepo;
    private final LeaseManagementViewModel viewModel;
    private final CompositeDisposable disposable;
    /**
     * Set only by onViewAttached and not cleared anywhere in this class.
     */
    private AddLeaseMemberContract.View view;

    @Inject
    public AddLeaseMemberPresenterImpl(LeaseManagementRepository leaseRepo,
                                       LeaseManagementViewModel viewModel,
                                       CompositeDisposable disposable) {
        this.leaseRepo = leaseRepo;
        this.viewModel = viewModel;
        this.disposable = disposable;
    }

    @Override
    public void onViewAttached(AddLeaseMemberContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
    }

    @Override
    public void onViewStopped() {
        disposable.clear();
    }

    @Override
    public void addMember(int leaseId, String firstName, String lastName, String email, String phone) {
        // Example: first name Ann, last name Lee, an empty e-mail and phone 555 passes. The same
        // names with both e-mail and phone empty are refused, and no request is sent.
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)
                || (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone))) {
            view.showError(R.string.please_fill_all_the_required_fields);
            return;
        }
        view.setLoading(true);
        // A blank contact is sent as null rather than as an empty string.
        disposable.add(leaseRepo.addLeaseMember(leaseId, firstName, lastName,
                TextUtils.isEmpty(email) ? null : email,
                TextUtils.isEmpty(phone) ? null : phone)
                .subscribeWith(new SingleApiWrapper<LeaseMember>(view) {
                    @Override
                    protected void onApiSuccess(LeaseMember member) {
                        viewModel.addLeaseMember(member);
                        AddLeaseMemberPresenterImpl.this.view.setLoading(false);
                        AddLeaseMemberPresenterImpl.this.view.onMemberAdded();
                    }

                    @Override
                    protected void onApiError() {
                        // The wrapper's own error handling runs first; hiding the loader then
                        // makes Add tappable again, and the form stays open.
                        super.onApiError();
                        AddLeaseMemberPresenterImpl.this.view.setLoading(false);
                    }
                }));
    }
}
