/*
 * Dagger factory for NotificationsRepository. get asks both providers each time it is called, the
 * application Context provider and the NotificationsService provider, and passes the results to
 * newInstance. Every call therefore builds a new repository. create wraps the two providers in a
 * factory, and newInstance calls the constructor directly when both values are already at hand.
 */
package mobi.ixtevan.raylibrary.features.notifications.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<android.content.Context> contextProvider;

  private final Provider<mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService> serviceProvider;

  public NotificationsRepository_Factory(Provider<android.content.Context> contextProvider, Provider<mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationsRepository get() {
    // The context is passed first, in the constructor's order.
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static NotificationsRepository_Factory create(Provider<android.content.Context> contextProvider, Provider<mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService> serviceProvider) {
    return new NotificationsRepository_Factory(contextProvider, serviceProvider);
  }

  public static NotificationsRepository newInstance(android.content.Context context, mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService service) {
    return new NotificationsRepository(context, service);
  }
}
