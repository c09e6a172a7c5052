/*
 * Ensures member injection of RedeemGiftsFragment runs at most once. Unlike the other two screens,
 * this base extends BaseFragment directly. inject casts the result of generatedComponent to
 * RedeemGiftsFragment_GeneratedInjector.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of RedeemGiftsFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of RedeemGiftsFragment's own members when the fragment is attached.
 */
public abstract class Hilt_RedeemGiftsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_RedeemGiftsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag flips before injecting, so a re-entrant call does nothing.
      injected = true;
      ((RedeemGiftsFragment_GeneratedInjector) this.generatedComponent()).injectRedeemGiftsFragment(UnsafeCasts.<RedeemGiftsFragment>unsafeCast(this));
    }
  }
}
