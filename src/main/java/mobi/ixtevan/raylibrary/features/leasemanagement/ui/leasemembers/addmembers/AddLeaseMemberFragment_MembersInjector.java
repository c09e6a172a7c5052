/*
 * Fills AddLeaseMemberFragment's presenter field from a provider. injectMembers asks the provider
 * for a presenter and stores it through injectPresenter, which writes the package-private field
 * directly; this is why that field in the fragment cannot be private.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddLeaseMemberFragment_MembersInjector implements MembersInjector<AddLeaseMemberFragment> {
  private final Provider<AddLeaseMemberContract.Presenter> presenterProvider;

  public AddLeaseMemberFragment_MembersInjector(
      Provider<AddLeaseMemberContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddLeaseMemberFragment> create(
      Provider<AddLeaseMemberContract.Presenter> presenterProvider) {
    return new AddLeaseMemberFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddLeaseMemberFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddLeaseMemberFragment instance,
      AddLeaseMemberContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
