/*
 * Supplies a LeaseInvoicesFragment with its presenter. The injector keeps one provider, and each
 * injectMembers call asks it for a presenter and writes that presenter straight into the
 * fragment's presenter field.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LeaseInvoicesFragment_MembersInjector implements MembersInjector<LeaseInvoicesFragment> {
  private final Provider<LeaseInvoicesContract.Presenter> presenterProvider;

  public LeaseInvoicesFragment_MembersInjector(
      Provider<LeaseInvoicesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaseInvoicesFragment> create(
      Provider<LeaseInvoicesContract.Presenter> presenterProvider) {
    return new LeaseInvoicesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaseInvoicesFragment instance) {
    // get() is called on every injection, so the provider's scope decides whether fragments share
    // one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeaseInvoicesFragment instance,
      LeaseInvoicesContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
