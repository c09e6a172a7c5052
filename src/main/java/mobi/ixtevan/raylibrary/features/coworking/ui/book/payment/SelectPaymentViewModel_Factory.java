/*
 * Builds SelectPaymentViewModel objects for Dagger. The factory keeps a Context provider and a
 * CoworkingRepository provider; each get() takes one value from each and passes them to
 * newInstance, which calls the constructor. create() wraps the given providers in a new factory.
 * newInstance lets a caller that already holds both values build a view model without providers.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;

public final class SelectPaymentViewModel_Factory implements Factory<SelectPaymentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  public SelectPaymentViewModel_Factory(Provider<Context> contextProvider,
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public SelectPaymentViewModel get() {
    // Java evaluates arguments left to right, so the context is fetched before the repository, and
    // each call builds a new view model.
    return newInstance(contextProvider.get(), coworkingRepositoryProvider.get());
  }

  public static SelectPaymentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    return new SelectPaymentViewModel_Factory(contextProvider, coworkingRepositoryProvider);
  }

  public static SelectPaymentViewModel newInstance(Context context,
      CoworkingRepository coworkingRepository) {
    return new SelectPaymentViewModel(context, coworkingRepository);
  }
}
