/*
 * Builds LandlordPresenterImpl from a LeaseManagementRepository and a CompositeDisposable. get
 * asks both providers for values at the moment it is called, so whether presenters share a
 * repository or disposable depends on how those providers are scoped. newInstance builds a
 * presenter straight from given values, without providers.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandlordPresenterImpl_Factory implements Factory<LandlordPresenterImpl> {
  private final Provider<LeaseManagementRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public LandlordPresenterImpl_Factory(Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public LandlordPresenterImpl get() {
    // The repository comes before the disposable to match the LandlordPresenterImpl constructor.
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static LandlordPresenterImpl_Factory create(Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new LandlordPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  public static LandlordPresenterImpl newInstance(LeaseManagementRepository repo,
      CompositeDisposable disposable) {
    return new LandlordPresenterImpl(repo, disposable);
  }
}
