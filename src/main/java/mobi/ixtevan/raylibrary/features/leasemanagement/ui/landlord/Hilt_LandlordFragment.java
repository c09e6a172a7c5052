/*
 * inject casts generatedComponent() to LandlordFragment_GeneratedInjector and passes itself cast
 * to LandlordFragment, so the concrete fragment must be a LandlordFragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of LandlordFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of LandlordFragment's own members when the fragment is attached.
 */
public abstract class Hilt_LandlordFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LandlordFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later inject call does nothing.
    if (!injected) {
      injected = true;
      ((LandlordFragment_GeneratedInjector) this.generatedComponent()).injectLandlordFragment(UnsafeCasts.<LandlordFragment>unsafeCast(this));
    }
  }
}
