/*
 * inject casts generatedComponent() to LandlordPaymentsFragment_GeneratedInjector and passes
 * itself cast to LandlordPaymentsFragment, so the concrete fragment must be a
 * LandlordPaymentsFragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of LandlordPaymentsFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of LandlordPaymentsFragment's own members when the fragment is attached.
 */
public abstract class Hilt_LandlordPaymentsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LandlordPaymentsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later inject call does nothing.
    if (!injected) {
      injected = true;
      ((LandlordPaymentsFragment_GeneratedInjector) this.generatedComponent()).injectLandlordPaymentsFragment(UnsafeCasts.<LandlordPaymentsFragment>unsafeCast(this));
    }
  }
}
