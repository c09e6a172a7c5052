/*
 * Creates FollowershipPresenterImpl by taking a FollowershipRepository and a CompositeDisposable
 * from two providers and passing both to the constructor in that order. create only wraps the
 * providers, and newInstance is the construction step that get() shares.
 */
package mobi.ixtevan.raylibrary.features.followership.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository;

public final class FollowershipPresenterImpl_Factory implements Factory<FollowershipPresenterImpl> {
  private final Provider<FollowershipRepository> repoProvider;

  private final Provider<CompositeDisposable> followershipDisposableProvider;

  public FollowershipPresenterImpl_Factory(Provider<FollowershipRepository> repoProvider, Provider<CompositeDisposable> followershipDisposableProvider) {
    this.repoProvider = repoProvider;
    this.followershipDisposableProvider = followershipDisposableProvider;
  }

  @Override
  public FollowershipPresenterImpl get() {
    // Each call yields a new presenter. Whether presenters share a repository or a disposable
    // depends on what the providers return.
    return newInstance(repoProvider.get(), followershipDisposableProvider.get());
  }

  public static FollowershipPresenterImpl_Factory create(
      Provider<FollowershipRepository> repoProvider, Provider<CompositeDisposable> followershipDisposableProvider) {
    return new FollowershipPresenterImpl_Factory(repoProvider, followershipDisposableProvider);
  }

  public static FollowershipPresenterImpl newInstance(FollowershipRepository repo,
      CompositeDisposable followershipDisposable) {
    return new FollowershipPresenterImpl(repo, followershipDisposable);
  }
}
