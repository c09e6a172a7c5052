/*
 * Builds LandlordPaymentsPresenterImpl objects from two providers: a lease management repository
 * and an RxJava CompositeDisposable. get resolves both providers and hands the results to
 * newInstance, which calls the constructor. create only wraps the two providers in a new factory.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

public final class LandlordPaymentsPresenterImpl_Factory implements Factory<LandlordPaymentsPresenterImpl> {
  private final Provider<LeaseManagementRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public LandlordPaymentsPresenterImpl_Factory(Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public LandlordPaymentsPresenterImpl get() {
    // The repository is resolved before the disposable container, and every get returns a new
    // presenter because newInstance always uses new.
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static LandlordPaymentsPresenterImpl_Factory create(
      Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new LandlordPaymentsPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  public static LandlordPaymentsPresenterImpl newInstance(LeaseManagementRepository repo,
      CompositeDisposable disposable) {
    return new LandlordPaymentsPresenterImpl(repo, disposable);
  }
}
