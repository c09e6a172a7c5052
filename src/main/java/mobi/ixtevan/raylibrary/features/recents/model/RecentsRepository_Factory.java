/*
 * Dagger factory for RecentsRepository: the two providers are held until get(), which asks each
 * for an instance and passes both to the constructor through newInstance. Nothing is cached here,
 * so every get() yields a new repository.
 */
package mobi.ixtevan.raylibrary.features.recents.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecentsRepository_Factory implements Factory<RecentsRepository> {
  private final Provider<mobi.ixtevan.raylibrary.features.recents.api.RecentsService> serviceProvider;

  private final Provider<mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao> recentsDaoProvider;

  public RecentsRepository_Factory(Provider<mobi.ixtevan.raylibrary.features.recents.api.RecentsService> serviceProvider, Provider<mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao> recentsDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.recentsDaoProvider = recentsDaoProvider;
  }

  @Override
  public RecentsRepository get() {
    // Providers are read at call time, not at construction, so creating the factory builds neither
    // a service nor a DAO.
    return newInstance(serviceProvider.get(), recentsDaoProvider.get());
  }

  public static RecentsRepository_Factory create(Provider<mobi.ixtevan.raylibrary.features.recents.api.RecentsService> serviceProvider, Provider<mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao> recentsDaoProvider) {
    return new RecentsRepository_Factory(serviceProvider, recentsDaoProvider);
  }

  /**
   * Callable directly, with no Dagger graph, to build a repository from given parts.
   */
  public static RecentsRepository newInstance(mobi.ixtevan.raylibrary.features.recents.api.RecentsService service, mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao recentsDao) {
    return new RecentsRepository(service, recentsDao);
  }
}
