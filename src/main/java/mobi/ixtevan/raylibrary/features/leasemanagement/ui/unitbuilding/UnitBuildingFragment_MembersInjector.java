/*
 * Puts a presenter into a UnitBuildingFragment's presenter field. injectMembers fetches one
 * presenter from the provider and passes it to the static injectPresenter, which callers with a
 * ready presenter can use directly.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnitBuildingFragment_MembersInjector implements MembersInjector<UnitBuildingFragment> {
  private final Provider<UnitBuildingContract.Presenter> presenterProvider;

  public UnitBuildingFragment_MembersInjector(
      Provider<UnitBuildingContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnitBuildingFragment> create(
      Provider<UnitBuildingContract.Presenter> presenterProvider) {
    return new UnitBuildingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnitBuildingFragment instance) {
    // A new get() on each injection, so the provider alone decides whether presenters are shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnitBuildingFragment instance,
      UnitBuildingContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
