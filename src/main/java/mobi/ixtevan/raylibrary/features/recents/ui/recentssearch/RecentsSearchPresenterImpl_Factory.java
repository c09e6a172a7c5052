/*
 * Builds RecentsSearchPresenterImpl from a repository provider and a CompositeDisposable provider.
 * get pulls one value from each provider on every call and forwards both to newInstance, which
 * calls the constructor. create wraps the two providers in a factory.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecentsSearchPresenterImpl_Factory implements Factory<RecentsSearchPresenterImpl> {
  private final Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public RecentsSearchPresenterImpl_Factory(Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public RecentsSearchPresenterImpl get() {
    // Each call asks both providers again, so each presenter may get its own CompositeDisposable
    // unless the binding is scoped.
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static RecentsSearchPresenterImpl_Factory create(Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new RecentsSearchPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  public static RecentsSearchPresenterImpl newInstance(mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository repo, io.reactivex.disposables.CompositeDisposable disposable) {
    return new RecentsSearchPresenterImpl(repo, disposable);
  }
}
