/*
 * Hands the SignLeaseFragment itself to its injector interface, reached by casting
 * generatedComponent(), so the presenter field gets its value.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of SignLeaseFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of SignLeaseFragment's own members when the fragment is attached.
 */
public abstract class Hilt_SignLeaseFragment extends BaseFragment {
  /**
   * Set ahead of the injector call, so only the first inject() on an instance does any work.
   */
  private boolean injected = false;

  Hilt_SignLeaseFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignLeaseFragment_GeneratedInjector) this.generatedComponent()).injectSignLeaseFragment(UnsafeCasts.<SignLeaseFragment>unsafeCast(this));
    }
  }
}
