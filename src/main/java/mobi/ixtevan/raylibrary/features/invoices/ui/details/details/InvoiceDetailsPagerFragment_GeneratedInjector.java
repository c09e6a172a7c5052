/*
 * Single-method contract for member injection of InvoiceDetailsPagerFragment: the component object
 * that implements it is cast to this type and called with the fragment.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.details;

/**
 * Injects dependencies into a InvoiceDetailsPagerFragment instance; implemented by the fragment component.
 */
public interface InvoiceDetailsPagerFragment_GeneratedInjector {
  void injectInvoiceDetailsPagerFragment(InvoiceDetailsPagerFragment invoiceDetailsPagerFragment);
}
