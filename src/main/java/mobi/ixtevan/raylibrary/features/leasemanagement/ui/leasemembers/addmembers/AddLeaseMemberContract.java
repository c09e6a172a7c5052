/*
 * MVP contract of the add-member form. The Presenter sends the entered fields for one lease; the
 * View toggles loading and reports either onMemberAdded or showError with an Int message.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;

public interface AddLeaseMemberContract {

    interface View extends BaseApiView {
        void setLoading(boolean isLoading);

        void onMemberAdded();

        void showError(int errorMessage);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Names are required, and at least one of email and phone.
         */
        void addMember(int leaseId, String firstName, String lastName, String email, String phone);
    }
}
