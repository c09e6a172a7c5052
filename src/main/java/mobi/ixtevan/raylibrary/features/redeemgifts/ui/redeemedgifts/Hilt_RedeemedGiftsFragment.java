/*
 * Ensures member injection of RedeemedGiftsFragment runs only once per instance, by casting the
 * component to RedeemedGiftsFragment_GeneratedInjector.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RedeemedGiftsFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of RedeemedGiftsFragment's own members when the fragment is attached.
 */
public abstract class Hilt_RedeemedGiftsFragment extends RedeemedGiftsContract.View {
  private boolean injected = false;

  Hilt_RedeemedGiftsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so any later inject call from the base returns
      // at once.
      injected = true;
      ((RedeemedGiftsFragment_GeneratedInjector) this.generatedComponent()).injectRedeemedGiftsFragment(UnsafeCasts.<RedeemedGiftsFragment>unsafeCast(this));
    }
  }
}
