/*
 * inject casts generatedComponent() to LeaseInvoicesFragment_GeneratedInjector and passes itself
 * cast to LeaseInvoicesFragment, so the concrete fragment must be a LeaseInvoicesFragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of LeaseInvoicesFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of LeaseInvoicesFragment's own members when the fragment is attached.
 */
public abstract class Hilt_LeaseInvoicesFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LeaseInvoicesFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later inject call does nothing.
    if (!injected) {
      injected = true;
      ((LeaseInvoicesFragment_GeneratedInjector) this.generatedComponent()).injectLeaseInvoicesFragment(UnsafeCasts.<LeaseInvoicesFragment>unsafeCast(this));
    }
  }
}
