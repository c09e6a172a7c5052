/*
 * Ties the invoice-attachment screen to its presenter. The presenter is typed to this View, so
 * after uploadAttachment(invoice, path) it can report back through addInvoiceDocument,
 * setContentLoading and showErrorMessage.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument;

public interface UploadInvoiceDocumentsContract {

    interface View extends BaseApiView {
        void addInvoiceDocument(InvoiceDocument document);

        void setContentLoading(boolean isLoading);

        void showErrorMessage(String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {
        void uploadAttachment(Invoice invoice, String path);
    }
}
