/*
 * Creates RedeemGiftsPresenterImpl objects for Dagger from a repository provider and a
 * CompositeDisposable provider. Every get() asks each provider once, repository before disposable,
 * and passes the results to newInstance. newInstance calls the presenter constructor with the same
 * argument order. The static create wraps the providers, while newInstance is used when the
 * dependencies are already built.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.redeemgifts.model.RedeemGiftsRepository;

public final class RedeemGiftsPresenterImpl_Factory
        implements Factory<RedeemGiftsPresenterImpl> {
  private final Provider<RedeemGiftsRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public RedeemGiftsPresenterImpl_Factory(
      Provider<RedeemGiftsRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public RedeemGiftsPresenterImpl get() {
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static RedeemGiftsPresenterImpl_Factory create(
      Provider<RedeemGiftsRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new RedeemGiftsPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  public static RedeemGiftsPresenterImpl newInstance(
      RedeemGiftsRepository repo, CompositeDisposable disposable) {
    return new RedeemGiftsPresenterImpl(repo, disposable);
  }
}
