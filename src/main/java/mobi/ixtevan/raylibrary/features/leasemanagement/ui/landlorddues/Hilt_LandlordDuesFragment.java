/*
 * inject casts generatedComponent() to LandlordDuesFragment_GeneratedInjector and passes itself
 * cast to LandlordDuesFragment, so the concrete fragment must be a LandlordDuesFragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of LandlordDuesFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of LandlordDuesFragment's own members when the fragment is attached.
 */
public abstract class Hilt_LandlordDuesFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LandlordDuesFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later inject call does nothing.
    if (!injected) {
      injected = true;
      ((LandlordDuesFragment_GeneratedInjector) this.generatedComponent()).injectLandlordDuesFragment(UnsafeCasts.<LandlordDuesFragment>unsafeCast(this));
    }
  }
}
