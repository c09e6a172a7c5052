/*
 * Uploads a picked file as a document of an invoice and reports the outcome to the attached view.
 * onViewAttached must run before uploadAttachment, which calls view without a null check. An
 * upload shows the loader, then subscribes to the repository call through SingleApiWrapper. A
 * returned document goes to view.addInvoiceDocument, while a null document or an API error shows
 * the upload-error string. Each upload is added to the shared CompositeDisposable, which
 * onViewStopped clears.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

public class UploadInvoiceDocumentsPresenterImpl implements UploadInvoiceDocumentsContract.Presenter {

	private UploadInvoiceDocumentsContract.View view;
	private final Context context;
	private final LeaseManagementRepository leaseRepo;
	private final CompositeDisposable disposable;

	@Inject
	public UploadInvoiceDocumentsPresenterImpl(Context context, LeaseManagementRepository leaseRepo, CompositeDisposable disposable) {
		this.context = context;
		this.leaseRepo = leaseRepo;
		this.disposable = disposable;
	}

	@Override
	public void onViewAttached(UploadInvoiceDocumentsContract.View view) {
		this.view = view;
	}

	@Override
	public void onViewStarted() {

	}

	@Override
	public void onViewStopped() {
		// clear disposes the running uploads but leaves the container usable, so the same
		// presenter can start new uploads afterwards.
		disposable.clear();
	}

	@Override
	public void uploadAttachment(Invoice invoice, String path) {
		// A null invoice or a null/empty path does nothing at all: no loader and no message.
		if(invoice != null && !TextUtils.isEmpty(path)) {
			view.setContentLoading(true);
			// The upload is addressed by both the invoice's lease id and its own id.
			disposable.add(leaseRepo.uploadInvoiceDocument(invoice.getLeaseId(), invoice.getId(), path)
					.subscribeWith(new SingleApiWrapper<InvoiceDocument>(view) {
						@Override
						protected void onApiSuccess(InvoiceDocument invoiceDocument) {
							if(invoiceDocument != null) {
								// The outer instance's view is used, so the callback reaches
								// whatever view is attached when the response arrives.
								UploadInvoiceDocumentsPresenterImpl.this.view.addInvoiceDocument(invoiceDocument);
							} else {
								UploadInvoiceDocumentsPresenterImpl.this.view.showErrorMessage(context.getString(R.string.error_uploading_document));
							}
						}

						@Override
						protected void onApiError() {
							super.onApiError();
							UploadInvoiceDocumentsPresenterImpl.this.view.showErrorMessage(context.getString(R.string.error_uploading_document));
						}
					})
			);
		}
	}
}
