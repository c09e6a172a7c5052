/*
 * Assembles CommentsPresenterImpl from six dependencies: an Android Context, the comments,
 * recents, blocked-users and moderation repositories, and a CompositeDisposable. Each dependency
 * comes from its own provider, which get() calls on every request, so every presenter receives a
 * fresh lookup of all six. newInstance passes them to the constructor in a fixed order, and create
 * and the constructor take the same order.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.blockedusers.data.BlockUsersRepository;
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository;
import mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository;
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository;

public final class CommentsPresenterImpl_Factory implements Factory<CommentsPresenterImpl> {
  /**
   * Android Context provider; the presenter receives whichever Context the binding supplies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CommentsRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<RecentsRepository> recentsRepoProvider;

  /**
   * Gives the comments presenter access to the blocked-users repository, which the blocked-users
   * screen also uses.
   */
  private final Provider<BlockUsersRepository> blockUserRepoProvider;

  private final Provider<ModerationRepository> moderationRepoProvider;

  /**
   * The parameter order here must match the order used by create and newInstance so each provider
   * lands in the right field.
   */
  public CommentsPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<CommentsRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<RecentsRepository> recentsRepoProvider,
      Provider<BlockUsersRepository> blockUserRepoProvider,
      Provider<ModerationRepository> moderationRepoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
    this.recentsRepoProvider = recentsRepoProvider;
    this.blockUserRepoProvider = blockUserRepoProvider;
    this.moderationRepoProvider = moderationRepoProvider;
  }

  @Override
  public CommentsPresenterImpl get() {
    // The providers are called left to right, so a failure in an earlier one stops the later ones
    // from ever being called.
    return newInstance(contextProvider.get(), repoProvider.get(), disposableProvider.get(), recentsRepoProvider.get(), blockUserRepoProvider.get(), moderationRepoProvider.get());
  }

  public static CommentsPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<CommentsRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<RecentsRepository> recentsRepoProvider,
      Provider<BlockUsersRepository> blockUserRepoProvider,
      Provider<ModerationRepository> moderationRepoProvider) {
    return new CommentsPresenterImpl_Factory(contextProvider, repoProvider, disposableProvider, recentsRepoProvider, blockUserRepoProvider, moderationRepoProvider);
  }

  /**
   * The arguments go to the presenter constructor in the same order it declares: context, comments
   * repository, disposable, recents, blocked users, moderation.
   */
  public static CommentsPresenterImpl newInstance(Context context, CommentsRepository repo,
      CompositeDisposable disposable, RecentsRepository recentsRepo,
      BlockUsersRepository blockUserRepo, ModerationRepository moderationRepo) {
    return new CommentsPresenterImpl(context, repo, disposable, recentsRepo, blockUserRepo, moderationRepo);
  }
}
