/*
 * Produces InvoiceDetailsViewModel objects for Dagger from a Context provider and an
 * InvoicesRepository provider. The factory stores only the providers. get resolves both, Context
 * first, and passes them to newInstance, which calls the constructor directly. create and
 * newInstance are static entry points for building the factory or a view model without an instance
 * of this class.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository;

public final class InvoiceDetailsViewModel_Factory implements Factory<InvoiceDetailsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InvoicesRepository> invoicesRepositoryProvider;

  public InvoiceDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<InvoicesRepository> invoicesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.invoicesRepositoryProvider = invoicesRepositoryProvider;
  }

  @Override
  public InvoiceDetailsViewModel get() {
    // Both providers are queried on every call, so no view model is reused between calls.
    return newInstance(contextProvider.get(), invoicesRepositoryProvider.get());
  }

  public static InvoiceDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InvoicesRepository> invoicesRepositoryProvider) {
    return new InvoiceDetailsViewModel_Factory(contextProvider, invoicesRepositoryProvider);
  }

  public static InvoiceDetailsViewModel newInstance(Context context,
      InvoicesRepository invoicesRepository) {
    return new InvoiceDetailsViewModel(context, invoicesRepository);
  }
}
