/*
 * Fills the presenter field of a LandlordFragment: injectMembers asks the provider for a presenter
 * each time it runs and passes it to the static injectPresenter, which callers can also use to set
 * a presenter directly.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandlordFragment_MembersInjector implements MembersInjector<LandlordFragment> {
  private final Provider<LandlordContract.Presenter> presenterProvider;

  public LandlordFragment_MembersInjector(Provider<LandlordContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LandlordFragment> create(
      Provider<LandlordContract.Presenter> presenterProvider) {
    return new LandlordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LandlordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LandlordFragment instance,
      LandlordContract.Presenter presenter) {
    // Writes the field directly, so the presenter field of LandlordFragment must stay visible to
    // this package and must not be private.
    instance.presenter = presenter;
  }
}
