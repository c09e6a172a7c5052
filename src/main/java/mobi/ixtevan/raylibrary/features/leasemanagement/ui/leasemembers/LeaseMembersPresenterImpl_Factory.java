/*
 * Constructs LeaseMembersPresenterImpl for Dagger. The factory keeps three providers, for the
 * repository, the LeaseManagementViewModel and the CompositeDisposable. get() reads one value from
 * each and hands them, in constructor order, to newInstance.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementViewModel;

public final class LeaseMembersPresenterImpl_Factory implements Factory<LeaseMembersPresenterImpl> {
  private final Provider<LeaseManagementRepository> leaseRepoProvider;

  private final Provider<LeaseManagementViewModel> viewModelProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public LeaseMembersPresenterImpl_Factory(Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<LeaseManagementViewModel> viewModelProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.leaseRepoProvider = leaseRepoProvider;
    this.viewModelProvider = viewModelProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public LeaseMembersPresenterImpl get() {
    // Each call asks every provider again, so those providers' scopes decide whether two
    // presenters share a view model or a disposable.
    return newInstance(leaseRepoProvider.get(), viewModelProvider.get(), disposableProvider.get());
  }

  public static LeaseMembersPresenterImpl_Factory create(
      Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<LeaseManagementViewModel> viewModelProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new LeaseMembersPresenterImpl_Factory(leaseRepoProvider, viewModelProvider, disposableProvider);
  }

  /**
   * Static entry point that builds a presenter from ready instances, bypassing the providers.
   */
  public static LeaseMembersPresenterImpl newInstance(LeaseManagementRepository leaseRepo,
      LeaseManagementViewModel viewModel, CompositeDisposable disposable) {
    return new LeaseMembersPresenterImpl(leaseRepo, viewModel, disposable);
  }
}
