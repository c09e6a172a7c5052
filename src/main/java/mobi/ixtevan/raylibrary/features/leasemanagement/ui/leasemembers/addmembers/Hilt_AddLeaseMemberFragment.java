/*
 * Fills AddLeaseMemberFragment's presenter by casting the component from generatedComponent() to
 * the fragment's injector interface and passing this, cast to the concrete fragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of AddLeaseMemberFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of AddLeaseMemberFragment's own members when the fragment is attached.
 */
public abstract class Hilt_AddLeaseMemberFragment extends BaseFragment {
  /**
   * Set before injecting, so only the first inject() call on an instance does any work.
   */
  private boolean injected = false;

  Hilt_AddLeaseMemberFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddLeaseMemberFragment_GeneratedInjector) this.generatedComponent()).injectAddLeaseMemberFragment(UnsafeCasts.<AddLeaseMemberFragment>unsafeCast(this));
    }
  }
}
