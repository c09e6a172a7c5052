/*
 * Hilt_LandlordUnitsFragment casts its component to this interface to inject the fragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits;

/**
 * Injects dependencies into a LandlordUnitsFragment instance.
 */
public interface LandlordUnitsFragment_GeneratedInjector {
  void injectLandlordUnitsFragment(LandlordUnitsFragment landlordUnitsFragment);
}
