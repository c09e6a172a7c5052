/*
 * Sets the presenter field of a PaymentDetailsFragment from a provider. injectMembers fetches a
 * presenter on each call and hands it to injectPresenter, which writes the field directly. That
 * direct write needs the field to be non-private and in the same package.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentDetailsFragment_MembersInjector implements MembersInjector<PaymentDetailsFragment> {
  private final Provider<PaymentDetailsContract.Presenter> presenterProvider;

  public PaymentDetailsFragment_MembersInjector(
      Provider<PaymentDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentDetailsFragment> create(
      Provider<PaymentDetailsContract.Presenter> presenterProvider) {
    return new PaymentDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentDetailsFragment instance) {
    // The fragment calls presenter from onAttach onward, so this injection must have run by then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentDetailsFragment instance,
      PaymentDetailsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
