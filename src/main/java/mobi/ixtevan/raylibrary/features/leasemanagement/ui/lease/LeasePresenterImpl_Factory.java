/*
 * Supplies LeasePresenterImpl instances for dependency injection. It keeps one provider per
 * constructor argument, and each get call asks every provider for a value and passes them to the
 * constructor in order. create builds the factory from providers, and newInstance builds a
 * presenter directly from ready values.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

public final class LeasePresenterImpl_Factory implements Factory<LeasePresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LeaseManagementRepository> leaseRepoProvider;

  /**
   * The two CompositeDisposable providers are passed in constructor order, so the first feeds the
   * list-loading container and the second feeds the lease container; swapping them would swap
   * those roles.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<CompositeDisposable> leaseDisposablesProvider;

  public LeasePresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CompositeDisposable> leaseDisposablesProvider) {
    this.contextProvider = contextProvider;
    this.leaseRepoProvider = leaseRepoProvider;
    this.disposableProvider = disposableProvider;
    this.leaseDisposablesProvider = leaseDisposablesProvider;
  }

  @Override
  public LeasePresenterImpl get() {
    return newInstance(contextProvider.get(), leaseRepoProvider.get(), disposableProvider.get(), leaseDisposablesProvider.get());
  }

  public static LeasePresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CompositeDisposable> leaseDisposablesProvider) {
    return new LeasePresenterImpl_Factory(contextProvider, leaseRepoProvider, disposableProvider, leaseDisposablesProvider);
  }

  public static LeasePresenterImpl newInstance(Context context,
      LeaseManagementRepository leaseRepo, CompositeDisposable disposable,
      CompositeDisposable leaseDisposables) {
    return new LeasePresenterImpl(context, leaseRepo, disposable, leaseDisposables);
  }
}
