/*
 * Dagger factory that builds MyRecentsPresenterImpl from a RecentsRepository and a
 * CompositeDisposable; the providers are read only inside get(), and each get() constructs a new
 * presenter.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyRecentsPresenterImpl_Factory implements Factory<MyRecentsPresenterImpl> {
  private final Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  /**
   * Holding providers instead of instances defers building the repository until a presenter is
   * actually requested.
   */
  public MyRecentsPresenterImpl_Factory(Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public MyRecentsPresenterImpl get() {
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static MyRecentsPresenterImpl_Factory create(Provider<mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository> repoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new MyRecentsPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  /**
   * Bypasses the providers; callers pass the repository and the disposable themselves.
   */
  public static MyRecentsPresenterImpl newInstance(mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository repo, io.reactivex.disposables.CompositeDisposable disposable) {
    return new MyRecentsPresenterImpl(repo, disposable);
  }
}
