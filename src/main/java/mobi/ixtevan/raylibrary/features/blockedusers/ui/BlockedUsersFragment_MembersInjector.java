/*
 * Fills the presenter field of an already constructed BlockedUsersFragment with a
 * BlockedUsersPresenterImpl taken from the stored provider.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BlockedUsersFragment_MembersInjector implements MembersInjector<BlockedUsersFragment> {
  private final Provider<BlockedUsersPresenterImpl> presenterProvider;

  public BlockedUsersFragment_MembersInjector(
      Provider<BlockedUsersPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlockedUsersFragment> create(
      Provider<BlockedUsersPresenterImpl> presenterProvider) {
    return new BlockedUsersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BlockedUsersFragment instance) {
    // This injection must run before the fragment reads presenter, because this is the only place
    // the field is assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BlockedUsersFragment instance,
      BlockedUsersPresenterImpl presenter) {
    // Writes the field directly, so presenter has to stay visible to this package; making it
    // private would break this assignment.
    instance.presenter = presenter;
  }
}
