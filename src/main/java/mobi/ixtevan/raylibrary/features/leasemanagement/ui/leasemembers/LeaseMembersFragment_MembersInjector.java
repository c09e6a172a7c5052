/*
 * Supplies a LeaseMembersFragment with its presenter. On each injectMembers call it takes a
 * presenter from the provider and assigns it directly to the fragment's presenter field.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LeaseMembersFragment_MembersInjector implements MembersInjector<LeaseMembersFragment> {
  private final Provider<LeaseMembersContract.Presenter> presenterProvider;

  public LeaseMembersFragment_MembersInjector(
      Provider<LeaseMembersContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaseMembersFragment> create(
      Provider<LeaseMembersContract.Presenter> presenterProvider) {
    return new LeaseMembersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaseMembersFragment instance) {
    // The provider is asked again for every injected fragment, so sharing of presenters is left to
    // its scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeaseMembersFragment instance,
      LeaseMembersContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
