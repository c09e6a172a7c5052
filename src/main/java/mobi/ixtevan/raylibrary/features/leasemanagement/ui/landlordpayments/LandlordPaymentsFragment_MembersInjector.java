/*
 * Gives a LandlordPaymentsFragment its presenter after construction by reading it from a Provider
 * and writing the fragment's presenter field.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LandlordPaymentsFragment_MembersInjector implements MembersInjector<LandlordPaymentsFragment> {
  private final Provider<LandlordPaymentsContract.Presenter> presenterProvider;

  public LandlordPaymentsFragment_MembersInjector(
      Provider<LandlordPaymentsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LandlordPaymentsFragment> create(
      Provider<LandlordPaymentsContract.Presenter> presenterProvider) {
    return new LandlordPaymentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LandlordPaymentsFragment instance) {
    // The provider is asked again on every call, so whether fragments share one presenter depends
    // on what that provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LandlordPaymentsFragment instance,
      LandlordPaymentsContract.Presenter presenter) {
    // The field is assigned directly, so presenter must stay visible to this package in the
    // fragment.
    instance.presenter = presenter;
  }
}
