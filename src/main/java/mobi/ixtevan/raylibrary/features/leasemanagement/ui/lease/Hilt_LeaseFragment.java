/*
 * inject casts generatedComponent() to LeaseFragment_GeneratedInjector and passes itself cast to
 * LeaseFragment, so the concrete fragment must be a LeaseFragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of LeaseFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of LeaseFragment's own members when the fragment is attached.
 */
public abstract class Hilt_LeaseFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LeaseFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later inject call does nothing.
    if (!injected) {
      injected = true;
      ((LeaseFragment_GeneratedInjector) this.generatedComponent()).injectLeaseFragment(UnsafeCasts.<LeaseFragment>unsafeCast(this));
    }
  }
}
