/*
 * Dagger members injector for MyRecentsFragment: it writes one field, presenter, with an instance
 * taken from the provider on each injectMembers call.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyRecentsFragment_MembersInjector implements MembersInjector<MyRecentsFragment> {
  private final Provider<mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsContract.Presenter> presenterProvider;

  public MyRecentsFragment_MembersInjector(Provider<mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the provider only; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<MyRecentsFragment> create(Provider<mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsContract.Presenter> presenterProvider) {
    return new MyRecentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyRecentsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must not be private in MyRecentsFragment.
   */
  public static void injectPresenter(MyRecentsFragment instance, mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
