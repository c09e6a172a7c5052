/*
 * Builds LeaseInvoicesPresenterImpl instances for Dagger. The factory keeps providers for the
 * repository and the CompositeDisposable, and each get() pulls one value from each and passes them
 * to newInstance.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

public final class LeaseInvoicesPresenterImpl_Factory implements Factory<LeaseInvoicesPresenterImpl> {
  private final Provider<LeaseManagementRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public LeaseInvoicesPresenterImpl_Factory(Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public LeaseInvoicesPresenterImpl get() {
    // Both providers are queried on every call, in constructor argument order, so each presenter
    // gets whatever instances their scopes hand out.
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static LeaseInvoicesPresenterImpl_Factory create(
      Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new LeaseInvoicesPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  /**
   * Static so that a caller already holding a repository and a disposable can build a presenter
   * without any providers.
   */
  public static LeaseInvoicesPresenterImpl newInstance(LeaseManagementRepository repo,
      CompositeDisposable disposable) {
    return new LeaseInvoicesPresenterImpl(repo, disposable);
  }
}
