/*
 * Lets the component fill InvoicesFragment's @Inject fields; Hilt_InvoicesFragment calls it at
 * most once.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui;

/**
 * Injects dependencies into a InvoicesFragment instance.
 */
public interface InvoicesFragment_GeneratedInjector {
  void injectInvoicesFragment(InvoicesFragment invoicesFragment);
}
