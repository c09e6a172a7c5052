/*
 * Builds IDCardRepository instances for Dagger from a provider of IDCardService. create stores the
 * provider. Each get call asks it for a service and hands that to newInstance, so every call
 * constructs a new repository. newInstance can also build one from a service the caller already
 * has.
 */
package mobi.ixtevan.raylibrary.features.idCard.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.idCard.api.IDCardService;

public final class IDCardRepository_Factory implements Factory<IDCardRepository> {
  private final Provider<IDCardService> idCardServiceProvider;

  public IDCardRepository_Factory(Provider<IDCardService> idCardServiceProvider) {
    this.idCardServiceProvider = idCardServiceProvider;
  }

  @Override
  public IDCardRepository get() {
    return newInstance(idCardServiceProvider.get());
  }

  public static IDCardRepository_Factory create(Provider<IDCardService> idCardServiceProvider) {
    return new IDCardRepository_Factory(idCardServiceProvider);
  }

  public static IDCardRepository newInstance(IDCardService idCardService) {
    return new IDCardRepository(idCardService);
  }
}
