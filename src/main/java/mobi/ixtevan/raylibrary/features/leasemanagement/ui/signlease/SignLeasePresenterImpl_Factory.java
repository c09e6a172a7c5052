/*
 * Builds SignLeasePresenterImpl objects from a lease repository and a CompositeDisposable. get()
 * reads both providers at call time and passes the results to the static newInstance, which
 * callers holding concrete objects can use directly. create only wraps the two providers in a new
 * factory.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

public final class SignLeasePresenterImpl_Factory implements Factory<SignLeasePresenterImpl> {
  private final Provider<LeaseManagementRepository> leaseRepoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public SignLeasePresenterImpl_Factory(Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.leaseRepoProvider = leaseRepoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SignLeasePresenterImpl get() {
    // Both providers are read on each call, repository first, and a new presenter is constructed
    // every time.
    return newInstance(leaseRepoProvider.get(), disposableProvider.get());
  }

  public static SignLeasePresenterImpl_Factory create(
      Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SignLeasePresenterImpl_Factory(leaseRepoProvider, disposableProvider);
  }

  public static SignLeasePresenterImpl newInstance(LeaseManagementRepository leaseRepo,
      CompositeDisposable disposable) {
    return new SignLeasePresenterImpl(leaseRepo, disposable);
  }
}
