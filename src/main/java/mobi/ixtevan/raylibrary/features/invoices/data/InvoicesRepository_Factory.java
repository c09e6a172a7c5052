/*
 * Supplies InvoicesRepository to the Dagger graph from two providers, one for Context and one for
 * InvoicesDataSource. get resolves both on every call and hands them to newInstance. The static
 * create and newInstance let callers build the factory or a repository without going through get.
 */
package mobi.ixtevan.raylibrary.features.invoices.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoicesRepository_Factory implements Factory<InvoicesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<InvoicesDataSource> invoicesDataSourceProvider;

  public InvoicesRepository_Factory(Provider<Context> contextProvider,
      Provider<InvoicesDataSource> invoicesDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.invoicesDataSourceProvider = invoicesDataSourceProvider;
  }

  @Override
  public InvoicesRepository get() {
    // Context is resolved before the data source, matching the constructor's parameter order.
    // Nothing is kept, so each call yields a new repository.
    return newInstance(contextProvider.get(), invoicesDataSourceProvider.get());
  }

  public static InvoicesRepository_Factory create(Provider<Context> contextProvider,
      Provider<InvoicesDataSource> invoicesDataSourceProvider) {
    return new InvoicesRepository_Factory(contextProvider, invoicesDataSourceProvider);
  }

  public static InvoicesRepository newInstance(Context context,
      InvoicesDataSource invoicesDataSource) {
    return new InvoicesRepository(context, invoicesDataSource);
  }
}
