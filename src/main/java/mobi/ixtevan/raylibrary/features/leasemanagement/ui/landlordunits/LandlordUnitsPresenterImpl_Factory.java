/*
 * Builds LandlordUnitsPresenterImpl objects from a lease management repository provider and an
 * RxJava CompositeDisposable provider. get resolves both providers and passes the results to
 * newInstance, which calls the constructor. create only wraps the providers in a new factory.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

public final class LandlordUnitsPresenterImpl_Factory implements Factory<LandlordUnitsPresenterImpl> {
  private final Provider<LeaseManagementRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public LandlordUnitsPresenterImpl_Factory(Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public LandlordUnitsPresenterImpl get() {
    // The repository is resolved first, then the disposable, and each get yields a new presenter
    // because newInstance always uses new.
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static LandlordUnitsPresenterImpl_Factory create(
      Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new LandlordUnitsPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  public static LandlordUnitsPresenterImpl newInstance(LeaseManagementRepository repo,
      CompositeDisposable disposable) {
    return new LandlordUnitsPresenterImpl(repo, disposable);
  }
}
