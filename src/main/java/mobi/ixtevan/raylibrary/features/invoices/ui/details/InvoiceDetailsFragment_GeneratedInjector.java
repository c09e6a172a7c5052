/*
 * Lets the component fill InvoiceDetailsFragment's @Inject fields; Hilt_InvoiceDetailsFragment
 * calls it only when its component implements this interface.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details;

/**
 * Injects dependencies into a InvoiceDetailsFragment instance.
 */
public interface InvoiceDetailsFragment_GeneratedInjector {
  void injectInvoiceDetailsFragment(InvoiceDetailsFragment invoiceDetailsFragment);
}
