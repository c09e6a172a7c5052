/*
 * Dagger factory that builds a new ModerationRepository on every get call. It asks the service
 * provider for a ModerationService each time and passes it to the constructor through newInstance.
 */
package mobi.ixtevan.raylibrary.features.moderation.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.moderation.api.ModerationService;

public final class ModerationRepository_Factory implements Factory<ModerationRepository> {
  private final Provider<ModerationService> serviceProvider;

  public ModerationRepository_Factory(Provider<ModerationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ModerationRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static ModerationRepository_Factory create(
      Provider<ModerationService> serviceProvider) {
    return new ModerationRepository_Factory(serviceProvider);
  }

  public static ModerationRepository newInstance(ModerationService service) {
    return new ModerationRepository(service);
  }
}
