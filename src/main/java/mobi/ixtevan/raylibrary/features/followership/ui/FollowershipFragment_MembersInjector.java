/*
 * Injects a presenter into FollowershipFragment by direct assignment to its presenter field.
 * injectMembers asks the stored provider for a presenter on each call, so injection has to run
 * before the fragment touches presenter.
 */
package mobi.ixtevan.raylibrary.features.followership.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FollowershipFragment_MembersInjector implements MembersInjector<FollowershipFragment> {
  private final Provider<FollowershipContract.Presenter> presenterProvider;

  public FollowershipFragment_MembersInjector(
      Provider<FollowershipContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowershipFragment> create(
      Provider<FollowershipContract.Presenter> presenterProvider) {
    return new FollowershipFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowershipFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites any presenter already set, so a second injection replaces the first.
   */
  public static void injectPresenter(
      FollowershipFragment instance, FollowershipContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
