/*
 * Builds ProofsOfPaymentViewModel objects for Dagger from two providers, one for Context and one
 * for InvoicesRepository. Only the providers are stored. get resolves both, Context first, and
 * passes them to newInstance, which calls the constructor directly. The static create and
 * newInstance methods let callers make the factory or a view model without an instance of this
 * class.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository;

public final class ProofsOfPaymentViewModel_Factory implements Factory<ProofsOfPaymentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InvoicesRepository> invoicesRepositoryProvider;

  public ProofsOfPaymentViewModel_Factory(Provider<Context> contextProvider,
      Provider<InvoicesRepository> invoicesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.invoicesRepositoryProvider = invoicesRepositoryProvider;
  }

  @Override
  public ProofsOfPaymentViewModel get() {
    // A new view model is built on every call, since neither this factory nor newInstance keeps
    // one.
    return newInstance(contextProvider.get(), invoicesRepositoryProvider.get());
  }

  public static ProofsOfPaymentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InvoicesRepository> invoicesRepositoryProvider) {
    return new ProofsOfPaymentViewModel_Factory(contextProvider, invoicesRepositoryProvider);
  }

  public static ProofsOfPaymentViewModel newInstance(Context context,
      InvoicesRepository invoicesRepository) {
    return new ProofsOfPaymentViewModel(context, invoicesRepository);
  }
}
