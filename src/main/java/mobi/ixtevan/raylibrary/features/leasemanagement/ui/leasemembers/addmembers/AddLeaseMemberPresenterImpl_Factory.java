/*
 * Builds AddLeaseMemberPresenterImpl for the dependency graph. Each get() pulls a repository, a
 * view model and a CompositeDisposable from its providers and passes them to the constructor
 * through newInstance, so every call makes a new presenter. Whether the dependencies behind it are
 * shared depends on how their providers are scoped. create wraps the three providers, and
 * newInstance lets a caller that already holds the dependencies skip the providers.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementViewModel;

public final class AddLeaseMemberPresenterImpl_Factory implements Factory<AddLeaseMemberPresenterImpl> {
  private final Provider<LeaseManagementRepository> leaseRepoProvider;

  private final Provider<LeaseManagementViewModel> viewModelProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public AddLeaseMemberPresenterImpl_Factory(Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<LeaseManagementViewModel> viewModelProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.leaseRepoProvider = leaseRepoProvider;
    this.viewModelProvider = viewModelProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AddLeaseMemberPresenterImpl get() {
    // The arguments must stay in the order the presenter constructor declares them: repository,
    // view model, disposable.
    return newInstance(leaseRepoProvider.get(), viewModelProvider.get(), disposableProvider.get());
  }

  public static AddLeaseMemberPresenterImpl_Factory create(
      Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<LeaseManagementViewModel> viewModelProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new AddLeaseMemberPresenterImpl_Factory(leaseRepoProvider, viewModelProvider, disposableProvider);
  }

  public static AddLeaseMemberPresenterImpl newInstance(LeaseManagementRepository leaseRepo,
      LeaseManagementViewModel viewModel, CompositeDisposable disposable) {
    return new AddLeaseMemberPresenterImpl(leaseRepo, viewModel, disposable);
  }
}
