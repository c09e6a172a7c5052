/*
 * Sets ReportItemsFragment's presenter field from a provider. injectMembers asks the provider for
 * a presenter on every call and passes it to the static injectPresenter. injectPresenter writes
 * the field directly, so the field cannot be private.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.reportitems;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReportItemsFragment_MembersInjector implements MembersInjector<ReportItemsFragment> {
  private final Provider<mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsContract.Presenter> presenterProvider;

  public ReportItemsFragment_MembersInjector(Provider<mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportItemsFragment> create(Provider<mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsContract.Presenter> presenterProvider) {
    return new ReportItemsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportItemsFragment instance) {
    // Asks the provider again on each call; whether the same presenter comes back depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the field directly, with no provider, from a presenter already at hand.
   */
  public static void injectPresenter(ReportItemsFragment instance, mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
