/*
 * Sets the presenter field of a RedeemGiftsFragment to a RedeemGiftsContract.Presenter, assigning
 * the field directly. injectMembers takes a new value from the held provider every time it runs
 * and forwards it to the static injectPresenter. injectPresenter can also be used alone with an
 * existing presenter.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RedeemGiftsFragment_MembersInjector
        implements MembersInjector<RedeemGiftsFragment> {
  private final Provider<RedeemGiftsContract.Presenter> presenterProvider;

  public RedeemGiftsFragment_MembersInjector(
      Provider<RedeemGiftsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedeemGiftsFragment> create(
      Provider<RedeemGiftsContract.Presenter> presenterProvider) {
    return new RedeemGiftsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedeemGiftsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RedeemGiftsFragment instance, RedeemGiftsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
