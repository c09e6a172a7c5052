/*
 * Hilt_LandlordPaymentsFragment casts its component to this interface to inject the fragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments;

/**
 * Injects dependencies into a LandlordPaymentsFragment instance.
 */
public interface LandlordPaymentsFragment_GeneratedInjector {
  void injectLandlordPaymentsFragment(LandlordPaymentsFragment landlordPaymentsFragment);
}
