/*
 * MVP contract of the lease screen. The Presenter loads a lease and answers two checks on it; the
 * View shows the lease picker, details, sections, loading states and the sign button.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import java.util.List;

import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;

public interface LeaseContract {

    interface View extends BaseApiView {
        /**
         * -1 when the screen shows the user's own leases rather than a company's.
         */
        int getCompanyId();

        /**
         * LeaseMinimal is the item type LeaseSpinnerAdapter lists by title.
         */
        void updateLeaseList(List<LeaseMinimal> leaseList);

        void setLeaseInfo(Lease lease);

        void setLeaseSection(List<TitleWithActionsViewContent> leaseSection);

        void showContentLoading();

        void showLoadingComplete();

        void showErrorMsg(int errorMessage);

        void showLeaseLoading();

        void setSignBtnEnabled(boolean isEnabled);
    }

    interface Presenter extends BasePresenter<View> {
        void getLease(int leaseId);

        /**
         * Required documents of a pending lease that are not approved yet.
         */
        int getNbOfRemainingDocuments(Lease lease);

        /**
         * Both checks take the lease as an argument, so they work on whichever lease the caller
         * holds.
         */
        boolean requiredPaymentsArePaid(Lease lease);
    }
}
