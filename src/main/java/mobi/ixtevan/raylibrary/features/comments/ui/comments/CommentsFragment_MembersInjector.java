/*
 * Fills the presenter field of an existing CommentsFragment with a CommentsContract.Presenter from
 * the stored provider.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<CommentsContract.Presenter> presenterProvider;

  public CommentsFragment_MembersInjector(
      Provider<CommentsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentsFragment> create(
      Provider<CommentsContract.Presenter> presenterProvider) {
    return new CommentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // Until this runs, presenter has not been assigned by injection, so it must come before the
    // fragment uses it.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommentsFragment instance,
      CommentsContract.Presenter presenter) {
    // Direct field access requires presenter to be visible to this package.
    instance.presenter = presenter;
  }
}
