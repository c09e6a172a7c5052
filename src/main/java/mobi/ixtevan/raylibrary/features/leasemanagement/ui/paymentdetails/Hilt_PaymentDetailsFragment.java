/*
 * Routes PaymentDetailsFragment's injection through the component from generatedComponent(), cast
 * to PaymentDetailsFragment_GeneratedInjector, and passes this cast down to
 * PaymentDetailsFragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of PaymentDetailsFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of PaymentDetailsFragment's own members when the fragment is attached.
 */
public abstract class Hilt_PaymentDetailsFragment extends BaseFragment {
  /**
   * Once this is true, later inject() calls return at once, so the fields set on the first call
   * stay as they are.
   */
  private boolean injected = false;

  Hilt_PaymentDetailsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PaymentDetailsFragment_GeneratedInjector) this.generatedComponent()).injectPaymentDetailsFragment(UnsafeCasts.<PaymentDetailsFragment>unsafeCast(this));
    }
  }
}
