/*
 * Hilt_LandlordDuesFragment casts its component to this interface to inject the fragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues;

/**
 * Injects dependencies into a LandlordDuesFragment instance.
 */
public interface LandlordDuesFragment_GeneratedInjector {
  void injectLandlordDuesFragment(LandlordDuesFragment landlordDuesFragment);
}
