/*
 * MVP contract of the invoices list, shared by tenant and landlord modes. The search, clear and
 * paging calls take isLandlordMode, while getInvoices and getLandlordInvoices are two separate
 * loaders.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices;

import java.util.List;

import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;

public interface LeaseInvoicesContract {

    interface View extends BaseApiView {
        int getLeaseId();

        /**
         * A FinancialCommitmentStatus value, used in landlord mode.
         */
        int getLandlordInvoiceStatus();

        void setContentLoading();

        void setError(int errorMessage);

        /**
         * Both list calls take plain Objects, so rows are not limited to one type. hasMore says
         * whether further pages remain.
         */
        void setInvoices(List<Object> invoices, boolean hasMore);

        void addInvoices(List<Object> invoices, boolean hasMore);
    }

    interface Presenter extends BasePresenter<View> {
        void onSearch(String query, boolean isLandlordMode);

        void onSearchCleared(boolean isLandlordMode);

        void getInvoices();

        void getLandlordInvoices();

        void onScrolledToBottom(boolean isLandlordMode);
    }
}
