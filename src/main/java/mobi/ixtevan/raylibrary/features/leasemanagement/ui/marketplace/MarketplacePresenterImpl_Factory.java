/*
 * Builds MarketplacePresenterImpl objects for Dagger by taking a LeaseManagementRepository and a
 * CompositeDisposable from two providers and passing them to the presenter's constructor. The get
 * method reads both providers each time it is called. The static newInstance lets callers that
 * already hold the two values skip the providers.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MarketplacePresenterImpl_Factory implements Factory<MarketplacePresenterImpl> {
  private final Provider<LeaseManagementRepository> leaseRepoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public MarketplacePresenterImpl_Factory(
      Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.leaseRepoProvider = leaseRepoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public MarketplacePresenterImpl get() {
    // Each call asks both providers again, so whether presenters share one repository or
    // disposable container depends on how those providers are scoped.
    return newInstance(leaseRepoProvider.get(), disposableProvider.get());
  }

  // Only stores the providers; nothing is resolved until get is called.
  public static MarketplacePresenterImpl_Factory create(
      Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new MarketplacePresenterImpl_Factory(leaseRepoProvider, disposableProvider);
  }

  public static MarketplacePresenterImpl newInstance(LeaseManagementRepository leaseRepo,
      CompositeDisposable disposable) {
    return new MarketplacePresenterImpl(leaseRepo, disposable);
  }
}
