/*
 * Injects a RedeemedGiftsContract.Presenter into a RedeemedGiftsFragment by writing its presenter
 * field directly, so that field must be visible to this package. injectMembers pulls a fresh
 * presenter from the held provider on each call and delegates to the static injectPresenter, which
 * can also be called with a presenter obtained elsewhere.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RedeemedGiftsFragment_MembersInjector
        implements MembersInjector<RedeemedGiftsFragment> {
  private final Provider<RedeemedGiftsContract.Presenter> presenterProvider;

  public RedeemedGiftsFragment_MembersInjector(
      Provider<RedeemedGiftsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedeemedGiftsFragment> create(
      Provider<RedeemedGiftsContract.Presenter> presenterProvider) {
    return new RedeemedGiftsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedeemedGiftsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RedeemedGiftsFragment instance, RedeemedGiftsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
