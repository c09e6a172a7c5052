/*
 * Performs MarketplaceFragment's member injection through its injector interface. Unlike the other
 * screens' bases, it sits on the marketplace contract's View, so the pagination view behaviour is
 * inherited at this level.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MarketplaceFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of MarketplaceFragment's own members when the fragment is attached.
 */
public abstract class Hilt_MarketplaceFragment extends MarketplaceContract.View {
  /**
   * Turns inject() into a one-time step for each instance.
   */
  private boolean injected = false;

  Hilt_MarketplaceFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MarketplaceFragment_GeneratedInjector) this.generatedComponent()).injectMarketplaceFragment(UnsafeCasts.<MarketplaceFragment>unsafeCast(this));
    }
  }
}
