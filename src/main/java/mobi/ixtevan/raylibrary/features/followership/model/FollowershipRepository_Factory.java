/*
 * Builds FollowershipRepository instances for Dagger: each get() call pulls a FollowershipService
 * from the stored provider and hands it to the repository constructor. Every call makes a new
 * repository, even if the provider returns the same service.
 */
package mobi.ixtevan.raylibrary.features.followership.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.followership.api.FollowershipService;

public final class FollowershipRepository_Factory implements Factory<FollowershipRepository> {
  private final Provider<FollowershipService> serviceProvider;

  public FollowershipRepository_Factory(Provider<FollowershipService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FollowershipRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static FollowershipRepository_Factory create(
      Provider<FollowershipService> serviceProvider) {
    return new FollowershipRepository_Factory(serviceProvider);
  }

  /**
   * Construction step shared by get(); it takes the service itself rather than a provider.
   */
  public static FollowershipRepository newInstance(FollowershipService service) {
    return new FollowershipRepository(service);
  }
}
