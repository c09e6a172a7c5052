/*
 * Builds InvoicesDataSource instances for the Dagger graph. get pulls an InvoiceService from the
 * stored provider and passes it to newInstance, which calls the constructor directly.
 */
package mobi.ixtevan.raylibrary.features.invoices.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceService;

public final class InvoicesDataSource_Factory implements Factory<InvoicesDataSource> {
  private final Provider<InvoiceService> serviceProvider;

  public InvoicesDataSource_Factory(Provider<InvoiceService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InvoicesDataSource get() {
    // Each call asks the provider again and caches nothing here, so whether the service is shared
    // depends only on how the provider is bound.
    return newInstance(serviceProvider.get());
  }

  public static InvoicesDataSource_Factory create(Provider<InvoiceService> serviceProvider) {
    return new InvoicesDataSource_Factory(serviceProvider);
  }

  public static InvoicesDataSource newInstance(InvoiceService service) {
    return new InvoicesDataSource(service);
  }
}
