/*
 * Builds AddEditCommentPresenterImpl from a CommentsRepository and a CompositeDisposable, both
 * taken from providers each time a presenter is requested.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository;

public final class AddEditCommentPresenterImpl_Factory implements Factory<AddEditCommentPresenterImpl> {
  private final Provider<CommentsRepository> repoProvider;

  /**
   * The presenter gets its disposable container from this provider instead of creating one itself.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public AddEditCommentPresenterImpl_Factory(Provider<CommentsRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AddEditCommentPresenterImpl get() {
    // Both providers are called on each get(), so every new presenter gets whatever repository and
    // disposable container those bindings currently return.
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static AddEditCommentPresenterImpl_Factory create(Provider<CommentsRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new AddEditCommentPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  /**
   * The argument order must match the presenter constructor: repository first, then disposable.
   */
  public static AddEditCommentPresenterImpl newInstance(CommentsRepository repo,
      CompositeDisposable disposable) {
    return new AddEditCommentPresenterImpl(repo, disposable);
  }
}
