/*
 * Dagger factory for FloorPlanViewModel. create() wraps a repository provider, and get() takes a
 * repository from it and hands it to newInstance, which calls the constructor.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan;

import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new FloorPlanViewModel on each get(), taking each dependency from its provider.
 */
public final class FloorPlanViewModel_Factory implements Factory<FloorPlanViewModel> {
  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  public FloorPlanViewModel_Factory(Provider<CoworkingRepository> coworkingRepositoryProvider) {
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public FloorPlanViewModel get() {
    // The provider is asked on every call, so whether view models share a repository depends on
    // that binding's scope.
    return newInstance(coworkingRepositoryProvider.get());
  }

  public static FloorPlanViewModel_Factory create(Provider<CoworkingRepository> coworkingRepositoryProvider) {
    return new FloorPlanViewModel_Factory(coworkingRepositoryProvider);
  }

  /**
   * Static, so callers can build the view model without a factory instance.
   */
  public static FloorPlanViewModel newInstance(CoworkingRepository coworkingRepository) {
    return new FloorPlanViewModel(coworkingRepository);
  }
}
