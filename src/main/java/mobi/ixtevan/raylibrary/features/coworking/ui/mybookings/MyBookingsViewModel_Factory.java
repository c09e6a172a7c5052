/*
 * Builds MyBookingsViewModel objects for Dagger. The factory keeps a Context provider and a
 * CoworkingRepository provider. On each get() it takes one value from each provider, context
 * first, and passes both to newInstance, which calls the constructor. create() wraps the given
 * providers in a new factory.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;

public final class MyBookingsViewModel_Factory implements Factory<MyBookingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  public MyBookingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public MyBookingsViewModel get() {
    // Both providers are read again on every call, and each call yields a new view model.
    return newInstance(contextProvider.get(), coworkingRepositoryProvider.get());
  }

  public static MyBookingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    return new MyBookingsViewModel_Factory(contextProvider, coworkingRepositoryProvider);
  }

  /**
   * Builds the view model directly from values the caller already holds, with no providers
   * involved.
   */
  public static MyBookingsViewModel newInstance(Context context,
      CoworkingRepository coworkingRepository) {
    return new MyBookingsViewModel(context, coworkingRepository);
  }
}
