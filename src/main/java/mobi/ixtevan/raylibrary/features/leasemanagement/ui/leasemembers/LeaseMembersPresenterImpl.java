/*
 * Loads the members of one lease and feeds them to the view, with the LeaseManagementViewModel
 * holding the list. onViewStarted subscribes to the view model's list and splits each emission
 * into owners and regular members. It also fetches members from the repository and stores the
 * result in the view model. deleteMember removes a member through the repository and then the view
 * model. All subscriptions go into one CompositeDisposable that onViewStopped clears, and
 * onViewAttached must run before onViewStarted or deleteMember, since both dereference view.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.CompletableApiWrapper;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementViewModel;

public class LeaseMembersPresenterImpl implements LeaseMembersContract.Presenter {
    /**
     * Set by onViewAttached and never cleared here, so it keeps pointing at the last attached
     * view.
     */
    private LeaseMembersContract.View view;
    private final LeaseManagementRepository leaseRepo;
    private final LeaseManagementViewModel viewModel;
    private final CompositeDisposable disposable;

    @Inject
    public LeaseMembersPresenterImpl(LeaseManagementRepository leaseRepo,
                                     LeaseManagementViewModel viewModel,
                                     CompositeDisposable disposable) {
        this.leaseRepo = leaseRepo;
        this.viewModel = viewModel;
        this.disposable = disposable;
    }

    @Override
    public void onViewAttached(LeaseMembersContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
        view.setContentLoading();

        disposable.add(
                viewModel.getObservableList().subscribe(
                        members -> {
                            // A null or empty list is shown as the empty-members message rather
                            // than as two empty groups.
                            if (members != null && !members.isEmpty()) {
                                List<LeaseMember> owners = new ArrayList<>();
                                List<LeaseMember> regular = new ArrayList<>();
                                for (LeaseMember member : members) {
                                    // Each member lands in exactly one group and keeps its order.
                                    // For example, [owner A, member B, owner C] gives owners [A,
                                    // C] and regular [B].
                                    if (member.isOwner()) {
                                        owners.add(member);
                                    } else {
                                        regular.add(member);
                                    }
                                }
                                // The content is shown before the groups are filled, and the view
                                // then sets each group's own visibility.
                                view.setLoadingComplete();

                                view.setOwnersMembers(owners);
                                view.setRegularMembers(regular);

                            } else {
                                view.setError(R.string.text_empty_lease_members);
                            }
                        },
                        Throwable::printStackTrace
                )
        );
        // The fetched list is not shown directly. It goes into the view model, and the view is
        // updated only through the list subscription above.
        disposable.add(
                leaseRepo.getLeaseMembers(view.getLeaseId())
                        .subscribeWith(new SingleApiWrapper<List<LeaseMember>>(view) {

                            @Override
                            protected void onApiSuccess(List<LeaseMember> memberList) {
                                viewModel.updateLeaseMembers(memberList);

                            }

                            @Override
                            protected void onApiError() {
                                super.onApiError();
                                // Qualified so that it reaches the presenter's view field from
                                // inside the anonymous wrapper subclass.
                                LeaseMembersPresenterImpl.this.view.setError(R.string.error);
                            }
                        }));

    }

    @Override
    public void onViewStopped() {
        // Clears rather than disposes, so this CompositeDisposable accepts further additions when
        // the view starts again.
        disposable.clear();
    }

    @Override
    public int getTotalMembersCount() {
        return viewModel.getLeaseMembersCount();
    }

    @Override
    public void deleteMember(LeaseMember leaseMember) {
        // A null member is ignored without touching the view state.
        if (leaseMember == null) {
            return;
        }
        view.setContentLoading();

        disposable.add(leaseRepo.deleteLeaseMember(leaseMember)
                .subscribeWith(new CompletableApiWrapper(this.view) {
                    @Override
                    protected void onApiSuccess() {
                        // On success the member is removed through the view model instead of
                        // refetching the whole list.
                        viewModel.removeLeaseMember(leaseMember);
                    }

                    @Override
                    protected void onApiError() {
                        super.onApiError();
                        // Restores the content that setContentLoading hid, leaving the list
                        // unchanged.
                        LeaseMembersPresenterImpl.this.view.setLoadingComplete();
                    }
                }));
    }
}
