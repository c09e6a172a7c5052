/*
 * Creates InvoicesViewModel objects for Dagger. On every get call it resolves an
 * InvoicesRepository from its provider and passes it to the constructor through newInstance.
 * create only wraps a provider, and no repository is obtained until get runs.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository;

public final class InvoicesViewModel_Factory implements Factory<InvoicesViewModel> {
  private final Provider<InvoicesRepository> invoicesRepositoryProvider;

  public InvoicesViewModel_Factory(Provider<InvoicesRepository> invoicesRepositoryProvider) {
    this.invoicesRepositoryProvider = invoicesRepositoryProvider;
  }

  @Override
  public InvoicesViewModel get() {
    // No instance is kept, so every call builds a new view model.
    return newInstance(invoicesRepositoryProvider.get());
  }

  public static InvoicesViewModel_Factory create(
      Provider<InvoicesRepository> invoicesRepositoryProvider) {
    return new InvoicesViewModel_Factory(invoicesRepositoryProvider);
  }

  public static InvoicesViewModel newInstance(InvoicesRepository invoicesRepository) {
    return new InvoicesViewModel(invoicesRepository);
  }
}
