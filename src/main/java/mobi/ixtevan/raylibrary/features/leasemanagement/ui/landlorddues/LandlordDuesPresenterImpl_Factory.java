/*
 * Builds LandlordDuesPresenterImpl from a Context, a LeaseManagementRepository and a
 * CompositeDisposable. get asks each of the three providers at call time, so every presenter
 * receives whatever those providers return, whether shared or fresh. create only wraps the
 * providers, and newInstance builds a presenter from given values without them.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandlordDuesPresenterImpl_Factory implements Factory<LandlordDuesPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LeaseManagementRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public LandlordDuesPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public LandlordDuesPresenterImpl get() {
    // The providers are read in the order context, repository, disposable, matching the parameters
    // of newInstance and of the presenter constructor.
    return newInstance(contextProvider.get(), repoProvider.get(), disposableProvider.get());
  }

  public static LandlordDuesPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new LandlordDuesPresenterImpl_Factory(contextProvider, repoProvider, disposableProvider);
  }

  // Calls the constructor directly, so a change to the LandlordDuesPresenterImpl constructor has
  // to be matched here and in get.
  public static LandlordDuesPresenterImpl newInstance(Context context, LeaseManagementRepository repo,
      CompositeDisposable disposable) {
    return new LandlordDuesPresenterImpl(context, repo, disposable);
  }
}
