/*
 * Gives a LandlordUnitsFragment its presenter after construction by reading it from a Provider and
 * writing the fragment's presenter field.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LandlordUnitsFragment_MembersInjector implements MembersInjector<LandlordUnitsFragment> {
  private final Provider<LandlordUnitsContract.Presenter> presenterProvider;

  public LandlordUnitsFragment_MembersInjector(
      Provider<LandlordUnitsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LandlordUnitsFragment> create(
      Provider<LandlordUnitsContract.Presenter> presenterProvider) {
    return new LandlordUnitsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LandlordUnitsFragment instance) {
    // The provider is asked again on each call, so whether fragments share a presenter depends on
    // what the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LandlordUnitsFragment instance,
      LandlordUnitsContract.Presenter presenter) {
    // The field is assigned directly, so presenter must stay visible to this package in the
    // fragment.
    instance.presenter = presenter;
  }
}
