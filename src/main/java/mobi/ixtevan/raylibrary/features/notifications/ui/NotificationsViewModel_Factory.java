/*
 * Dagger factory for NotificationsViewModel. The graph calls create once with a repository
 * provider, then calls get for each instance it needs. get asks that provider for a repository and
 * builds the view model through newInstance, which other code can also call directly.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository> repositoryProvider;

  public NotificationsViewModel_Factory(Provider<mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Every call builds a new view model; whether the repository is shared depends on the
    // provider's own binding.
    return newInstance(repositoryProvider.get());
  }

  public static NotificationsViewModel_Factory create(Provider<mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository> repositoryProvider) {
    return new NotificationsViewModel_Factory(repositoryProvider);
  }

  public static NotificationsViewModel newInstance(mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository repository) {
    return new NotificationsViewModel(repository);
  }
}
