/*
 * Puts a presenter into a SignLeaseFragment's presenter field. injectMembers takes one presenter
 * from the stored provider and hands it to the static injectPresenter, which can also be called
 * directly with a ready presenter.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignLeaseFragment_MembersInjector implements MembersInjector<SignLeaseFragment> {
  private final Provider<SignLeaseContract.Presenter> presenterProvider;

  public SignLeaseFragment_MembersInjector(Provider<SignLeaseContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignLeaseFragment> create(
      Provider<SignLeaseContract.Presenter> presenterProvider) {
    return new SignLeaseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignLeaseFragment instance) {
    // The provider is asked again on every call. Whether two fragments end up sharing a presenter
    // depends on what that provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignLeaseFragment instance,
      SignLeaseContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
