/*
 * Builds UploadDocumentsPresenterImpl objects from a Context, a lease repository and a
 * CompositeDisposable. get() reads the three providers at call time and forwards the results to
 * the static newInstance. Callers holding concrete objects can call newInstance directly, while
 * create only wraps the three providers in a new factory.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

public final class UploadDocumentsPresenterImpl_Factory implements Factory<UploadDocumentsPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LeaseManagementRepository> leaseRepoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UploadDocumentsPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.contextProvider = contextProvider;
    this.leaseRepoProvider = leaseRepoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public UploadDocumentsPresenterImpl get() {
    // The providers are read in constructor order (context, repository, disposable), and a new
    // presenter is created on every call.
    return newInstance(contextProvider.get(), leaseRepoProvider.get(), disposableProvider.get());
  }

  public static UploadDocumentsPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<LeaseManagementRepository> leaseRepoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UploadDocumentsPresenterImpl_Factory(contextProvider, leaseRepoProvider, disposableProvider);
  }

  public static UploadDocumentsPresenterImpl newInstance(Context context,
      LeaseManagementRepository leaseRepo, CompositeDisposable disposable) {
    return new UploadDocumentsPresenterImpl(context, leaseRepo, disposable);
  }
}
