/*
 * Lets the fragment's Hilt component inject an UploadInvoiceDocumentsFragment's @Inject fields.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

/**
 * Injects dependencies into a UploadInvoiceDocumentsFragment instance.
 */
public interface UploadInvoiceDocumentsFragment_GeneratedInjector {
  void injectUploadInvoiceDocumentsFragment(UploadInvoiceDocumentsFragment uploadInvoiceDocumentsFragment);
}
