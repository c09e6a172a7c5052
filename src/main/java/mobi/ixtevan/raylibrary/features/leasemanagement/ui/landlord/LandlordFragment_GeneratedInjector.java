/*
 * Hilt_LandlordFragment casts its component to this interface to inject the fragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord;

/**
 * Injects dependencies into a LandlordFragment instance.
 */
public interface LandlordFragment_GeneratedInjector {
  void injectLandlordFragment(LandlordFragment landlordFragment);
}
