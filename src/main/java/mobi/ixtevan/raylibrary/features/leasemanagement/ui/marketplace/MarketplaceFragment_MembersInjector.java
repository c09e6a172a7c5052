/*
 * Sets MarketplaceFragment's presenter from a provider. injectMembers fetches a presenter and
 * injectPresenter assigns it to the fragment's lateinit property. Reading that property before
 * this runs throws, because a lateinit property has no default value.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MarketplaceFragment_MembersInjector implements MembersInjector<MarketplaceFragment> {
  private final Provider<MarketplaceContract.Presenter> presenterProvider;

  public MarketplaceFragment_MembersInjector(Provider<MarketplaceContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarketplaceFragment> create(
      Provider<MarketplaceContract.Presenter> presenterProvider) {
    return new MarketplaceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarketplaceFragment instance) {
    // A new presenter is requested on each call; whether one is shared depends on the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarketplaceFragment instance,
      MarketplaceContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
