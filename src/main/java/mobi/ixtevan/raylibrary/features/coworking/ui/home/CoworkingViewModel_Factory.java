/*
 * Supplies CoworkingViewModel to dependency injection. create or the constructor stores the two
 * providers, and each get reads their current values and passes them to newInstance, which is the
 * only place the view model's constructor is called.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home;

import android.content.Context;
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new CoworkingViewModel on each get(), taking each dependency from its provider.
 */
public final class CoworkingViewModel_Factory implements Factory<CoworkingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  public CoworkingViewModel_Factory(Provider<Context> contextProvider, Provider<CoworkingRepository> coworkingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public CoworkingViewModel get() {
    // The providers are read at call time rather than when the factory is built, so each new view
    // model gets whatever they yield at that moment.
    return newInstance(contextProvider.get(), coworkingRepositoryProvider.get());
  }

  /**
   * create only wraps the providers; no view model is built until get is called.
   */
  public static CoworkingViewModel_Factory create(Provider<Context> contextProvider, Provider<CoworkingRepository> coworkingRepositoryProvider) {
    return new CoworkingViewModel_Factory(contextProvider, coworkingRepositoryProvider);
  }

  public static CoworkingViewModel newInstance(Context context, CoworkingRepository coworkingRepository) {
    return new CoworkingViewModel(context, coworkingRepository);
  }
}
