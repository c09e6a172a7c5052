/*
 * Hilt_RejectInvoiceFragment casts its component to this interface on first attach and calls it
 * once.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details;

/**
 * Injects dependencies into a RejectInvoiceFragment instance; implemented by the fragment component.
 */
public interface RejectInvoiceFragment_GeneratedInjector {
  void injectRejectInvoiceFragment(RejectInvoiceFragment rejectInvoiceFragment);
}
