/*
 * Builds SubResourcesViewModel objects for Dagger from a CoworkingRepository provider. get() reads
 * the provider on each call and passes the repository to newInstance, which calls the constructor.
 * create() wraps a given provider in a new factory.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;

public final class SubResourcesViewModel_Factory implements Factory<SubResourcesViewModel> {
  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  public SubResourcesViewModel_Factory(
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public SubResourcesViewModel get() {
    // The provider is read on every call rather than once, so each call builds a new view model.
    return newInstance(coworkingRepositoryProvider.get());
  }

  public static SubResourcesViewModel_Factory create(
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    return new SubResourcesViewModel_Factory(coworkingRepositoryProvider);
  }

  public static SubResourcesViewModel newInstance(CoworkingRepository coworkingRepository) {
    return new SubResourcesViewModel(coworkingRepository);
  }
}
