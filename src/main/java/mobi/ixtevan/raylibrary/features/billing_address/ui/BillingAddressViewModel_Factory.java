/*
 * Builds BillingAddressViewModel instances by taking a BillingAddressRepository from the stored
 * provider and passing it to the view-model constructor, so Dagger can create the view model on
 * demand.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.billing_address.data.BillingAddressRepository;

public final class BillingAddressViewModel_Factory implements Factory<BillingAddressViewModel> {
  private final Provider<BillingAddressRepository> repositoryProvider;

  public BillingAddressViewModel_Factory(Provider<BillingAddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillingAddressViewModel get() {
    // The provider is asked again on every get(), so whether view models share one repository
    // depends on how the repository is bound, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static BillingAddressViewModel_Factory create(
      Provider<BillingAddressRepository> repositoryProvider) {
    return new BillingAddressViewModel_Factory(repositoryProvider);
  }

  /**
   * Skips the provider entirely, so a caller that already holds a repository can build the view
   * model directly.
   */
  public static BillingAddressViewModel newInstance(BillingAddressRepository repository) {
    return new BillingAddressViewModel(repository);
  }
}
