/*
 * Shows an invoice's proof-of-payment attachments and lets the user add one by picking a photo or
 * file, which the injected presenter then uploads. The invoice is supplied through
 * newInstance/setInvoice before the view is built. onViewCreated chooses between the attachment
 * list and the empty view, and the add button opens the media picker with request code 784.
 * onActivityResult passes the returned "path" extra to presenter.uploadAttachment. The presenter
 * reports back through addInvoiceDocument, setContentLoading and showErrorMessage. These callbacks
 * read both binding and invoice, so they depend on the view still existing.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.databinding.FragmentUploadInvoiceDocumentsBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class UploadInvoiceDocumentsFragment extends Hilt_UploadInvoiceDocumentsFragment implements UploadInvoiceDocumentsContract.View, DownloadingInterface {

	/**
	 * The invoice is kept in a plain field through setInvoice and is read later by onViewCreated
	 * and by the presenter callbacks.
	 */
	public static UploadInvoiceDocumentsFragment newInstance(final Invoice invoice) {
		UploadInvoiceDocumentsFragment uploadInvoiceDocumentsFragment = new UploadInvoiceDocumentsFragment();
		uploadInvoiceDocumentsFragment.setInvoice(invoice);
		return uploadInvoiceDocumentsFragment;
	}

	@Inject
	UploadInvoiceDocumentsContract.Presenter presenter;

	private FragmentUploadInvoiceDocumentsBinding binding;
	private Invoice invoice;

	@Override
	protected ToolbarConfig toolbarConfig() {
		return new ToolbarConfig(getString(R.string.proof_of_payment), RayToolbar.Type.MAIN, true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentUploadInvoiceDocumentsBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Content is shown only for a non-null invoice with at least one attachment. A null
		// invoice, a null list and an empty list all show the empty view instead.
		if(invoice != null && invoice.getAttachments() != null && !invoice.getAttachments().isEmpty()) {
			binding.emptyView.setVisibility(View.GONE);
			binding.content.setVisibility(View.VISIBLE);
			// Passing this as the DownloadingInterface lets attachment downloads toggle the loader
			// through downloading and doneDownloading.
			binding.attachmentsView.setAttachments((RayBaseActivity)requireActivity(), invoice.getAttachments(), false, this);
		} else {
			binding.emptyView.setVisibility(View.VISIBLE);
			binding.content.setVisibility(View.GONE);
		}

		binding.addProofOfPayment.setOnClickListener((event) -> {
			Intent intent = new Intent(requireContext(), RayMediaPickerActivity.class);
			// The picker offers three actions (camera, gallery, file). With "should_upload" false,
			// the upload is done here through the presenter once the path comes back.
			ArrayList<Integer> items = new ArrayList<>();
			items.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
			items.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
			items.add(RayMediaPickerActivity.MediaAction.FILE.getValue());
			intent.putIntegerArrayListExtra("dialog_items", items);
			intent.putExtra("should_upload", false);
			// 784 must match the request code checked in onActivityResult, otherwise the picked
			// file is ignored.
			startActivityForResult(intent, 784);
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// This call comes after super.onAttach because the Hilt base class injects fields there;
		// before that point presenter is still null.
		presenter.onViewAttached(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
		// Clearing the presenter's subscriptions stops pending upload callbacks, which would
		// otherwise reach addInvoiceDocument or setContentLoading with binding already null.
		presenter.onViewStopped();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or another request code is ignored. A null or empty path is dropped by
		// the presenter without showing the loader.
		if(resultCode == Activity.RESULT_OK && requestCode == 784) {
			presenter.uploadAttachment(invoice, data.getStringExtra("path"));
		}
	}

	public void setInvoice(final Invoice invoice) {
		this.invoice = invoice;
	}

	@Override
	public void addInvoiceDocument(InvoiceDocument document) {
		// A null attachment list is replaced by a new one and written back with setAttachments, so
		// setContentLoading sees the new document. For example, an invoice with no list ends up
		// with one entry and the content view is shown.
		List<InvoiceDocument> invoiceDocuments = invoice.getAttachments();
		if(invoiceDocuments == null) {
			invoiceDocuments = new ArrayList<>();
		}

		invoiceDocuments.add(document);

		invoice.setAttachments(invoiceDocuments);

		binding.attachmentsView.setAttachments((RayBaseActivity)requireActivity(), invoiceDocuments, false, this);
		// Hides the loader and, since the list now has at least one entry, shows the content view.
		setContentLoading(false);
	}

	@Override
	public void setContentLoading(boolean isLoading) {
		// While loading, both content and empty view are hidden. When loading ends, the choice
		// between them is made again from the invoice's current attachments.
		if(isLoading) {
			binding.loader.setVisibility(View.VISIBLE);
			binding.content.setVisibility(View.GONE);
			binding.emptyView.setVisibility(View.GONE);
		} else {
			binding.loader.setVisibility(View.GONE);
			if(invoice.getAttachments() != null && !invoice.getAttachments().isEmpty()) {
				binding.content.setVisibility(View.VISIBLE);
				binding.emptyView.setVisibility(View.GONE);
			} else {
				binding.content.setVisibility(View.GONE);
				binding.emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void showErrorMessage(String errorMessage) {
		// The loader is hidden before the toast so the screen does not stay in the loading state
		// after a failed upload.
		setContentLoading(false);
		Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show();
	}

	@Override
	public void downloading() {
		setContentLoading(true);
	}

	@Override
	public void doneDownloading() {
		setContentLoading(false);
	}
}
