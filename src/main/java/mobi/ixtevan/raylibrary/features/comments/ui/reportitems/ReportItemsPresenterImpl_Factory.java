/*
 * Builds ReportItemsPresenterImpl from a CommentsRepository. get() requests the repository from
 * its provider and constructs a new presenter every time. newInstance does the same from a
 * repository already at hand.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.reportitems;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReportItemsPresenterImpl_Factory implements Factory<ReportItemsPresenterImpl> {
  private final Provider<mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository> repoProvider;

  public ReportItemsPresenterImpl_Factory(Provider<mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ReportItemsPresenterImpl get() {
    // No caching: each get() yields a separate presenter.
    return newInstance(repoProvider.get());
  }

  public static ReportItemsPresenterImpl_Factory create(Provider<mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository> repoProvider) {
    return new ReportItemsPresenterImpl_Factory(repoProvider);
  }

  public static ReportItemsPresenterImpl newInstance(mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository repo) {
    return new ReportItemsPresenterImpl(repo);
  }
}
