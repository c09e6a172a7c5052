/*
 * Hilt_LeaseFragment casts its component to this interface to inject the fragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

/**
 * Injects dependencies into a LeaseFragment instance.
 */
public interface LeaseFragment_GeneratedInjector {
  void injectLeaseFragment(LeaseFragment leaseFragment);
}
