/*
 * Fills the presenter field of a LandlordDuesFragment: injectMembers asks the provider for a fresh
 * value on each call and passes it to the static injectPresenter, which can also set a presenter
 * by hand.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandlordDuesFragment_MembersInjector implements MembersInjector<LandlordDuesFragment> {
  private final Provider<LandlordDuesContract.Presenter> presenterProvider;

  public LandlordDuesFragment_MembersInjector(
      Provider<LandlordDuesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LandlordDuesFragment> create(
      Provider<LandlordDuesContract.Presenter> presenterProvider) {
    return new LandlordDuesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LandlordDuesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LandlordDuesFragment instance,
      LandlordDuesContract.Presenter presenter) {
    // Writes the field directly, so the presenter field of LandlordDuesFragment must stay visible
    // to this package and must not be private.
    instance.presenter = presenter;
  }
}
