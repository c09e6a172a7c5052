/*
 * Dagger factory for BookViewModel: the constructor stores the two providers, get resolves them
 * and calls newInstance, the one place the view model constructor is called.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book;

import android.content.Context;
import mobi.ixtevan.raylibrary.features.coworking.data.ICoworkingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new BookViewModel on each get(), taking each dependency from its provider.
 */
public final class BookViewModel_Factory implements Factory<BookViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ICoworkingRepository> coworkingRepositoryProvider;

  public BookViewModel_Factory(Provider<Context> contextProvider, Provider<ICoworkingRepository> coworkingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public BookViewModel get() {
    // Both providers are asked on each call, so every view model gets whatever instances they hand
    // out then.
    return newInstance(contextProvider.get(), coworkingRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them yet.
   */
  public static BookViewModel_Factory create(Provider<Context> contextProvider, Provider<ICoworkingRepository> coworkingRepositoryProvider) {
    return new BookViewModel_Factory(contextProvider, coworkingRepositoryProvider);
  }

  public static BookViewModel newInstance(Context context, ICoworkingRepository coworkingRepository) {
    return new BookViewModel(context, coworkingRepository);
  }
}
