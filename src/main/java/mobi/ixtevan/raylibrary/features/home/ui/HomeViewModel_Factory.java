/*
 * Dagger factory for HomeViewModel. On each get() it reads the application context and the
 * coworking repository from their providers and constructs a new view model with them.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<android.content.Context> contextProvider;

  private final Provider<mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository> coworkingRepositoryProvider;

  public HomeViewModel_Factory(Provider<android.content.Context> contextProvider, Provider<mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository> coworkingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // A new view model per call; caching happens in the ViewModelStore, not here.
    return newInstance(contextProvider.get(), coworkingRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<android.content.Context> contextProvider, Provider<mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository> coworkingRepositoryProvider) {
    return new HomeViewModel_Factory(contextProvider, coworkingRepositoryProvider);
  }

  public static HomeViewModel newInstance(android.content.Context context, mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository coworkingRepository) {
    return new HomeViewModel(context, coworkingRepository);
  }
}
