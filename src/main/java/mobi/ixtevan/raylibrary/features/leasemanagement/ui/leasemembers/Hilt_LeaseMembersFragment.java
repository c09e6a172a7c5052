/*
 * inject casts generatedComponent() to LeaseMembersFragment_GeneratedInjector and passes itself
 * cast to LeaseMembersFragment, so the concrete fragment must be a LeaseMembersFragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of LeaseMembersFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of LeaseMembersFragment's own members when the fragment is attached.
 */
public abstract class Hilt_LeaseMembersFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LeaseMembersFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later inject call does nothing.
    if (!injected) {
      injected = true;
      ((LeaseMembersFragment_GeneratedInjector) this.generatedComponent()).injectLeaseMembersFragment(UnsafeCasts.<LeaseMembersFragment>unsafeCast(this));
    }
  }
}
