/*
 * Defines the sign-lease exchange: the view reports loading, success with the Lease the presenter
 * passes back, and errors as string resource ids, while the presenter takes a lease id and the
 * typed signature.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;

public interface SignLeaseContract {

    interface View extends BaseApiView {
        void setLoading(boolean isLoading);

        void onLeaseSigned(Lease lease);

        void showError(int errorMessage);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * signature is the lessee's full name as typed; an empty one is refused without a request.
         */
        void signLease(int leaseId, String signature);
    }
}
