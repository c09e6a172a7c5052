/*
 * Gives a LeaseFragment its presenter by reading it from a Provider in injectMembers and writing
 * the fragment's presenter field through injectPresenter.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LeaseFragment_MembersInjector implements MembersInjector<LeaseFragment> {
  private final Provider<LeaseContract.Presenter> presenterProvider;

  public LeaseFragment_MembersInjector(Provider<LeaseContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaseFragment> create(
      Provider<LeaseContract.Presenter> presenterProvider) {
    return new LeaseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaseFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeaseFragment instance, LeaseContract.Presenter presenter) {
    // The field is assigned directly, so LeaseFragment.presenter must stay visible to this
    // package.
    instance.presenter = presenter;
  }
}
