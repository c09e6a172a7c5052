/*
 * Hilt_MarketplaceFragment calls this on its cast component once to set the fragment's presenter.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace;

/**
 * Injects dependencies into a MarketplaceFragment instance.
 */
public interface MarketplaceFragment_GeneratedInjector {
  void injectMarketplaceFragment(MarketplaceFragment marketplaceFragment);
}
