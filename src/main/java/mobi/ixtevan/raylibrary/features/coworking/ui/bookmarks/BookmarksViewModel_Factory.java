/*
 * Builds BookmarksViewModel objects for Dagger. The factory keeps a CoworkingRepository provider.
 * get() reads that provider and passes the repository to newInstance, which calls the constructor.
 * create() wraps a given provider in a new factory.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;

public final class BookmarksViewModel_Factory implements Factory<BookmarksViewModel> {
  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  public BookmarksViewModel_Factory(Provider<CoworkingRepository> coworkingRepositoryProvider) {
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public BookmarksViewModel get() {
    // The provider is consulted on each call, and each call returns a new view model.
    return newInstance(coworkingRepositoryProvider.get());
  }

  public static BookmarksViewModel_Factory create(
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    return new BookmarksViewModel_Factory(coworkingRepositoryProvider);
  }

  public static BookmarksViewModel newInstance(CoworkingRepository coworkingRepository) {
    return new BookmarksViewModel(coworkingRepository);
  }
}
