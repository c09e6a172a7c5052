/*
 * inject casts generatedComponent() to LandlordUnitsFragment_GeneratedInjector and passes itself
 * cast to LandlordUnitsFragment, so the concrete fragment must be a LandlordUnitsFragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of LandlordUnitsFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of LandlordUnitsFragment's own members when the fragment is attached.
 */
public abstract class Hilt_LandlordUnitsFragment extends LandlordUnitsContract.View {
  private boolean injected = false;

  Hilt_LandlordUnitsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later inject call does nothing.
    if (!injected) {
      injected = true;
      ((LandlordUnitsFragment_GeneratedInjector) this.generatedComponent()).injectLandlordUnitsFragment(UnsafeCasts.<LandlordUnitsFragment>unsafeCast(this));
    }
  }
}
