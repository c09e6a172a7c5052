/*
 * Fills the presenter field of a RecentsSearchFragment. Unlike the recents screen, the dependency
 * here is the concrete RecentsSearchPresenterImpl, not a contract interface. injectMembers takes
 * one presenter from the provider on each call and hands it to injectPresenter, which assigns the
 * field directly.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RecentsSearchFragment_MembersInjector implements MembersInjector<RecentsSearchFragment> {
  private final Provider<mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchPresenterImpl> presenterProvider;

  public RecentsSearchFragment_MembersInjector(Provider<mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecentsSearchFragment> create(Provider<mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchPresenterImpl> presenterProvider) {
    return new RecentsSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecentsSearchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecentsSearchFragment instance, mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchPresenterImpl presenter) {
    // Writes the field without any check, so the fragment holds whatever the provider returned.
    instance.presenter = presenter;
  }
}
