/*
 * Builds IDCardPresenterImpl instances for Dagger from a provider of IDCardRepository. Each get
 * call fetches a repository from the provider and passes it to newInstance, so every call yields a
 * new presenter. create wraps a provider, and newInstance builds a presenter from a repository the
 * caller already has.
 */
package mobi.ixtevan.raylibrary.features.idCard.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.idCard.model.IDCardRepository;

public final class IDCardPresenterImpl_Factory implements Factory<IDCardPresenterImpl> {
  private final Provider<IDCardRepository> repositoryProvider;

  public IDCardPresenterImpl_Factory(Provider<IDCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IDCardPresenterImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static IDCardPresenterImpl_Factory create(
      Provider<IDCardRepository> repositoryProvider) {
    return new IDCardPresenterImpl_Factory(repositoryProvider);
  }

  public static IDCardPresenterImpl newInstance(IDCardRepository repository) {
    return new IDCardPresenterImpl(repository);
  }
}
