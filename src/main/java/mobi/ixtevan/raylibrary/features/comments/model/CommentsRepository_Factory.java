/*
 * Produces CommentsRepository instances by taking a CommentsService from the provider and passing
 * it into the repository constructor.
 */
package mobi.ixtevan.raylibrary.features.comments.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.comments.api.CommentsService;

public final class CommentsRepository_Factory implements Factory<CommentsRepository> {
  private final Provider<CommentsService> serviceProvider;

  public CommentsRepository_Factory(Provider<CommentsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CommentsRepository get() {
    // Each get() call asks the provider again and builds a new repository around the service it
    // returns.
    return newInstance(serviceProvider.get());
  }

  public static CommentsRepository_Factory create(Provider<CommentsService> serviceProvider) {
    return new CommentsRepository_Factory(serviceProvider);
  }

  /**
   * Builds the repository directly from a service the caller already holds.
   */
  public static CommentsRepository newInstance(CommentsService service) {
    return new CommentsRepository(service);
  }
}
