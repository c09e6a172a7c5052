/*
 * Supplies RedeemedGiftsPresenterImpl instances to Dagger from two providers: one for the
 * repository and one for a CompositeDisposable. Each get() call fetches both dependencies again,
 * repository first. It hands them to newInstance, which passes them to the presenter's constructor
 * in that same order. create is the static way to wrap the two providers, and newInstance bypasses
 * providers entirely when both objects are already available.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.redeemgifts.model.RedeemGiftsRepository;

public final class RedeemedGiftsPresenterImpl_Factory
        implements Factory<RedeemedGiftsPresenterImpl> {
  private final Provider<RedeemGiftsRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public RedeemedGiftsPresenterImpl_Factory(
      Provider<RedeemGiftsRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public RedeemedGiftsPresenterImpl get() {
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static RedeemedGiftsPresenterImpl_Factory create(
      Provider<RedeemGiftsRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new RedeemedGiftsPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  public static RedeemedGiftsPresenterImpl newInstance(
      RedeemGiftsRepository repo, CompositeDisposable disposable) {
    return new RedeemedGiftsPresenterImpl(repo, disposable);
  }
}
