/*
 * Validates a typed signature and, if it is not blank, sends the trimmed value through the
 * repository while driving the attached view's loader and result callbacks. onViewAttached must
 * run before signLease, because signLease reports straight to view. The request is held in the
 * CompositeDisposable, so onViewStopped cancels it.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

import android.text.TextUtils;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

/**
 * Sends the lessee's signature; the signed lease the server returns replaces the cached one, so
 * the lease screen shows it as soon as the user goes back.
 */
public class SignLeasePresenterImpl implements SignLeaseContract.Presenter {
    private final LeaseManagementRepository leaseRepo;
    private final CompositeDisposable disposable;
    private SignLeaseContract.View view;

    @Inject
    public SignLeasePresenterImpl(LeaseManagementRepository leaseRepo, CompositeDisposable disposable) {
        this.leaseRepo = leaseRepo;
        this.disposable = disposable;
    }

    @Override
    public void onViewAttached(SignLeaseContract.View view) {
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
    public void signLease(int leaseId, String signature) {
        // The first check also keeps a null signature away from trim(). Example: a signature of
        // two spaces passes the first check but trims to empty and is refused; "  Ann Lee " is
        // sent as "Ann Lee".
        if (TextUtils.isEmpty(signature) || TextUtils.isEmpty(signature.trim())) {
            view.showError(R.string.please_fill_all_the_required_fields);
            return;
        }
        view.setLoading(true);
        disposable.add(leaseRepo.signLease(leaseId, signature.trim())
                .subscribeWith(new SingleApiWrapper<Lease>(view) {
                    @Override
                    protected void onApiSuccess(Lease lease) {
                        // The loader is hidden before onLeaseSigned because the view leaves the
                        // screen in that call.
                        SignLeasePresenterImpl.this.view.setLoading(false);
                        SignLeasePresenterImpl.this.view.onLeaseSigned(lease);
                    }

                    @Override
                    protected void onApiError() {
                        // Unlike success, failure keeps the screen open and shows error_again
                        // after the wrapper's own handling.
                        super.onApiError();
                        SignLeasePresenterImpl.this.view.setLoading(false);
                        SignLeasePresenterImpl.this.view.showError(R.string.error_again);
                    }
                }));
    }
}
