/*
 * Hilt_LeaseInvoicesFragment casts its component to this interface to inject the fragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices;

/**
 * Injects dependencies into a LeaseInvoicesFragment instance.
 */
public interface LeaseInvoicesFragment_GeneratedInjector {
  void injectLeaseInvoicesFragment(LeaseInvoicesFragment leaseInvoicesFragment);
}
