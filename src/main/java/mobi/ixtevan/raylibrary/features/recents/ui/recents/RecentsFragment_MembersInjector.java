/*
 * Sets the presenter field of a RecentsFragment from a provider. injectMembers asks the provider
 * for one presenter on each call and passes it to the static injectPresenter. injectPresenter
 * assigns the field directly, so the field must be visible within this package.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RecentsFragment_MembersInjector implements MembersInjector<RecentsFragment> {
  private final Provider<mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsContract.Presenter> presenterProvider;

  public RecentsFragment_MembersInjector(Provider<mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecentsFragment> create(Provider<mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsContract.Presenter> presenterProvider) {
    return new RecentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecentsFragment instance) {
    // get is called on every injection, so whether fragments share a presenter depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecentsFragment instance, mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
