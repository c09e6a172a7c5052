/*
 * Builds RedeemGiftsRepository instances for Dagger. get() asks the held provider for a
 * RedeemGiftsService on every call and passes it to newInstance, so each call constructs a new
 * repository. create wraps a provider, while newInstance builds straight from a service that is
 * already in hand.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.redeemgifts.api.RedeemGiftsService;

public final class RedeemGiftsRepository_Factory
        implements Factory<RedeemGiftsRepository> {
  private final Provider<RedeemGiftsService> serviceProvider;

  public RedeemGiftsRepository_Factory(Provider<RedeemGiftsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RedeemGiftsRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static RedeemGiftsRepository_Factory create(
      Provider<RedeemGiftsService> serviceProvider) {
    return new RedeemGiftsRepository_Factory(serviceProvider);
  }

  public static RedeemGiftsRepository newInstance(RedeemGiftsService service) {
    return new RedeemGiftsRepository(service);
  }
}
